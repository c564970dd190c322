/*
 * Builds a vertical RecyclerView whose adapter gets one RecyclerItem per name in itemNames, plus
 * the header drawable at position 0. Subclasses must set both fields before this runs, in a
 * constructor, a setter or ahead of the super call. Taps come back through
 * RecyclerItemClickListener, and the anonymous listener shifts the position down by one to index
 * items.
 */
package com.elverex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Lists the items named in itemNames under a header image, as TutorialFragment and VideoFragment
 * do, and hands a tapped item to onItemClick.
 */

public abstract class ItemListFragment extends Fragment {
    private ArrayList<RecyclerItem> items = new ArrayList<>();
    //Names of the string arrays that hold each item's data
    String[] itemNames;
    //Drawable resource id of the header
    int headerId;

    abstract void onItemClick(RecyclerItem item);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is opaque and clickable, so it covers and takes the taps of a list beneath it.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        // onCreateView can run again on the same fragment while this field keeps its rows, so
        // without clearing they would be added twice.
        items.clear();
        for (String dataId : itemNames)
            items.add(new RecyclerItem(getContext(), dataId));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(new RecyclerItemAdapter(items, headerId));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //If it's not the topper of the RecyclerView selected
                if (position > 0)
                    ItemListFragment.this.onItemClick(items.get(position - 1));
            }
        }));
        return recyclerView;
    }
}
