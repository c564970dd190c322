package com.elverex;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages the Title Bar, View Pager, Tabs, Fragments, and Back Buttons
 */

public class MainActivity extends AppCompatActivity {
    /**
     * Mirrors the selected tab index. It starts at 0, matching the ViewPager's first page, and
     * onBackPressed forwards to TopFragment only while it is 0.
     */
    private int currentTab = 0;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Set by the first unhandled back press and cleared 2000 ms later. A second press inside that
     * window exits.
     */
    boolean doubleBackToExitPressedOnce = false;

    /**
     * Run upon starting
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Create the Toolbar (Title Bar)
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        //Create the ViewPager
        viewPager = findViewById(R.id.viewpager);
        // With four pages, a limit of 3 keeps every page within reach of the current one. All four
        // fragments stay alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        setupViewPager(viewPager);

        //Create the Tabs
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getApplicationContext(), R.color.tab_top));
        // Converts 6 dp to pixels, for example density 2.0 gives 12 px. The cast truncates any
        // fraction.
        tabLayout.setSelectedTabIndicatorHeight((int) (6 * getResources().getDisplayMetrics().density));
        // Must follow setupViewPager, because the tabs take their titles from the adapter's
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        //Interpret user interaction with tabs
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reselecting the current tab does nothing. Because currentTab starts at 0, the
                // first tab's colour comes from the call above, not from this switch.
                if (currentTab != tab.getPosition()) {
                    currentTab = tab.getPosition();
                    viewPager.setCurrentItem(currentTab);
                    //Change the underline color of the selected tab based on the currently selected tab
                    switch (currentTab) {
                        // Case indices must follow the fragment order in MUViewPagerAdapter. With
                        // no default case, any further tab keeps the previous colour.
                        case 0:
                            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getApplicationContext(), R.color.tab_top));
                            break;
                        case 1:
                            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getApplicationContext(), R.color.tab_tutorials));
                            break;
                        case 2:
                            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getApplicationContext(), R.color.tab_videos));
                            break;
                        case 3:
                            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getApplicationContext(), R.color.tab_books));
                            break;
                    }//switch case
                }//if different tab selected
            }//onTabSelected

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Load the PublisherAdView in the activity_main layout
        PublisherAdView mPublisherAdView = findViewById(R.id.publisherAdView);

        // Create an ad request.
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                .build();

        // Start loading the ad in the background.
        mPublisherAdView.loadAd(adRequest);
    }

    /**
     * Adds the menu items
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * Handles menu item selection
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        switch (item.getItemId()) {
            case R.id.action_website:
                Intent websiteIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.link_mangauniversity)));
                startActivity(websiteIntent);
                break;
            case R.id.action_feedback:
                // ACTION_SENDTO with a mailto URI limits the handlers to email apps. The recipient
                // comes from a string resource.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", getResources().getString(R.string.to_email), null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Body");
                // The chooser is shown on every send, even if a default email app is set.
                startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.send_email)));
                break;
            case R.id.action_rate:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.link_rate_google_play))));
                break;
            case R.id.action_facebook:
                Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.link_facebook)));
                startActivity(facebookIntent);
                break;
            case R.id.action_twitter:
                Intent twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.link_twitter)));
                startActivity(twitterIntent);
                break;
            case R.id.action_instagram:
                Intent instagramIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.link_instagram)));
                startActivity(instagramIntent);
                break;
            case R.id.action_tumblr:
                Intent tumblrIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.link_tumblr)));
                startActivity(tumblrIntent);
                break;
            case R.id.action_about:
                TextView title = new TextView(this);
                title.setText(R.string.aboutTitle);
                // Padding is in raw pixels, while setTextSize(20) is in sp, so only the text
                // scales with the user's font setting.
                title.setPadding(20, 20, 20, 20);
                title.setGravity(Gravity.CENTER);
                title.setTextSize(20);
                new AlertDialog.Builder(this).setMessage(R.string.aboutMessage).setCustomTitle(title).show();
                break;
        }

        // Every item, handled or not, falls through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles interpreting and responding to when the user presses the back button
     */
    @Override
    public void onBackPressed() {
        // Find the layout with the back stack
        FragmentManager fm = getSupportFragmentManager();
        // Only the first tab gets a chance to consume the press. A true result from TopFragment
        // ends handling here.
        if (currentTab == 0) {
            //Send back request to TopFragment to handle it (add WebView, or double tap back)
            if (TopFragment.onBackPressedWebView())
                return;
        }
        //If there's no nested layout on this window
        if (doubleBackToExitPressedOnce || fm.getBackStackEntryCount() > 0)
            super.onBackPressed();
        else {
            // Reached only when the fragment back stack is empty and this is the first press. Back
            // stack entries are always popped before exit is considered.
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, getResources().getString(R.string.app_leave), Toast.LENGTH_SHORT).show();

            // The Handler posts to the current thread's looper, so the flag is reset on the UI
            // thread.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    /**
     * Handles adding Fragments to the viewPager adapter and their corresponding titles
     */
    private void setupViewPager(ViewPager viewPager) {
        MUViewPagerAdapter adapter = new MUViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
    }

    /**
     * Handles adding and holding the fragments and their corresponding titles and allowing
     * those titles to be displayed under their corresponding tabs.
     */
    class MUViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * The two lists are parallel. Index i in each belongs to the same tab, and the order must
         * match the colour switch in onCreate.
         */
        private final List<Fragment> muFragmentList = new ArrayList<>();
        private final List<String> muFragmentTitleList = new ArrayList<>();

        /**
         * Handles adding the list of fragments and their corresponding titles
         */
        public MUViewPagerAdapter(FragmentManager manager) {
            // The four fragments are created once, here, and getItem hands out these same
            // instances.
            super(manager);
            //Add Fragment
            muFragmentList.add(new TopFragment());
            muFragmentList.add(new TutorialFragment());
            muFragmentList.add(new VideoFragment());
            muFragmentList.add(new BookFragment());

            //Add Titles
            muFragmentTitleList.add(getResources().getString(R.string.tab_top));
            muFragmentTitleList.add(getResources().getString(R.string.tab_tutorials));
            muFragmentTitleList.add(getResources().getString(R.string.tab_videos));
            muFragmentTitleList.add(getResources().getString(R.string.tab_books));
        }

        /**
         * Returns the fragment corresponding to the position
         */
        @Override
        public Fragment getItem(int position) {
            // Valid positions are 0 to 3. Anything else throws from List.get.
            return muFragmentList.get(position);
        }

        /**
         * Returns the number of fragments
         */
        @Override
        public int getCount() {
            return muFragmentList.size();
        }

        /**
         * Returns the title of the fragment corresponding to the position
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return muFragmentTitleList.get(position);
        }
    }
}
