/*
 * Checks the gaming screens: the credits list with its bar chart, and the leaderboard with badges
 * and badge progress. Setup starts the TestServer and builds HomeActivity, and each test then
 * opens its screen and waits until the data has arrived before reading adapter views built with a
 * null convertView. The chart is checked by drawing it onto a Canvas that records text and
 * rectangles instead of painting. A feature setting is changed by reflection on the active
 * gathering's gaming feature before the screen is built.
 */
package com.zenmebex.android.activities;

import static com.zenmebex.android.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.zenmebex.android.Application;
import com.zenmebex.android.R;
import com.zenmebex.android.TestServer;
import com.zenmebex.android.data.configuration.GamingFeature;
import com.zenmebex.android.widget.CreditChartView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GamingActivitiesTest {

    @Before
    public void syncTheGathering() throws Exception {
        TestServer.start();
        Robolectric.buildActivity(HomeActivity.class).setup();
    }

    /**
     * Text of the TextView with the given id inside a row.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void myCreditsAreListedNewestFirstUnderTheirSumsPerCreditType() throws Exception {
        MyCreditsListActivity credits = Robolectric.buildActivity(MyCreditsListActivity.class).setup().get();
        ListView list = credits.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 3);

        // Position 0 is no credit row; positions 1 and 2 hold the credits newest first, so the
        // Ethics panel of 15 Sep precedes the opening keynote.
        View newest = list.getAdapter().getView(1, null, list);
        assertEquals("Ethics panel", text(newest, R.id.event_name));
        assertEquals("1.5", text(newest, R.id.amount));
        assertEquals("CPD, Ethics", text(newest, R.id.credit_types));
        assertEquals("15 Sep 2017", text(newest, R.id.awarded_at));
        assertEquals("Opening keynote", text(list.getAdapter().getView(2, null, list), R.id.event_name));

        CreditChartView chart = credits.findViewById(R.id.chart_view);
        // A layout of 400 by 300 gives the chart a size to draw into.
        chart.layout(0, 0, 400, 300);
        List<String> labels = new ArrayList<>();
        List<RectF> bars = new ArrayList<>();
        // Only drawText and drawRect are overridden, so other drawing calls go to the plain Canvas
        // and are not recorded.
        chart.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                labels.add(text);
            }

            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                bars.add(new RectF(left, top, right, bottom));
            }
        });
        // Each credit type's sum is drawn before its name: CPD 2.5, Ethics 1.5. The bar heights
        // keep that ratio, so 1.5 times the first height equals 2.5 times the second within 0.01,
        // and the CPD bar ends left of the Ethics bar.
        assertEquals("[2.5, CPD, 1.5, Ethics]", labels.toString());
        assertEquals(2, bars.size());
        assertEquals(1.5f * bars.get(0).height(), 2.5f * bars.get(1).height(), 0.01f);
        assertTrue(bars.get(0).right < bars.get(1).left);
    }

    @Test
    public void theLeaderboardRanksAttendeesWithTheirBadgesAndATapOpensTheAttendee() throws Exception {
        LeaderboardActivity leaderboard = Robolectric.buildActivity(LeaderboardActivity.class).setup().get();
        ViewAnimator animator = leaderboard.findViewById(R.id.view_animator);
        ListView list = (ListView) animator.getChildAt(1);
        // The animator switches to child 1 once the ranking has loaded, and row 0 is ready when it
        // holds all three badges.
        waitFor(() -> animator.getDisplayedChild() == 1 && ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildCount() == 3);

        ListAdapter rows = list.getAdapter();
        // Row 0 names every badge; rows 1 and 2 are attendees with the badges each earned out of
        // those three.
        assertEquals("[Critic, Early bird, Networker]", badgeNames((ViewGroup) rows.getView(0, null, list)).toString());
        View first = rows.getView(1, null, list);
        assertEquals("Mira Holm", text(first, R.id.attendee_list_name));
        assertEquals("Holm & Partner", text(first, R.id.attendee_list_organization));
        assertEquals(2, ((GridView) first.findViewById(R.id.attendee_badges)).getAdapter().getCount());
        assertEquals("2 of 3 badges", text(first, R.id.badge_progress_text));
        View second = rows.getView(2, null, list);
        assertEquals("Lena Voss", text(second, R.id.attendee_list_name));
        assertEquals(0, ((GridView) second.findViewById(R.id.attendee_badges)).getAdapter().getCount());
        assertEquals("0 of 3 badges", text(second, R.id.badge_progress_text));

        // The started intent takes the attendee id from the adapter's item id for row 2.
        list.performItemClick(second, 2, rows.getItemId(2));
        Intent opened = shadowOf(leaderboard).getNextStartedActivity();
        assertEquals(AttendeeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1L, opened.getLongExtra("attendee_id", 0));
    }

    @Test
    public void badgeProgressShowsOnlyWhereTheFeatureDisplaysIt() throws Exception {
        // Turns display_badge_progress off on the gaming feature before the leaderboard is built;
        // the progress container is then hidden while the badge grid still holds Mira's two
        // badges.
        Field display = GamingFeature.class.getDeclaredField("display_badge_progress");
        display.setAccessible(true);
        display.set(((Application) RuntimeEnvironment.getApplication()).getActiveGathering().getConfiguration().getFeatures().get("gaming"), false);
        LeaderboardActivity leaderboard = Robolectric.buildActivity(LeaderboardActivity.class).setup().get();
        ViewAnimator animator = leaderboard.findViewById(R.id.view_animator);
        waitFor(() -> animator.getDisplayedChild() == 1);

        ListView list = (ListView) animator.getChildAt(1);
        View first = list.getAdapter().getView(1, null, list);
        assertEquals(View.GONE, first.findViewById(R.id.badge_progress_container).getVisibility());
        assertEquals(2, ((GridView) first.findViewById(R.id.attendee_badges)).getAdapter().getCount());
    }

    /**
     * Reads the badge_name text of each child in order.
     */
    static List<String> badgeNames(ViewGroup badges) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < badges.getChildCount(); i++) {
            names.add(text(badges.getChildAt(i), R.id.badge_name));
        }
        return names;
    }
}
