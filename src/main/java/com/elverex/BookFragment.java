/*
 * Supplies the books array of item names and the books header that ItemListFragment reads, then
 * lets it build the list; a tap passes the item's URL to the system as a view intent.
 */
package com.elverex;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Loads and handles the RecyclerView for books. A tapped book opens its link.
 */

public class BookFragment extends ItemListFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        itemNames = getResources().getStringArray(R.array.books);
        headerId = R.drawable.topper_books;
        // Both fields are read in this call, so they are set first.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    void onItemClick(RecyclerItem item) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl())));
    }
}
