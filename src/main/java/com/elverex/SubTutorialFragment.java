/*
 * setSubTutorials must supply the item names before the view is built; a tap stacks a
 * TutorialWebViewFragment with the item's URL over this list in frag_tut.
 */
package com.elverex;

import android.support.v4.app.FragmentTransaction;

/**
 * Lists a sub list of tutorials over the Tutorials tab. A tapped tutorial opens its web page.
 */

public class SubTutorialFragment extends ItemListFragment {
    public SubTutorialFragment() {
        headerId = R.drawable.topper_tutorial;
    }

    public void setSubTutorials(String[] subTutorials) {
        itemNames = subTutorials;
    }

    @Override
    void onItemClick(RecyclerItem item) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        TutorialWebViewFragment tutorialWebViewFragment = new TutorialWebViewFragment();
        tutorialWebViewFragment.setUrl(item.getUrl());
        // add keeps this list beneath the page, and the back stack entry lets a back press remove
        // the page again.
        fragmentTransaction.add(R.id.frag_tut, tutorialWebViewFragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
