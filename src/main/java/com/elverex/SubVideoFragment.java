/*
 * setSubVideos must supply the item names before the view is built; a tap starts YoutubeActivity
 * with the item's URL as the "url" extra, which that activity plays as a video id.
 */
package com.elverex;

import android.content.Intent;

/**
 * Lists a sub list of videos over the Videos tab. A tapped video opens in YoutubeActivity.
 */

public class SubVideoFragment extends ItemListFragment {
    public SubVideoFragment() {
        headerId = R.drawable.topper_videos;
    }

    public void setSubVideos(String[] subVideos) {
        itemNames = subVideos;
    }

    @Override
    void onItemClick(RecyclerItem item) {
        Intent i = new Intent(getActivity(), YoutubeActivity.class);
        i.putExtra("url", item.getUrl());
        startActivity(i);
    }
}
