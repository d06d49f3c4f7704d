package com.zenmebex.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.zenmebex.android.TestServer;
import com.zenmebex.android.util.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppUrlTest {

    /**
     * App id 2636 and gathering 7 in this base come back as extras, as the detail test checks.
     */
    static final String GATHERING = "zenmebex://gathering/apps/2636/gatherings/7/";

    /** Route, the screen it opens, and a text of the row the server stand-in serves for it. */
    static final String[][] ROUTES = {
            {"attendees", "AttendeeListActivity", "Jonas Falk"},
            {"attendees/1", "AttendeeActivity", "Mira designs systems"},
            {"calendar", "CalendarActivity", "Poster: Mutation testing"},
            {"contacts", "ContactListActivity", "Lena Ortmann"},
            {"events", "EventListActivity", "Mob programming workshop"},
            {"events/1", "EventActivity", "Opening keynote slides"},
            {"exhibitors", "ExhibitorListActivity", "Book Corner"},
            {"exhibitors/1", "ExhibitorActivity", "Product tour"},
            {"home", "HomeActivity", "Slides of the keynote"},
            {"infos", "InfoListActivity", "Wi-Fi"},
            {"infos/1", "InfoActivity", "Venue"},
            {"gaming", "LeaderboardActivity", "1 of 3 badges"},
            {"links", "LinkListActivity", "City guide"},
            {"maps", "MapListActivity", "Ground floor"},
            {"maps/1", "MapActivity", "Ground floor"},
            {"members", "MemberListActivity", "Peter Lind"},
            {"members/1", "MemberActivity", "Leipzig"},
            {"messages", "MessageListActivity", "Slides of the keynote"},
            {"messages/1", "MessageActivity", "Welcome"},
            {"my_credits", "MyCreditsListActivity", "CPD, Ethics"},
            {"news_stories", "NewsStoryListActivity", "Badges ready"},
            {"news_stories/1", "NewsStoryActivity", "Keynote slides"},
            {"photos", "PhotoListActivity", "Full house"},
            {"photos/3", "PhotoActivity", "Full house"},
            {"polls", "PollListActivity", "Which workshop next year?"},
            {"posters", "PosterListActivity", "Poster: Mutation testing"},
            {"posters/2", "EventActivity", "Open space marketplace"},
            {"posts", "PostListActivity", "Great keynote!"},
            {"posts/1", "PostActivity", "Agreed."},
            {"qr", "QrActivity", "Show this code to exhibitors"},
            {"schedule", "ScheduledEventListActivity", "Mob programming workshop"},
            {"activity_feed", "SocialListActivity", "Full house"},
            {"speakers", "SpeakerListActivity", "Tomas Weil"},
            {"speakers/1", "SpeakerActivity", "Brenner Labs"},
            {"surveys", "SurveyListActivity", "Conference feedback"},
            {"surveys/1", "SurveyActivity", "Will you come again?"},
            {"tasks", "TaskListActivity", "Rate the keynote"},
            {"tasks/1", "TaskActivity", "Registration desk"},
            {"videos", "VideoListActivity", "Testing Android apps on the JVM"},
            {"videos/1", "VideoActivity", "Tap a star to rate"},
            {"profile", "ProfileActivity", "Holm & Partner"},
    };

    @Test
    public void eachRouteOpensItsScreenWithTheServedRow() throws Exception {
        TestServer.startServers(new File("stubs/server/data"));
        // AsyncTask work then runs on the calling thread, so idling the looper finds it done.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ((com.zenmebex.android.Application) RuntimeEnvironment.getApplication())
                .identify(new com.zenmebex.android.Application.Identification("mira@example.org", "token"));
        Robolectric.buildActivity(HomeActivity.class).setup();
        for (String[] route : ROUTES) {
            Intent intent = new AppUrlParser(RuntimeEnvironment.getApplication(), Uri.parse(GATHERING + route[0])).getIntent();
            // The route is the failure message. The short class name, such as
            // ".activities.EventActivity", is reduced to compare with the second column.
            assertEquals(route[0], route[1], intent.getComponent().getShortClassName().replace(".activities.", ""));
            // The screen is built with the parsed intent, so it reads the same extras a real start
            // would.
            ActivityController<? extends android.app.Activity> screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class), intent).setup();
            // Runs the posted work so the served rows are in the views before their text is read.
            shadowOf(Looper.getMainLooper()).idle();
            String text = PeopleScreensTest.text(screen.get().getWindow().getDecorView());
            // The message carries the screen's whole text, showing what appeared in place of the
            // expected row.
            assertTrue(route[0] + ": " + text, text.contains(route[2]));
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void aNumberSegmentOpensTheDetailWithTheCapturedIds() {
        // The number after "events/" becomes event_id, and the first segment becomes feature_type.
        Intent intent = open(GATHERING + "events/42");
        assertEquals(EventActivity.class.getName(), intent.getComponent().getClassName());
        Bundle extras = intent.getExtras();
        assertEquals(2636, extras.getLong("app_id"));
        assertEquals(7, extras.getLong("gathering_id"));
        assertEquals("events", extras.getString("feature_type"));
        // With no "-id" on the segment, feature_id is 0.
        assertEquals(0, extras.getLong("feature_id"));
        assertEquals(42, extras.getLong("event_id"));
    }

    @Test
    public void aFeatureSegmentSetsTheFeatureTypeAndTheIdAfterItsDash() {
        // The text before the dash is the feature type, and the number after it is the feature id.
        Intent withId = open(GATHERING + "speakers-11");
        assertEquals(SpeakerListActivity.class.getName(), withId.getComponent().getClassName());
        assertEquals("speakers", withId.getStringExtra("feature_type"));
        assertEquals(11, withId.getLongExtra("feature_id", -1));
        // Without a dash, feature_id is 0 rather than absent, since the -1 default is not
        // returned.
        assertEquals(0, open(GATHERING + "speakers").getLongExtra("feature_id", -1));
    }

    @Test
    public void aUrlMatchingNoRouteOpensMainActivityWithoutExtrasWhichStartsAsFromTheLauncher() {
        // The second URL has a number too large for a long, which the test expects to match no
        // route.
        for (String url : new String[]{GATHERING + "unknown", GATHERING + "events/99999999999999999999"}) {
            Intent intent = new AppUrlParser(RuntimeEnvironment.getApplication(), Uri.parse(url)).getIntent();
            assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
            // Without extras, MainActivity cannot tell the intent from a launcher start.
            assertNull(intent.getExtras());
        }
        PreferencesHelper preferences = ((com.zenmebex.android.Application) RuntimeEnvironment.getApplication()).getPreferences();
        // Committed before open() so that MainActivity reads the flag when it starts.
        preferences.put("language_chosen", true);
        preferences.commit();
        // With language_chosen set, the unknown URL lands where a launcher start goes, on
        // HomeActivity.
        assertEquals(HomeActivity.class.getName(), open(GATHERING + "unknown").getComponent().getClassName());
    }

    @Test
    @Config(application = MainActivityTest.TwoGatheringsApplication.class)
    public void aUrlIntoALockedGatheringOpensItsUnlockScreen() {
        // Under that application, gathering 7 is locked, so MainActivity starts its unlock screen
        // with the gathering id instead of the event.
        Intent intent = open(GATHERING + "events/1");
        assertEquals(GatheringUnlockActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(7, intent.getLongExtra("gathering_id", 0));
    }

    static Intent open(String url) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get();
        // The first intent MainActivity started, taken off the shadow's queue.
        return shadowOf(main).getNextStartedActivity();
    }
}
