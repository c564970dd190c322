package com.elverex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Loads and handles the RecyclerView for videos
 */

public class VideoFragment extends Fragment {
    //Create a list of RecyclerItems in which we place all the data corresponding to the view of each item
    private ArrayList<RecyclerItem> videos = new ArrayList<>();
    private Activity activity;

    /**
     * Runs upon creating the fragment
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached while attached, and later used as the Intent context for YoutubeActivity.
        activity = getActivity();
    }

    /**
     * Sets up the fragment for the RecyclerView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_videos, container, false);
        // The fragment instance outlives its view. Without clearing, a recreated view would list
        // every video twice.
        videos.clear();
        //Extract all of the data for every video
        String[] videoStrings = getResources().getStringArray(R.array.videos);
        // Each entry names another string array resource, which RecyclerItem reads.
        for (String dataId : videoStrings)
            videos.add(new RecyclerItem(getContext(), dataId));
        //Create a RecyclerItemAdapter that uses the arraylist to fill the RecyclerView
        RecyclerView recyclerView = view.findViewById(R.id.videos_list);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerItemAdapter adapter = new RecyclerItemAdapter(videos, R.drawable.topper_videos);
        recyclerView.setAdapter(adapter);
        //Set up the item touching listener for the view items
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //If it's not the topper of the RecyclerView selected
                if (position > 0) {
                    // When changing fragments, pop old fragment from the back stack
                    getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    //If the item opens a sub list of videos
                    if (videos.get(position - 1).getUrl().equals(getResources().getString(R.string.compare_subvideos))) {
                        //create and fill the fragment transaction
                        FragmentTransaction ft = getFragmentManager().beginTransaction();
                        SubVideoFragment svf = new SubVideoFragment();
                        //Using the reference from the RecyclerItem, create the sub list for this sub fragment
                        svf.setSubVideos(getResources().getStringArray(getResources().getIdentifier(videos.get(position - 1).getSub(), "array", getActivity().getPackageName())));
                        //transactionize the addition of the new fragment
                        ft.add(R.id.frag_videos, svf);
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        //Stack the addition so that we can reference it later
                        ft.addToBackStack(null);
                        ft.commit();
                    } else {//otherwise it is a single video
                        //Send the item to the YoutubeActivity with the corresponding video
                        Intent i = new Intent(activity, YoutubeActivity.class);
                        // Passed under the key "url", and the receiving activity must read the
                        // same key.
                        i.putExtra("url", videos.get(position - 1).getUrl());
                        startActivity(i);
                    }
                }
            }
        }));
        return view;
    }
}
