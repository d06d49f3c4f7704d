/*
 * Robolectric tests of the gathering home screen, run against the local test server that is
 * started before each test. openHome sets up the activity and waits until none of its loaders is
 * running, so the assertions see loaded panels. The classes, texts and panel helpers walk the
 * pinned and scrolled panel containers to read which panel views were built, in what order, and
 * what they show. Tests post rows to the server, or insert them through the content providers
 * under id 7, and then wait for the views to show them. Panel layout, button badges and targets,
 * message paging, upcoming events and check-in codes are each covered.
 */
package com.zenmebex.android.activities;

import static com.zenmebex.android.TestServer.post;
import static com.zenmebex.android.TestServer.waitFor;
import static com.zenmebex.android.data.providers.ProvidersTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.zenmebex.android.Application;
import com.zenmebex.android.R;
import com.zenmebex.android.TestServer;
import com.zenmebex.android.data.GatheringSync;
import com.zenmebex.android.data.providers.CheckInProvider;
import com.zenmebex.android.data.providers.EventProvider;
import com.zenmebex.android.data.providers.MessageProvider;
import com.zenmebex.android.util.DateFormats;
import com.zenmebex.android.widget.PanelActivityFeedView;
import com.zenmebex.android.widget.PanelButtonsView;
import com.zenmebex.android.widget.PanelCheckinView;
import com.zenmebex.android.widget.PanelEmptyResultsView;
import com.zenmebex.android.widget.PanelImageView;
import com.zenmebex.android.widget.PanelMessageView;
import com.zenmebex.android.widget.PanelPhotoView;
import com.zenmebex.android.widget.PanelSpacerView;
import com.zenmebex.android.widget.PanelSpeakerView;
import com.zenmebex.android.widget.PanelTitleView;
import com.zenmebex.android.widget.PanelTweetView;
import com.zenmebex.android.widget.PanelUpcomingEventsView;
import com.zenmebex.android.widget.PhonePanel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Robolectric creates this application for the test, and it is cast to the app's own class so
     * tests can reach the active gathering's configuration and identify visitors.
     */
    final Application application = (Application) RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws IOException {
        // Every test depends on the served gathering, so the server is started before each test
        // rather than once per class.
        TestServer.start();
    }

    /**
     * The result is a time offset from the current clock, in the format the server uses. The
     * 60000L literal makes the product a long, so the minute count cannot overflow int. For
     * example, -10 gives a time ten minutes in the past.
     */
    static String minutesFromNow(int minutes) {
        return DateFormats.getServerFormat().format(new Date(System.currentTimeMillis() + minutes * 60000L));
    }

    /**
     * setup() drives the activity through create, start and resume. The wait polls until
     * LoaderManager reports no running loader, because panels filled by loaders would otherwise
     * still be empty.
     */
    static HomeActivity openHome() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> !LoaderManager.getInstance(home).hasRunningLoaders());
        return home;
    }

    /**
     * The direct children's classes are returned in layout order, so an assertion checks both
     * which panels were built and in what order.
     */
    static List<Class<?>> classes(ViewGroup container) {
        List<Class<?>> classes = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            classes.add(container.getChildAt(i).getClass());
        }
        return classes;
    }

    /**
     * The walk is depth-first and pre-order: a text view's own text comes before anything under
     * it. An id of 0 collects every text view, and any other id keeps only views with that id. A
     * messages button therefore reads ["Messages", "3"], with the label before the badge.
     */
    static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && (id == 0 || view.getId() == id)) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        }
        return texts;
    }

    /**
     * The pinned container is searched before the scrolled one, and the first match is returned.
     * PanelTitleView exists in both containers, so this returns the pinned title. When no panel
     * matches, an AssertionError names the missing class, which fails the test.
     */
    static <T extends View> T panel(HomeActivity home, Class<T> kind) {
        for (ViewGroup container : new ViewGroup[]{home.binding.pinnedPanels, home.binding.scrollPanels}) {
            for (int i = 0; i < container.getChildCount(); i++) {
                if (kind.isInstance(container.getChildAt(i))) {
                    return kind.cast(container.getChildAt(i));
                }
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    @Test
    public void theHomeBuildsEachConfiguredPanelByRowInItsContainerOnTheServedBackground() throws Exception {
        // Two panels are added to the configuration before the home opens: a weather panel at row
        // 11 and a title panel at row 12. In the expected scrolled list the row-12 title comes
        // last and no weather view appears.
        application.getActiveGathering().getConfiguration().getPhonePanels().add(new Gson().fromJson("{\"kind\": \"weather\", \"row\": 11, "
                + "\"background_color\": \"#FFFFFF\", \"primary_text_color\": \"#000000\", \"margin_left\": false, \"margin_top\": false, "
                + "\"margin_right\": false, \"margin_bottom\": false, \"settings\": {}}", PhonePanel.class));
        application.getActiveGathering().getConfiguration().getPhonePanels().add(new Gson().fromJson("{\"kind\": \"title\", \"row\": 12, "
                + "\"background_color\": \"#FFFFFF\", \"primary_text_color\": \"#000000\", \"margin_left\": false, \"margin_top\": false, "
                + "\"margin_right\": false, \"margin_bottom\": false, \"settings\": {}}", PhonePanel.class));

        HomeActivity home = openHome();

        assertEquals(Arrays.asList(PanelTitleView.class, PanelButtonsView.class), classes(home.binding.pinnedPanels));
        assertEquals(Arrays.asList(PanelImageView.class, PanelUpcomingEventsView.class, PanelCheckinView.class, PanelSpacerView.class,
                PanelSpeakerView.class, PanelMessageView.class, PanelTweetView.class, PanelPhotoView.class, PanelActivityFeedView.class,
                PanelEmptyResultsView.class, PanelTitleView.class), classes(home.binding.scrollPanels));
        // Child 10 of the scrolled container is the title panel added above with empty settings,
        // and its icon is expected to be gone.
        assertEquals(View.GONE, home.binding.scrollPanels.getChildAt(10).findViewById(R.id.icon).getVisibility());
        assertEquals(Arrays.asList("Annual Conference 2017", "14 - 16 September", "Berlin"), texts(panel(home, PanelTitleView.class), 0));
        // The background image arrives asynchronously, so the test waits for a BitmapDrawable
        // before reading its size. The served image is 4 by 2 pixels.
        waitFor(() -> home.binding.backgroundImage.getDrawable() instanceof BitmapDrawable);
        Bitmap background = ((BitmapDrawable) home.binding.backgroundImage.getDrawable()).getBitmap();
        assertEquals("4x2", background.getWidth() + "x" + background.getHeight());
    }

    @Test
    public void aButtonOpensItsFeatureWithItsTypeAndIdAndShowsItsBadgeCount() throws Exception {
        // Both messages are posted before the home opens, so the Messages button starts with a
        // badge of 2.
        post("messages", "{\"subject\": \"Welcome\", \"sent_at\": \"2017-09-13T18:00:00Z\"}");
        post("messages", "{\"subject\": \"Slides\", \"sent_at\": \"2017-09-14T12:00:00Z\"}");
        HomeActivity home = openHome();
        ViewGroup buttons = panel(home, PanelButtonsView.class);
        assertEquals(Arrays.asList("Schedule", "Speakers", "Messages", "2", "About"), texts(buttons, 0));

        // The third message is inserted through the provider only, and the badge on child 2 goes
        // to 3 without the home being reopened.
        application.getContentResolver().insert(MessageProvider.getContentUri(7), row("subject", "Lunch", "sent_at", "2017-09-14T11:00:00Z"));
        waitFor(() -> texts(buttons.getChildAt(2), 0).equals(Arrays.asList("Messages", "3")));

        // Child 3 is the About button. It starts PageActivity with feature type "pages" and
        // feature id 2.
        buttons.getChildAt(3).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(PageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("pages", started.getStringExtra("feature_type"));
        assertEquals(2L, started.getLongExtra("feature_id", 0));
    }

    /**
     * The LoaderManager state is dumped into a string, so a test can check by class name whether a
     * loader is still registered.
     */
    static String loaders(HomeActivity home) {
        StringWriter loaders = new StringWriter();
        LoaderManager.getInstance(home).dump("", null, new PrintWriter(loaders), null);
        return loaders.toString();
    }

    @Test
    public void aMessagePageShowsItsFormattedDateAndOpensItsMessageAfterASyncReloadsTheMessages() throws Exception {
        // The message is written by speaker 1. Its sent_at of 10:00Z is expected to show as "14
        // Sep, 12:00", so the page shows the time two hours ahead of UTC.
        post("messages", "{\"subject\": \"Welcome\", \"sent_at\": \"2017-09-14T10:00:00Z\", \"author_kind\": \"speaker\", \"author_id\": 1}");
        HomeActivity home = openHome();
        PanelMessageView panel = panel(home, PanelMessageView.class);
        ViewPager pager = panel.findViewById(R.id.view_pager);
        waitFor(() -> pager.getChildCount() == 1);
        View page = pager.getChildAt(0);
        assertEquals(Arrays.asList("14 Sep, 12:00"), texts(page, R.id.date));

        // Lunch exists only on the server until GatheringSync fetches it. The pager growing to two
        // pages shows that the sync reloaded the messages.
        post("messages", "{\"subject\": \"Lunch\", \"sent_at\": \"2017-09-14T11:00:00Z\"}");
        GatheringSync.start(home, application.getActiveGathering());
        waitFor(() -> pager.getChildCount() == 2);
        // The page view read before the sync still opens the Welcome message, which has message_id
        // 1.
        page.findViewById(R.id.root).performClick();
        assertEquals(1L, shadowOf(home).getNextStartedActivity().getLongExtra("message_id", 0));

        // A newer message takes the first page and moves the others on; the author's portrait loader goes once it has loaded.
        application.getContentResolver().insert(MessageProvider.getContentUri(7), row("subject", "Break", "sent_at", "2017-09-14T12:00:00Z"));
        // ViewPager keeps views only for pages near the current one. With Break first, the
        // subjects read are those of the first two pages.
        waitFor(() -> texts(pager, R.id.subject).equals(Arrays.asList("Break", "Lunch")));
        waitFor(() -> !loaders(home).contains("PortraitLoader"));

        // The pages turn while the panel is shown, and stop once it is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five seconds of idle on the main looper move the pager from page 0 to page 1.
        assertEquals(1, pager.getCurrentItem());
        ((ViewGroup) panel.getParent()).removeView(panel);
        // After the panel is detached, ten more seconds leave the current page at 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void upcomingEventsShowItsPlaceholderThenTheEventsOfItsWindowByStartTime() throws Exception {
        HomeActivity home = openHome();
        View upcoming = panel(home, PanelUpcomingEventsView.class);
        // Before any event exists, the placeholder text is shown.
        assertEquals("No upcoming events", ((TextView) upcoming.findViewById(R.id.no_events)).getText().toString());
        assertTrue(upcoming.findViewById(R.id.no_events).isShown());

        // The events start 20 and 40 minutes ahead, and 10 and 20 minutes ago. Only those at -10
        // and +20 are expected, ordered by start time, so the panel's window ends between 20 and
        // 40 minutes ahead and begins between 10 and 20 minutes ago.
        ContentValues[] events = {
                row("_id", 2, "name", "Lightning talks", "starts_at", minutesFromNow(20)),
                row("_id", 3, "name", "Too early", "starts_at", minutesFromNow(40)),
                row("_id", 4, "name", "Pairing session", "starts_at", minutesFromNow(-10)),
                row("_id", 5, "name", "Too late", "starts_at", minutesFromNow(-20))};
        application.getContentResolver().bulkInsert(EventProvider.getContentUri(7), events);

        View pager = upcoming.findViewById(R.id.view_pager);
        waitFor(() -> texts(pager, R.id.event_name).equals(Arrays.asList("Pairing session", "Lightning talks")));
        // The first shown event started ten minutes ago, and its label says so.
        assertEquals("Started 10 minutes ago", texts(pager, R.id.until_start_time).get(0));
        assertTrue(pager.isShown());
        assertFalse(upcoming.findViewById(R.id.no_events).isShown());
    }

    /**
     * Idling the main looper after the click runs the posted work, such as dialogs and activity
     * starts, before the caller asserts on it.
     */
    void submit(PanelCheckinView checkin, String code) {
        ((TextView) checkin.findViewById(R.id.code_text_field)).setText(code);
        checkin.findViewById(R.id.submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * This returns the message of the most recent AlertDialog shown.
     */
    static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Every check-in row is read in _id order and written as "attendee resource kind;". One
     * check-in by attendee 3 at event 40 therefore reads "3 40 event;".
     */
    String checkIns() {
        StringBuilder rows = new StringBuilder();
        try (Cursor cursor = application.getContentResolver().query(CheckInProvider.getContentUri(7),
                new String[]{"attendee_id", "resource_id", "kind"}, null, null, "_id")) {
            while (cursor.moveToNext()) {
                rows.append(cursor.getLong(0)).append(' ').append(cursor.getLong(1)).append(' ').append(cursor.getString(2)).append(';');
            }
        }
        return rows.toString();
    }

    @Test
    public void theCheckinPanelAsksToIdentifyAndRefusesStrangersUnknownEarlyAndRepeatedCodes() throws Exception {
        // Attendee 3 is Mira. Event 40 takes its code at any time, while event 41's check-in
        // window runs from 60 to 120 minutes ahead, so it is not open yet.
        post("attendees", "{\"id\": 3, \"full_name\": \"Mira Holm\", \"email\": \"mira@example.org\"}");
        post("events", "{\"id\": 40, \"name\": \"Craft workshop\", \"check_in_code\": \"CRAFT\", \"check_in_type\": \"code\"}");
        post("events", "{\"id\": 41, \"name\": \"Closing\", \"check_in_code\": \"LATER\", \"check_in_type\": \"code_and_time_bounded\", "
                + "\"check_in_starts_at\": \"" + minutesFromNow(60) + "\", \"check_in_ends_at\": \"" + minutesFromNow(120) + "\"}");
        HomeActivity home = openHome();
        PanelCheckinView checkin = panel(home, PanelCheckinView.class);

        // With no identification, submitting a code starts the visitor identification screen with
        // a flash message.
        submit(checkin, "CRAFT");
        Intent identify = shadowOf(home).getNextStartedActivity();
        assertEquals(VisitorIdentificationActivity.class.getName(), identify.getComponent().getClassName());
        assertEquals("Please log in to continue", identify.getStringExtra("flash_message"));

        // This identification's login matches no served attendee, and the code is refused with a
        // "Not registered" dialog.
        application.identify(new Application.Identification("guest@example.org", "token"));
        submit(checkin, "CRAFT");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0).contains("Not registered"));

        // Once identified as attendee 3, an unknown code, a code before its window and a repeated
        // code are each refused. Only the first CRAFT submission is stored.
        application.identify(new Application.Identification("mira@example.org", "token"));
        submit(checkin, "NOPE");
        assertEquals("No event has that checkin code.", alert());
        submit(checkin, "LATER");
        assertEquals("This event hasn't started yet.", alert());
        submit(checkin, "CRAFT");
        submit(checkin, "CRAFT");
        assertEquals("You've already checked in to that event.", alert());
        assertEquals("3 40 event;", checkIns());
    }
}
