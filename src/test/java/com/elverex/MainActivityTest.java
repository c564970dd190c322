/*
 * Robolectric tests that drive the whole MainActivity: its tabs and pages, the options menu, back
 * handling and the list fragments of each tab. Each test gets a freshly set up activity. Helpers
 * select menu items, switch tabs, tap rows and read row texts, and idle runs the work those steps
 * post. The tests then compare the resulting intents, fragments and views with the app's
 * resources.
 */
package com.elverex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private TabLayout tabs;

    @Before
    public void start() {
        // setupActivity takes the activity through create, start, resume and visible, so the views
        // are laid out before a test reads or taps rows.
        activity = Robolectric.setupActivity(MainActivity.class);
        tabs = activity.findViewById(R.id.tabs);
        idle();
    }

    private static void idle() {
        // Runs the main-looper tasks that are due now; delayed ones wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String string(int id) {
        return activity.getString(id);
    }

    private Intent select(int itemId) {
        // A bare MenuBuilder takes the activity's menu without an action bar, so findItem can hand
        // each item straight to onOptionsItemSelected.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(itemId));
        return shadowOf(activity).getNextStartedActivity();
    }

    private RecyclerView showTab(int position, int listId) {
        // Selecting the tab moves the ViewPager; idle then lets the page's fragment attach so its
        // list can be found by id.
        tabs.getTabAt(position).select();
        idle();
        return activity.findViewById(listId);
    }

    /** Taps a row as a finger would: a down and an up at its centre. */
    private static void tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        // Example: a row with left 0, width 480, top 100 and height 200 is tapped at (240, 200).
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        // Down and up at the same point stay in the tap region, so RecyclerItemClickListener's
        // detector reports a tap on the up event.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static String text(RecyclerView list, int position, int id) {
        TextView view = list.getLayoutManager().findViewByPosition(position).findViewById(id);
        // null stands for a field whose view is not VISIBLE, whatever text it still holds.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    @Test
    public void startsWithTitledTabsPagesAndAdRequest() {
        assertNotNull(activity.getSupportActionBar());
        assertEquals(4, tabs.getTabCount());
        String[] titles = {string(R.string.tab_top), string(R.string.tab_tutorials), string(R.string.tab_videos), string(R.string.tab_books)};
        for (int i = 0; i < 4; i++)
            assertEquals(titles[i], tabs.getTabAt(i).getText());
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
        // PublisherAdView here keeps whatever loadAd was given and getRequest returns it, so
        // non-null means the activity asked for an ad.
        assertNotNull(((PublisherAdView) activity.findViewById(R.id.publisherAdView)).getRequest());
    }

    @Test
    public void tabSwitchShowsPageAndColoursUnderline() throws Exception {
        int[] colours = {R.color.tab_top, R.color.tab_tutorials, R.color.tab_videos, R.color.tab_books};
        // The underline colour has no public getter, so the test reads the private indicator strip
        // and its paint by reflection; if the design library names these fields otherwise,
        // getDeclaredField throws NoSuchFieldException.
        Field indicator = TabLayout.class.getDeclaredField("slidingTabIndicator");
        indicator.setAccessible(true);
        Object strip = indicator.get(tabs);
        Field paint = strip.getClass().getDeclaredField("selectedIndicatorPaint");
        paint.setAccessible(true);
        // Each position differs from the one before, starting away from the initial tab 0, so
        // every select is a change and never a reselect.
        for (int i : new int[]{2, 1, 3, 0}) {
            tabs.getTabAt(i).select();
            assertEquals(i, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
            assertEquals(activity.getColor(colours[i]), ((Paint) paint.get(strip)).getColor());
        }
    }

    @Test
    public void menuLinksOpenTheirPages() {
        int[][] links = {{R.id.action_website, R.string.link_mangauniversity}, {R.id.action_rate, R.string.link_rate_google_play},
                {R.id.action_facebook, R.string.link_facebook}, {R.id.action_twitter, R.string.link_twitter},
                {R.id.action_instagram, R.string.link_instagram}, {R.id.action_tumblr, R.string.link_tumblr}};
        for (int[] link : links) {
            Intent intent = select(link[0]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(string(link[1]), intent.getDataString());
        }
    }

    @Test
    public void feedbackOpensEmailChooser() {
        Intent chooser = select(R.id.action_feedback);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(string(R.string.send_email), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        // For a mailto URI the scheme specific part is everything after the colon, so it must
        // equal to_email exactly.
        assertEquals(string(R.string.to_email), email.getData().getSchemeSpecificPart());
    }

    @Test
    public void aboutShowsDialogWithCentredTitle() {
        select(R.id.action_about);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(string(R.string.aboutMessage), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // An AppCompat alert dialog puts a custom title view first in topPanel, ahead of the
        // standard title, so child 0 is the activity's own centred TextView.
        TextView title = (TextView) ((ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.topPanel)).getChildAt(0);
        assertEquals(string(R.string.aboutTitle), title.getText().toString());
        assertEquals(Gravity.CENTER, title.getGravity());
    }

    @Test
    public void backGoesBackInWebPageThenWarnsThenLeaves() {
        WebView web = activity.findViewById(R.id.webview);
        // Two history entries make canGoBack true; one back press steps to the first entry,
        // leaving none to go back to.
        shadowOf(web).pushEntryToHistory(string(R.string.link_mangauniversity));
        shadowOf(web).pushEntryToHistory("https://example.com/page");
        activity.onBackPressed();
        assertFalse(web.canGoBack());
        assertNull(ShadowToast.getLatestToast());

        activity.onBackPressed();
        assertEquals(string(R.string.app_leave), ShadowToast.getTextOfLatestToast());
        // Just over two seconds later the first warning has lapsed, so the third press only warns
        // again and the fourth, right after it, finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void topTabShowsWebsiteKeepingLinksInside() {
        WebView web = activity.findViewById(R.id.webview);
        assertEquals(string(R.string.link_mangauniversity), shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getWebViewClient());
    }

    private String[] data(int arrayId) {
        return activity.getResources().getStringArray(arrayId);
    }

    private int backStack() {
        return activity.getSupportFragmentManager().getBackStackEntryCount();
    }

    private View shownIn(int containerId) {
        // findFragmentById gives the fragment added to the container last, which is the one shown
        // on top; an empty container throws NullPointerException.
        return activity.getSupportFragmentManager().findFragmentById(containerId).getView();
    }

    @Test
    public void tutorialRowsOpenPagesInTabAndSubList() {
        RecyclerView list = showTab(1, R.id.tutorials_list);
        assertEquals(4, list.getAdapter().getItemCount());
        String[] basics = data(R.array.tutorial_basics);
        // Row 1 is tutorial_basics, whose array holds title, description, comment and url at
        // indexes 0 to 3.
        assertEquals(basics[0], text(list, 1, R.id.txtTitle));
        assertEquals(basics[1], text(list, 1, R.id.txtDescription));
        assertEquals(basics[2], text(list, 1, R.id.txtComment));
        assertNull(text(list, 2, R.id.txtComment));
        // Row 0 is the header, which ItemListFragment ignores, so nothing is added to the back
        // stack.
        tap(list, 0);
        assertEquals(0, backStack());

        tap(list, 1);
        assertEquals(basics[3], shadowOf((WebView) shownIn(R.id.frag_tut)).getLastLoadedUrl());
        activity.onBackPressed();
        idle();
        assertEquals(0, backStack());

        // Row 3 holds an item with a sub list, so the tap stacks a list, a header and two items,
        // in frag_tut instead of a page.
        tap(list, 3);
        RecyclerView subList = (RecyclerView) shownIn(R.id.frag_tut);
        assertEquals(3, subList.getAdapter().getItemCount());
        // Row 1 of the sub list is its first item, read from tutorial_part1.
        tap(subList, 1);
        assertEquals(data(R.array.tutorial_part1)[3], shadowOf((WebView) shownIn(R.id.frag_tut)).getLastLoadedUrl());
    }

    @Test
    public void videoRowsOpenPlayerAndSubList() {
        RecyclerView list = showTab(2, R.id.videos_list);
        tap(list, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        tap(list, 1);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubeActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(data(R.array.video_faces)[3], play.getStringExtra("url"));

        tap(list, 3);
        RecyclerView subList = (RecyclerView) shownIn(R.id.frag_videos);
        // Row 2 of the sub list is its second item, read from video_part2.
        tap(subList, 2);
        assertEquals(data(R.array.video_part2)[3], shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        activity.onBackPressed();
        idle();
        // Back pops the sub list pushed by the tap on row 3.
        assertEquals(0, backStack());
    }

    @Test
    public void bookRowOpensItsLink() {
        RecyclerView list = showTab(3, R.id.list);
        assertEquals(3, list.getAdapter().getItemCount());
        tap(list, 2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Row 2 is the second book, whose link is the url at index 3 of book_colour.
        assertEquals(data(R.array.book_colour)[3], intent.getDataString());
    }
}
