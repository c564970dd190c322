/*
 * Feeds touch events to a GestureDetector whose only override returns true from onSingleTapUp, so
 * the detector answers true just for the up event that completes a tap. On that answer,
 * onInterceptTouchEvent reports the row and its adapter position and claims the event.
 */
package com.elverex;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a single tap on a row of a RecyclerView into onItemClick with that row and its position.
 */

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener listener;
    private GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        // The row test comes first, so events outside every row never reach the detector.
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        //Only a completed tap on a row counts as a click
        if (child != null && gestureDetector.onTouchEvent(e)) {
            // A row being removed can give NO_POSITION, -1, which ItemListFragment's position > 0
            // test drops along with the header.
            listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
