/*
 * Exercises VideoListActivity for feature 41 against the TestServer data, with HomeActivity
 * launched first in setup. The helpers read the "name" column of each cursor row in the list
 * adapter and poll until the names match what is expected. The tests cover opening a video by tap,
 * narrowing the list by search text, and the round trip through TermFilterActivity. In that round
 * trip the filter's result intent is handed back to the list by hand.
 */
package com.zenmebex.android.activities;

import static com.zenmebex.android.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.zenmebex.android.R;
import com.zenmebex.android.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    VideoListActivity videos;

    @Before
    public void openVideos() throws Exception {
        TestServer.start();
        Robolectric.buildActivity(HomeActivity.class).setup();
        videos = Robolectric.buildActivity(VideoListActivity.class, new Intent().putExtra("feature_id", 41L)).setup().get();
    }

    ListView list() {
        return videos.findViewById(android.R.id.list);
    }

    /**
     * Compares against List.toString, so the expected text has the form "[a, b]". The adapter is
     * read again on every poll, so a list that reloads after a filter change is still seen.
     */
    void assertShown(String names) throws InterruptedException {
        waitFor(() -> shown().toString().equals(names));
    }

    List<String> shown() {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = list().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each adapter item is the cursor moved to row i. getColumnIndexOrThrow makes the test
            // throw if the cursor has no "name" column.
            Cursor row = (Cursor) adapter.getItem(i);
            names.add(row.getString(row.getColumnIndexOrThrow("name")));
        }
        return names;
    }

    @Test
    public void theListShowsTheServedVideosAndATapOpensTheVideo() throws Exception {
        assertShown("[Opening keynote, Kotlin coroutines, Testing on the JVM]");

        // The click passes position 1 with that row's item id. The started intent then carries
        // video_id 2, which is the _id of "Kotlin coroutines", so the adapter's item id is the
        // video id.
        list().performItemClick(null, 1, list().getAdapter().getItemId(1));

        Intent opened = shadowOf(videos).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2L, opened.getLongExtra("video_id", 0));
        // The feature id is passed on from the list's own intent into the video screen's intent.
        assertEquals(41L, opened.getLongExtra("feature_id", 0));
    }

    @Test
    public void theSearchFieldNarrowsTheListByNameDescriptionOrTermPrefix() throws Exception {
        ((Toolbar) videos.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).expandActionView();
        EditText search = videos.findViewById(R.id.search_field);

        search.setText("coroutines");
        assertShown("[Kotlin coroutines]");

        search.setText("concurrency");
        // "concurrency" is not in any name, but the coroutines video's description reads
        // "Structured concurrency", so descriptions are searched too.
        assertShown("[Kotlin coroutines]");

        search.setText("Begin");
        // "Begin" appears in none of the shown names; per the test's name, it is expected to match
        // a term prefix of the JVM video.
        assertShown("[Testing on the JVM]");
    }

    @Test
    public void theTermFilterKeepsVideosWithATickedTermOfEveryGroup() throws Exception {
        shadowOf(videos).clickMenuItem(R.id.action_term_filter);
        // Clicking the menu item only records the intent it starts. The test builds
        // TermFilterActivity from that intent itself.
        Intent filter = shadowOf(videos).getNextStartedActivity();
        TermFilterActivity terms = Robolectric.buildActivity(TermFilterActivity.class, filter).setup().get();
        ListView groups = terms.findViewById(R.id.term_filter_fragment);
        // The filter screen lists one child per term group and loads them after setup, so the test
        // waits until both groups are present.
        waitFor(() -> groups.getChildCount() == 2);

        ListView topic = groups.getChildAt(0).findViewById(android.R.id.list);
        // Two terms are ticked in the first group and one in the second. Per the test's name, a
        // video passes when it has a ticked term from every group, which drops the JVM video.
        topic.performItemClick(null, 0, 0);
        topic.performItemClick(null, 1, 1);
        ListView level = groups.getChildAt(1).findViewById(android.R.id.list);
        level.performItemClick(null, 1, 1);
        terms.findViewById(R.id.apply_filters_button).performClick();

        // Robolectric does not pass results between activities built on their own, so the filter's
        // result intent is delivered by hand, keyed by the intent that started it.
        shadowOf(videos).receiveResult(filter, Activity.RESULT_OK, shadowOf(terms).getResultIntent());
        assertShown("[Opening keynote, Kotlin coroutines]");

        // A fresh filter screen is built from the same intent. Clearing all filters restores all
        // three videos.
        terms = Robolectric.buildActivity(TermFilterActivity.class, filter).setup().get();
        terms.findViewById(R.id.clear_filters_button).performClick();
        shadowOf(videos).receiveResult(filter, Activity.RESULT_OK, shadowOf(terms).getResultIntent());
        assertShown("[Opening keynote, Kotlin coroutines, Testing on the JVM]");
    }
}
