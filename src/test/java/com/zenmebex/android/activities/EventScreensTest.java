/*
 * Checks the event screens against events written straight into the local providers: the day tabs
 * of the schedule, the track filter, the event detail, registering for an event and staff badge
 * check-in. load() feeds a JSON array through a ResourceDependency with the given mapping, so each
 * test adds only the locations, tracks, speakers or attendees it needs on top of the events from
 * setup. Lists are read through shownEvents() and tabs(), which flatten the list fragments and tab
 * labels into strings. Local times are Berlin time, two hours ahead of UTC in September, which
 * decides both the tab days and the times shown.
 */
package com.zenmebex.android.activities;

import static com.zenmebex.android.TestServer.served;
import static com.zenmebex.android.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.zenmebex.android.Application;
import com.zenmebex.android.R;
import com.zenmebex.android.TestServer;
import com.zenmebex.android.data.IMapping;
import com.zenmebex.android.data.ResourceDependency;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.mappings.AttendeeMapping;
import com.zenmebex.android.data.mappings.EventMapping;
import com.zenmebex.android.data.mappings.EventSpeakerMapping;
import com.zenmebex.android.data.mappings.EventSurveyMapping;
import com.zenmebex.android.data.mappings.EventTrackMapping;
import com.zenmebex.android.data.mappings.LinkMapping;
import com.zenmebex.android.data.mappings.LocationMapping;
import com.zenmebex.android.data.mappings.SpeakerMapping;
import com.zenmebex.android.data.mappings.SurveyMapping;
import com.zenmebex.android.data.mappings.TrackMapping;
import com.zenmebex.android.data.providers.AssignedEventProvider;
import com.zenmebex.android.data.providers.CheckInProvider;
import com.zenmebex.android.fragments.EventListFragment;
import com.zenmebex.android.widget.StaticHeaderListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventScreensTest {

    /**
     * Fields are set when JUnit constructs the test, before setup runs; the gathering comes from
     * the application itself rather than from HomeActivity.
     */
    final Application application = (Application) RuntimeEnvironment.getApplication();
    final ContentResolver resolver = application.getContentResolver();
    final Gathering gathering = application.getActiveGathering();

    /**
     * Three events of the events feature on two days in Berlin (the last starts on the 14th in
     * UTC but on the 15th there) and a poster.
     */
    @Before
    public void loadEvents() throws IOException {
        TestServer.start();
        load(new LocationMapping(), "[{\"id\": 1, \"name\": \"Main hall\"}]");
        // Events 1 to 3 belong to feature 20, while event 4 has feature 23 and must appear in no
        // tab. Event 3, 22:30 UTC on the 14th, is 00:30 on Friday in Berlin, so it lands on the
        // second tab ahead of event 2 at 09:00. Event 1's webinar_url points at the gathering's
        // own webinars/1 resource.
        load(new EventMapping(), "["
                + "{\"id\": 1, \"feature_id\": 20, \"name\": \"Keynote\", \"location_id\": 1, \"starts_at\": \"2017-09-14T08:00:00Z\", \"ends_at\": \"2017-09-14T09:00:00Z\","
                + " \"category_terms\": \"Keynote\", \"description\": \"<p>Why craft</p>\", \"credits\": \"1 CPD\", \"reservable\": true,"
                + " \"webinar_url\": \"" + gathering.getResourceUri("webinars/1") + "\", \"webinar_secret\": \"s3cret\"},"
                + "{\"id\": 2, \"feature_id\": 20, \"name\": \"Mob programming\", \"starts_at\": \"2017-09-15T07:00:00Z\"},"
                + "{\"id\": 3, \"feature_id\": 20, \"name\": \"Late talk\", \"starts_at\": \"2017-09-14T22:30:00Z\"},"
                + "{\"id\": 4, \"feature_id\": 23, \"name\": \"Poster\", \"starts_at\": \"2017-09-16T08:00:00Z\"}]");
    }

    void load(IMapping mapping, String json) throws IOException {
        // Encodes the JSON as UTF-8 and hands it to ResourceDependency.update as a stream, so the
        // rows are stored through the given mapping.
        new ResourceDependency(gathering, "", mapping).update(application.getResources(), resolver, new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * The names in each tab's list, tabs separated by " | ".
     */
    static String shownEvents(FragmentActivity activity) {
        List<String> pages = new ArrayList<>();
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EventListFragment) {
                ListAdapter adapter = ((EventListFragment) fragment).getListAdapter();
                List<String> names = new ArrayList<>();
                for (int i = 0; i < adapter.getCount(); i++) {
                    // Column 1 of each row's cursor holds the event name; a tab without events
                    // adds an empty string, leaving nothing between its separators.
                    names.add(((Cursor) adapter.getItem(i)).getString(1));
                }
                pages.add(String.join(", ", names));
            }
        }
        return String.join(" | ", pages);
    }

    /**
     * Tab labels in order, joined with ", "; empty when there are no tabs.
     */
    static String tabs(FragmentActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            labels.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return String.join(", ", labels);
    }

    /**
     * Opens feature 20 and waits until the fragments list names and no trailing tab is still
     * empty, so callers read complete lists.
     */
    static EventListActivity openEvents() throws InterruptedException {
        EventListActivity list = Robolectric.buildActivity(EventListActivity.class, new Intent().putExtra("feature_id", 20L)).setup().get();
        waitFor(() -> !shownEvents(list).isEmpty() && !shownEvents(list).contains(" | ,") && !shownEvents(list).endsWith("| "));
        return list;
    }

    static String label(EventActivity event) {
        // Text of the first action button, which the register test reads as Register or
        // Registered.
        return ((TextView) event.binding.actionButtons.getChildAt(0).findViewById(R.id.label)).getText().toString();
    }

    /**
     * Number of rows in the assigned events provider, which registering adds to and unregistering
     * removes from.
     */
    int assignedEvents() {
        try (Cursor cursor = resolver.query(AssignedEventProvider.getContentUri(7), null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void theEventsFeatureHasATabPerDayOfItsEventsAndReopensOnTheTabLastChosen() throws Exception {
        EventListActivity list = openEvents();

        assertEquals("Schedule", list.getTitle().toString());
        // Event 1 at 08:00 UTC is 10:00 on Thursday, and events 2 and 3 both fall on Friday in
        // Berlin, so there are two tabs and the feature 23 poster is left out.
        assertEquals("Thursday, 14 Sep, Friday, 15 Sep", tabs(list));
        assertEquals("Keynote | Late talk, Mob programming", shownEvents(list));

        ((TabLayout) list.findViewById(R.id.tabs)).getTabAt(1).select();
        // Selecting tab 1 and then opening a new list must restore that tab, so the choice
        // outlives the activity.
        EventListActivity again = openEvents();
        assertEquals(1, ((TabLayout) again.findViewById(R.id.tabs)).getSelectedTabPosition());

        // Row 0 of the first tab is built directly to read the time range and the name of location
        // 1; the click passes id 1, so EventActivity gets event 1 together with the feature id.
        ListView keynoteDay = (ListView) list.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(android.R.id.list);
        View keynote = keynoteDay.getAdapter().getView(0, null, keynoteDay);
        assertEquals("10:00 - 11:00", ((TextView) keynote.findViewById(R.id.event_time)).getText().toString());
        assertEquals("Main hall", ((TextView) keynote.findViewById(R.id.event_location)).getText().toString());
        keynoteDay.performItemClick(keynote, 0, 1L);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(EventActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1L, opened.getLongExtra("event_id", 0));
        assertEquals(20L, opened.getLongExtra("feature_id", 0));
    }

    @Test
    public void theEventsUrlReopensTheTabChosenFromTheHomeButton() throws Exception {
        ((TabLayout) openEvents().findViewById(R.id.tabs)).getTabAt(1).select();
        // The events URL is parsed into an intent, and the list it opens restores tab 1 picked in
        // the previous list.
        Intent url = new AppUrlParser(application, Uri.parse(AppUrlTest.GATHERING + "events")).getIntent();
        EventListActivity again = Robolectric.buildActivity(EventListActivity.class, url).setup().get();
        assertEquals(1, ((TabLayout) again.findViewById(R.id.tabs)).getSelectedTabPosition());
    }

    @Test
    public void theTrackFilterNarrowsTheListsAndIsKeptForTheNextVisit() throws Exception {
        // Testing has track_id 1, making it a child of Craft; event 1 is in Craft only, events 2
        // and 3 in Testing.
        load(new TrackMapping(), "[{\"id\": 1, \"name\": \"Craft\", \"position\": 1, \"color\": \"#00897B\"}, {\"id\": 2, \"name\": \"Testing\", \"track_id\": 1, \"position\": 2, \"color\": \"#3949AB\"}]");
        load(new EventTrackMapping(), "[{\"event_id\": 1, \"track_id\": 1}, {\"event_id\": 2, \"track_id\": 2}, {\"event_id\": 3, \"track_id\": 2}]");
        EventListActivity list = openEvents();

        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_track_filter));
        // The filter screen is started for a result; its intent builds TrackListActivity here and
        // later delivers the result back.
        Intent filter = shadowOf(list).getNextStartedActivityForResult().intent;
        TrackListActivity tracks = Robolectric.buildActivity(TrackListActivity.class, filter).setup().get();
        ListView trackList = tracks.findViewById(android.R.id.list);
        waitFor(() -> trackList.getAdapter().getCount() == 2);
        View testing = trackList.getAdapter().getView(1, null, trackList);
        // The child track is shown with an indent mark before its name.
        assertEquals("\u203a   Testing", ((TextView) testing.findViewById(R.id.track_name)).getText().toString());
        trackList.performItemClick(testing, 1, 2L);
        tracks.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        assertTrue(tracks.isFinishing());

        // Delivers the track screen's result to the list; only events 2 and 3 remain, both on
        // Friday, so the Thursday tab disappears.
        shadowOf(list).receiveResult(filter, android.app.Activity.RESULT_OK, shadowOf(tracks).getResultIntent());
        waitFor(() -> shownEvents(list).equals("Late talk, Mob programming"));
        assertEquals("Friday, 15 Sep", tabs(list));
        // The selection is stored as a JSON object keyed by track id; the next filter request
        // passes it back as a map, printed {2=}, and a new list opens already filtered.
        assertEquals("{\"2\":\"\"}", application.getPreferences().getString("gatherings/7/events_selected_tracks"));

        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_track_filter));
        assertEquals("{2=}", shadowOf(list).getNextStartedActivityForResult().intent.getSerializableExtra("selected_tracks").toString());

        EventListActivity again = openEvents();
        assertEquals("Friday, 15 Sep", tabs(again));
    }

    @Test
    public void anEmptyTrackSelectionIsRefusedWhenTheFeatureRequiresATrack() {
        // Sets the events feature's track_required flag by reflection; with no track chosen Done
        // shows the toast and the screen stays open, and Clear shows a toast too, two in all.
        ReflectionHelpers.setField(gathering.getConfiguration().getFeatures().get("events"), "track_required", true);
        TrackListActivity tracks = Robolectric.buildActivity(TrackListActivity.class).setup().get();

        tracks.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        assertEquals("Please select at least one track", ShadowToast.getTextOfLatestToast());
        tracks.onOptionsItemSelected(new RoboMenuItem(R.id.action_clear));
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(tracks.isFinishing());
    }

    @Test
    public void theEventShowsItsRowItsSpeakersSurveysLinksCommentsAndTheWebinarTheSignedRequestGets() throws Exception {
        load(new SpeakerMapping(), "[{\"id\": 5, \"full_name\": \"Ada Brenner\", \"job_title\": \"Coach\"}]");
        load(new EventSpeakerMapping(), "[{\"event_id\": 1, \"speaker_id\": 5, \"position\": 1}]");
        load(new SurveyMapping(), "[{\"id\": 3, \"name\": \"Session feedback\"}]");
        load(new EventSurveyMapping(), "[{\"id\": 1, \"event_id\": 1, \"survey_id\": 3}]");
        load(new LinkMapping(), "[{\"id\": 1, \"resource_type\": \"event\", \"resource_id\": 1, \"name\": \"Slides\", \"url\": \"https://example.org/slides\"}]");

        // Both extras are given so surveys can be opened with the event id; waitFor covers the
        // webinar, speakers, surveys, links and comments, which fill in after setup.
        EventActivity event = Robolectric.buildActivity(EventActivity.class, new Intent().putExtra("event_id", 1L).putExtra("feature_id", 20L)).setup().get();
        waitFor(() -> event.binding.webinarList.getChildCount() > 0 && event.binding.speakerList.getChildCount() > 0 && event.binding.surveyList.getChildCount() > 0
                && event.binding.linkList.getChildCount() > 0 && !PeopleScreensTest.text(event.binding.commentListFragment).isEmpty());

        assertEquals("Keynote", event.binding.eventName.getText().toString());
        assertEquals("Thu, 14 Sep, 10:00 - 11:00", event.binding.eventTime.getText().toString());
        assertEquals("Main hall", event.binding.eventLocation.getText().toString());
        assertEquals("Keynote", event.binding.categoryTerms.getText().toString());
        assertEquals("1 CPD", event.binding.eventCreditsValue.getText().toString());
        // The description is read from the shadow's last loadDataWithBaseURL directly, as it is
        // loaded during setup.
        assertEquals("<p>Why craft</p>", shadowOf(event.binding.eventDescription).getLastLoadDataWithBaseURL().data);
        // With no identified attendee the check-in scan and the first action button stay hidden;
        // the register and staff tests show them after identify.
        assertEquals(View.GONE, event.binding.checkinScanBackground.getVisibility());
        assertEquals(View.GONE, event.binding.actionButtons.getChildAt(0).getVisibility());

        // The webinar name and Ada's comment are not in the data loaded here, so they reach the
        // screen from the server.
        assertEquals("Keynote live", ((TextView) event.binding.webinarList.findViewById(R.id.webinar_name)).getText().toString());
        assertEquals("Slides", ((TextView) event.binding.linkList.findViewById(R.id.link_name)).getText().toString());
        assertEquals("Comments|Ada|14 Sep, 11:00|Inspiring", PeopleScreensTest.text(event.binding.commentListFragment));
        StaticHeaderListView speakers = event.binding.speakerList;
        assertEquals("Ada Brenner", ((TextView) speakers.findViewById(R.id.speaker_name)).getText().toString());
        assertEquals("Coach", ((TextView) speakers.findViewById(R.id.speaker_job_title)).getText().toString());
        // The speaker has no organization, so that view is hidden.
        assertEquals(View.GONE, speakers.findViewById(R.id.speaker_organization).getVisibility());
        // Child 1 of the speaker list is the speaker row, and the intent it starts carries speaker
        // 5.
        speakers.getChildAt(1).performClick();
        Intent opened = shadowOf(event).getNextStartedActivity();
        assertEquals(SpeakerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(5L, opened.getLongExtra("speaker_id", 0));
        // The survey intent carries event_id 1 as well, tying an answer to this event.
        event.binding.surveyList.getChildAt(1).performClick();
        opened = shadowOf(event).getNextStartedActivity();
        assertEquals(SurveyActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3L, opened.getLongExtra("survey_id", 0));
        assertEquals(1L, opened.getLongExtra("event_id", 0));
    }

    @Test
    public void registeringAndUnregisteringChangeTheButtonAndTheSchedule() throws Exception {
        // Identifying an attendee shows the Register button; registering adds one assigned event
        // row, which then shows alone in My Schedule, and unregistering removes it until the
        // schedule has no tabs left.
        application.identify(new Application.Identification("mira@example.org", "token"));
        EventActivity event = Robolectric.buildActivity(EventActivity.class, new Intent().putExtra("event_id", 1L)).setup().get();
        waitFor(() -> label(event).equals("Register"));
        assertEquals(0, assignedEvents());

        event.binding.actionButtons.getChildAt(0).performClick();
        waitFor(() -> label(event).equals("Registered"));
        assertEquals(1, assignedEvents());
        ScheduledEventListActivity schedule = Robolectric.buildActivity(ScheduledEventListActivity.class).setup().get();
        waitFor(() -> shownEvents(schedule).equals("Keynote"));
        assertEquals("My Schedule", schedule.getTitle().toString());

        event.binding.actionButtons.getChildAt(0).performClick();
        waitFor(() -> label(event).equals("Register"));
        assertEquals(0, assignedEvents());
        waitFor(() -> tabs(schedule).isEmpty());
    }

    @Test
    public void staffScanBadgesAtTheEventAKnownBadgeIsCheckedInAndUploadedAnUnknownOneIsRefused() throws Exception {
        // Mira is staff and becomes the identified user, so the event offers the scan; Jonas is
        // the attendee whose badge code A-0002 is scanned.
        load(new AttendeeMapping(), "[{\"id\": 1, \"full_name\": \"Mira Holm\", \"email\": \"mira@example.org\", \"lead_code\": \"A-0001\", \"staff\": true},"
                + " {\"id\": 2, \"full_name\": \"Jonas Falk\", \"lead_code\": \"A-0002\"}]");
        application.identify(new Application.Identification("mira@example.org", "token"));
        EventActivity event = Robolectric.buildActivity(EventActivity.class, new Intent().putExtra("event_id", 1L)).setup().get();
        assertEquals(View.VISIBLE, event.binding.checkinScanBackground.getVisibility());
        event.binding.checkinScan.performClick();
        Intent scan = shadowOf(event).getNextStartedActivity();
        assertEquals(1L, scan.getLongExtra("event_id", 0));

        PersonCheckInActivity checkIn = Robolectric.buildActivity(PersonCheckInActivity.class, scan).setup().get();
        // Building the check-in screen requests a permission with code 103 during setup.
        assertEquals(103, shadowOf(checkIn).getLastRequestedPermission().requestCode);
        TextView eventName = checkIn.eventView.findViewById(R.id.event_list_name);
        waitFor(() -> "Keynote".equals(eventName.getText().toString()));

        // The callback is read from the scanner by reflection so barcode results can be fed in
        // without a camera.
        BarcodeCallback scanner = ReflectionHelpers.getField(checkIn.scanner, "callback");
        scanner.barcodeResult(new BarcodeResult(new Result("A-0002", null, null, BarcodeFormat.QR_CODE), null));
        waitFor(() -> "Scanned: Jonas Falk".equals(snackbar(checkIn)));
        // The upload holds one check-in of attendee 2 at event 1; checked_in_at is the scan time,
        // so only its shape is matched. Locally the row exists once with a null dirty_at after the
        // upload.
        assertTrue(served("check_ins").matches("\\[\\{\"id\":1,\"attendee_id\":2,\"kind\":\"event\",\"resource_id\":1,\"checked_in_at\":\"[-0-9T:]+Z\"}]"));
        try (Cursor row = resolver.query(CheckInProvider.getContentUri(7), new String[]{"attendee_id", "dirty_at"}, null, null, null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals(2, row.getLong(0));
            assertTrue(row.isNull(1));
        }

        // A code matching no attendee's lead_code is refused with an error snackbar.
        scanner.barcodeResult(new BarcodeResult(new Result("Z-9999", null, null, BarcodeFormat.QR_CODE), null));
        waitFor(() -> "Error: Unknown badge id.".equals(snackbar(checkIn)));
    }

    /**
     * Returns null when no snackbar is shown, which is why callers call equals on the expected
     * string.
     */
    static String snackbar(android.app.Activity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text != null ? text.getText().toString() : null;
    }
}
