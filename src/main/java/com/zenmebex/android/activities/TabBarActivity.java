/*
 * Builds a tabbed screen whose tabs come from a cursor that subclasses supply through queryTabs,
 * with one fragment per row from getTabFragment. onCreate binds the ViewPager to a
 * SectionsPagerAdapter and links the TabLayout to it. It then loads the cursor through updateTabs
 * and restores the tab last chosen for this feature from preferences. When the cursor's data
 * changes, a content observer calls updateTabs again. That swaps in a fresh cursor and rebuilds
 * every page. If there are no rows, the pager shows a single NullTabFragment carrying a message,
 * and the tab strip is hidden.
 */
package com.zenmebex.android.activities;

import android.content.BroadcastReceiver;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.util.PreferencesHelper;
import com.zenmebex.android.util.UI;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.Locale;

public abstract class TabBarActivity extends FeatureActivity {

    @BindView(R.id.container) ViewPager viewPager;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tabs) TabLayout tabLayout;
    @BindView(R.id.action_button) FloatingActionButton actionButton;

    /**
     * Placeholder page for when there are no tabs; it expects a "message" string argument, which
     * getNullFragment always supplies. Being public and static, the fragment manager can recreate
     * it without an outer activity instance.
     */
    public static class NullTabFragment extends com.zenmebex.android.Fragment {
        @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View fragmentView = inflater.inflate(R.layout.null_tab_fragment, container, false);
            TextView emptyView = fragmentView.findViewById(android.R.id.empty);
            emptyView.setText(getArguments().getString("message"));
            UI.setTextColor(getGatheringDesign().getColors(), emptyView, ColorMap.TextColor.BODY);
            return fragmentView;
        }
    }

    /**
     * Owns the current tab cursor and closes it when it is replaced or destroyed. While the cursor
     * is null or empty, it reports one untitled page holding the null fragment.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {
        private Cursor cursor;
        /**
         * Created together with the adapter in onCreate, so its Handler is bound to the main
         * thread and change callbacks run there.
         */
        ContentObserver contentObserver = new ContentObserver();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (cursor == null || cursor.getCount() == 0) {
                return getNullFragment();
            } else {
                // The shared cursor is moved to this row before it is passed on, so getTabFragment
                // must read the row during the call; later calls from the pager move the cursor
                // again.
                cursor.moveToPosition(position);
                String tabIdentifier = cursor.getString(cursor.getColumnIndex("tab_identifier"));
                String tabLabel = cursor.getString(cursor.getColumnIndex("tab_label"));

                return TabBarActivity.this.getTabFragment(tabIdentifier, tabLabel, cursor);
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged,
            // so a swapped cursor always rebuilds all fragments.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            if (cursor == null || cursor.getCount() == 0) {
                // Returning 1 instead of 0 keeps one page alive so the empty message can be shown.
                return 1;
            } else {
                return cursor.getCount();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (cursor == null || cursor.getCount() == 0) {
                return "";
            } else {
                cursor.moveToPosition(position);
                return cursor.getString(cursor.getColumnIndex("tab_label"));
            }
        }

        /**
         * Closes the previous cursor first, so only one cursor is open at a time. The tab strip's
         * visibility changes only for a non-null cursor: a cursor with 0 rows hides it, while a
         * null cursor leaves it as it was.
         */
        public void swapCursor(Cursor cursor) {
            closeCursor();
            this.cursor = cursor;
            if (cursor != null) {
                tabLayout.setVisibility(cursor.getCount() > 0 ? View.VISIBLE : View.GONE);
                // The observer is registered only while resourceLoadedReceiver is null;
                // closeCursor applies the same test before unregistering.
                if (resourceLoadedReceiver == null) {
                    this.cursor.registerContentObserver(contentObserver);
                }
            }
            notifyDataSetChanged();
        }

        public void closeCursor() {
            if (cursor != null && !cursor.isClosed()) {
                if (resourceLoadedReceiver == null) {
                    this.cursor.unregisterContentObserver(contentObserver);
                }

                this.cursor.close();
            }

            // Cleared even when the cursor was already closed, so later getCount and getItem calls
            // take the empty path.
            this.cursor = null;
        }
    }

    SectionsPagerAdapter sectionsPagerAdapter;
    TabLayout.OnTabSelectedListener tabChangeListener;
    BroadcastReceiver resourceLoadedReceiver;

    public TabBarActivity(String featureType, boolean multi) {
        super(featureType, multi);
    }

    public TabBarActivity(long featureId, String featureType, boolean multi) {
        super(featureId, featureType, multi);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        setupActionBar();

        sectionsPagerAdapter = new TabBarActivity.SectionsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(sectionsPagerAdapter);
        // The pager must already have its adapter before setupWithViewPager, because the tabs are
        // built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);

        // Tabs have to exist before selectSavedTab, since it looks one up by position.
        updateTabs();
        selectSavedTab();

        // Added only after the saved tab has been restored, so the selection made during restore
        // does not write the same value back. Every later selection persists its position under
        // this feature's key.
        tabChangeListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (featureType != null) {
                    PreferencesHelper preferences = getGDApplication().getPreferences();
                    preferences.put(tabPositionIdentifier(), tab.getPosition());
                    preferences.commit();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        };

        tabLayout.addOnTabSelectedListener(tabChangeListener);
    }

    @Override protected void onDestroy() {
        // Removes the listener, closes the cursor (which also unregisters the observer), then
        // drops any receiver, all before the views go away.
        tabLayout.removeOnTabSelectedListener(tabChangeListener);
        sectionsPagerAdapter.closeCursor();
        if (resourceLoadedReceiver != null) {
            unregisterLocalBroadcastReceiver(resourceLoadedReceiver);
        }
        super.onDestroy();
    }

    @Override protected void applyDesignCustomizations() {
        super.applyDesignCustomizations();

        ColorMap colors = getCurrentDesign().getColors();

        tabLayout.setBackgroundColor(colors.getColor("button_bg"));
        int selectedColor = colors.getColor(ColorMap.TextColor.BUTTON);
        tabLayout.setSelectedTabIndicatorColor(selectedColor);
        // The selected and unselected text colours are the same, so only the indicator shows which
        // tab is active.
        tabLayout.setTabTextColors(selectedColor, selectedColor);

        actionButton.setBackgroundTintList(ColorStateList.valueOf(colors.getColor("button_bg")));
    }

    /**
     * For example, featureType "events" and featureId 12 give "events-12-TabPosition". US locale
     * keeps the digits ASCII on every device.
     */
    String tabPositionIdentifier() {
        return String.format(Locale.US, "%s-%d-TabPosition", featureType, featureId);
    }

    /**
     * Falls back to position 0 when there is no feature type. getTabAt returns null for a position
     * beyond the current tab count, so a stale saved index leaves the default selection alone.
     */
    protected void selectSavedTab() {
        int position = 0;
        PreferencesHelper preferences = getGDApplication().getPreferences();

        if (featureType != null) {
            position = preferences.getInt(tabPositionIdentifier());
        }

        TabLayout.Tab tab = tabLayout.getTabAt(position);

        if (tab != null) {
            tab.select();
        }
    }

    public Fragment getNullFragment() {
        Bundle bundle = new Bundle(1);
        bundle.putString("message", getMessageForEmptyTabs());

        NullTabFragment fragment = new NullTabFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    abstract Fragment getTabFragment(String identifier, String label, Cursor cursor);

    abstract Cursor queryTabs();

    protected String getMessageForEmptyTabs() {
        return getString(R.string.no_items);
    }

    /**
     * Every refresh runs through here: the initial load, and each change reported by the content
     * observer.
     */
    void updateTabs() {
        sectionsPagerAdapter.swapCursor(queryTabs());
    }

    protected void registerResourceLoaded() {
    }

    int getContentViewId() {
        return R.layout.activity_tab_bar;
    }

    /**
     * Re-queries the tabs on any change notification and ignores selfChange.
     */
    class ContentObserver extends android.database.ContentObserver {
        public ContentObserver() {
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            updateTabs();
        }
    }
}
