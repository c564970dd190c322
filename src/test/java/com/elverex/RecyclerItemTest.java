/*
 * Checks how RecyclerItem reads the string array it is named: title, description, comment and url
 * from indexes 0 to 3, plus a thumbnail id and an optional sub list name, comparing each with the
 * same resources.
 */
package com.elverex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecyclerItemTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void readsItemArrayWithCommentMarkerAndSubList() {
        String[] data = context.getResources().getStringArray(R.array.tutorial_basics);
        RecyclerItem item = new RecyclerItem(context, "tutorial_basics");
        assertEquals(data[0], item.getTitle());
        assertEquals(data[1], item.getDescription());
        assertEquals(data[2], item.getComment());
        assertEquals(data[3], item.getUrl());
        assertEquals(R.drawable.thumb_tutorial, item.getPictureId());
        assertNull(item.getSub());

        // A tutorial with no comment gives null, not the default that the too short case below
        // gets.
        assertNull(new RecyclerItem(context, "tutorial_shading").getComment());
        RecyclerItem series = new RecyclerItem(context, "tutorial_series");
        // A series keeps compare_subtutorials in its url slot, and getSub names the array listing
        // its sub items.
        assertEquals(context.getString(R.string.compare_subtutorials), series.getUrl());
        assertEquals("sub_tutorials", series.getSub());
    }

    @Test
    public void tooShortArrayGivesDefaults() {
        // books is a list of item names, shorter than an item's fields, so every getter falls back
        // to its default and the picture id to 0.
        RecyclerItem item = new RecyclerItem(context, "books");
        assertEquals(context.getString(R.string.default_title), item.getTitle());
        assertEquals(context.getString(R.string.default_description), item.getDescription());
        assertEquals(context.getString(R.string.default_comment), item.getComment());
        assertEquals(context.getString(R.string.default_url), item.getUrl());
        assertEquals(0, item.getPictureId());
        assertNull(item.getSub());
    }
}
