package com.elverex;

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
 * Loads and handles the RecyclerView for tutorials.
 */

public class TutorialFragment extends Fragment {
    //Create a list of RecyclerItems in which we place all the data corresponding to the view of each item
    private ArrayList<RecyclerItem> tutorials = new ArrayList<>();

    /**
     * Run upon creating the fragment
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets up the fragment for the RecyclerView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_tutorials, container, false);
        //Make sure we're not passing the webview over the fragment
        view.findViewById(R.id.tutorials_nested).setVisibility(View.GONE);
        //start by clearing the arraylist in case it's been filled before
        tutorials.clear();
        //Extract all of the data for every tutorial
        String[] tutorialStrings = getResources().getStringArray(R.array.tutorials);
        // Each entry names another string array resource, which RecyclerItem reads.
        for (String dataId : tutorialStrings)
            tutorials.add(new RecyclerItem(getContext(), dataId));
        //Create a RecyclerItemAdapter that uses the arraylist to fill the RecyclerView
        RecyclerView recyclerView = view.findViewById(R.id.tutorials_list);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerItemAdapter adapter = new RecyclerItemAdapter(tutorials, R.drawable.topper_tutorial);
        recyclerView.setAdapter(adapter);
        //Set up the item touching listener for the view items
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //If it's not the topper of the RecyclerView selected
                if (position > 0) {
                    // When changing fragments, pop old fragment from the back stack
                    getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    //If the item opens a sub list of tutorials
                    if (tutorials.get(position - 1).getUrl().equals(getResources().getString(R.string.compare_subtutorials))) {
                        //create and fill the fragment transaction
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        SubTutorialFragment subTutorialFragment = new SubTutorialFragment();
                        //Create the sub list for this sub fragment
                        subTutorialFragment.setSubTutorials(getResources().getStringArray(getResources().getIdentifier(tutorials.get(position - 1).getSub(), "array", getActivity().getPackageName())));
                        //transactionize the addition of the new fragment
                        fragmentTransaction.add(R.id.frag_tut, subTutorialFragment);
                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        //Stack the addition so that we can reference it later
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    } else { //if it is a link to a website
                        //Create and fill the fragment transaction to open a WebView fragment we'll create
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        TutorialWebViewFragment tutorialWebViewFragment = new TutorialWebViewFragment();
                        // Any other item's url is loaded as a web address.
                        tutorialWebViewFragment.setUrl(tutorials.get(position - 1).getUrl());
                        fragmentTransaction.add(R.id.frag_tut, tutorialWebViewFragment);
                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                }
            }
        }));
        return view;
    }
}
