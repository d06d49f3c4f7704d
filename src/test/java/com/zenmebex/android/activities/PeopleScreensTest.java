/*
 * Robolectric tests of the people lists and their detail screens: attendees, speakers, members,
 * exhibitors, contacts and leads. Each test runs after the test server starts and the home is set
 * up. text() flattens a view tree into its visible texts joined by "|", and that string is what
 * rows and detail screens are compared against. listOf waits for a filled adapter, tap clicks a
 * row and returns the started intent, and assertOpens checks the target, the row id and the
 * feature id. detail opens a detail screen by id and waits until its name field is filled.
 */
package com.zenmebex.android.activities;

import static com.zenmebex.android.TestServer.served;
import static com.zenmebex.android.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmebex.android.Application;
import com.zenmebex.android.R;
import com.zenmebex.android.TestServer;
import com.zenmebex.android.data.configuration.BasicFeature;
import com.zenmebex.android.data.providers.LeadProvider;
import com.zenmebex.android.data.providers.ProvidersTest;
import com.zenmebex.android.data.providers.SocialObjectProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PeopleScreensTest {

    @Before
    public void syncTheGathering() throws IOException {
        // The home is set up here without waiting for its loaders. Each screen below waits for its
        // own data.
        TestServer.start();
        Robolectric.buildActivity(HomeActivity.class).setup();
    }

    /**
     * The texts of the visible text views under the view, in layout order.
     */
    static String text(View view) {
        // A hidden view, GONE or INVISIBLE, adds nothing, and neither does anything under it. A
        // text view returns its own text without descending. Groups drop empty parts, so there is
        // no "||" in the result. A row with name, title and company reads "Lena Voss|CTO|Voss
        // Labs".
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        return String.join("|", texts);
    }

    /**
     * This waits until the list has an adapter with at least one row, because the rows load
     * asynchronously.
     */
    static ListView listOf(android.app.Activity activity) throws InterruptedException {
        ListView list = activity.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    /**
     * Each row view is built fresh, with no view to recycle, so rows that are not laid out on
     * screen are read too.
     */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(text(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    /**
     * The click is performed with a freshly built row view, its position and its item id. The
     * intent is then taken from the activity that owns the list.
     */
    static Intent tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        return shadowOf((android.app.Activity) list.getContext()).getNextStartedActivity();
    }

    /**
     * An extra that is missing reads as 0, which fails the comparison against the expected id.
     */
    static void assertOpens(Intent intent, Class<?> detail, String idExtra, long id, long featureId) {
        assertEquals(detail.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getLongExtra(idExtra, 0));
        assertEquals(featureId, intent.getLongExtra("feature_id", 0));
    }

    @Test
    public void theAttendeeListShowsTheServedAttendeesByNameWithTheirBadgesAndATapOpensTheAttendee() throws InterruptedException {
        AttendeeListActivity activity = Robolectric.buildActivity(AttendeeListActivity.class).setup().get();
        ListView list = listOf(activity);

        assertEquals("Attendees", activity.getTitle().toString());
        // In plain character order a lowercase 'j' sorts after 'L', but "jonas Falk" is expected
        // first, so the names are ordered without regard to case.
        assertEquals(List.of("jonas Falk", "Lena Voss|CTO|Voss Labs", "Mira Holm|Architect|Holm & Partner"), rows(list));
        // Mira's row has a badge grid holding two badges. Jonas's row has no badge grid view at
        // all.
        GridView badges = list.getAdapter().getView(2, null, list).findViewById(R.id.attendee_badges);
        assertEquals(2, badges.getAdapter().getCount());
        assertNull(list.getAdapter().getView(0, null, list).findViewById(R.id.attendee_badges));
        // Row 2 opens attendee 5 under feature 10. Speakers, members and exhibitors below use
        // features 11, 12 and 13.
        assertOpens(tap(list, 2), AttendeeActivity.class, "attendee_id", 5, 10);
    }

    @Test
    public void theSpeakerMemberAndExhibitorListsShowTheServedRowsAndATapOpensTheRow() throws InterruptedException {
        ListView speakers = listOf(Robolectric.buildActivity(SpeakerListActivity.class).setup().get());
        assertEquals(List.of("Ada Brenner|Keynote", "Tomas Weil|Speaker|Coach|Weil Consulting"), rows(speakers));
        assertOpens(tap(speakers, 1), SpeakerActivity.class, "speaker_id", 1, 11);

        ListView members = listOf(Robolectric.buildActivity(MemberListActivity.class).setup().get());
        assertEquals(List.of("Clara Voss", "Ole Berg|Guild of Makers", "Peter Lind|Treasurer|Craft Society|Board"), rows(members));
        assertOpens(tap(members, 0), MemberActivity.class, "member_id", 2, 12);

        ListView exhibitors = listOf(Robolectric.buildActivity(ExhibitorListActivity.class).setup().get());
        assertEquals(List.of("Book Corner", "Craftworks|Gold|Booth 4|Tools"), rows(exhibitors));
        assertOpens(tap(exhibitors, 1), ExhibitorActivity.class, "exhibitor_id", 1, 13);
    }

    /**
     * Detail fields load asynchronously, so the helper waits until the name view has text.
     */
    static <T extends android.app.Activity> T detail(Class<T> activity, String idExtra, long id, int nameId) throws InterruptedException {
        T detail = Robolectric.buildActivity(activity, new Intent().putExtra(idExtra, id)).setup().get();
        waitFor(() -> ((TextView) detail.findViewById(nameId)).length() > 0);
        return detail;
    }

    /**
     * This returns null for a WebView that is not visible; otherwise it returns the HTML most
     * recently loaded into it.
     */
    static String html(WebView view) {
        return view.getVisibility() == View.VISIBLE ? shadowOf(view).getLastLoadDataWithBaseURL().data : null;
    }

    @Test
    public void theAttendeeShowsTheFieldsOfItsRow() throws InterruptedException {
        AttendeeActivity mira = detail(AttendeeActivity.class, "attendee_id", 5, R.id.attendee_name);

        assertEquals("Mira Holm|Architect|Holm & Partner|Architecture, Teaching", text(mira.header));
        assertEquals("Interests|Teaching", text(mira.customFieldsView));
        assertEquals("Designs systems.", text(mira.textBiographyView));
        // Mira has a plain-text biography, so the HTML biography view is hidden.
        assertNull(html(mira.htmlBiographyView));
        waitFor(() -> mira.linkListView.getChildCount() > 0);
        assertEquals("Related links|Talks|Blog", text(mira.linkListView));
        // Child 0 is the "Related links" heading, so child 1 is the Talks link.
        mira.linkListView.getChildAt(1).performClick();
        assertEquals("https://mira.example.org/talks", shadowOf(mira).getNextStartedActivity().getDataString());

        // A choice field with no choice made is left out.
        ((BasicFeature) ((Application) RuntimeEnvironment.getApplication()).getActiveGathering().getConfiguration().getFeatures().get("attendees"))
                .getCustomFields().add(new Gson().fromJson("{\"id\": 2, \"label\": \"Track\", \"field_type\": \"choice\", \"options\": {\"choices\": [\"Craft\"]}}",
                        BasicFeature.CustomField.class));
        // Jonas has an HTML biography, so the text biography is gone, and no custom field text is
        // shown for him.
        AttendeeActivity jonas = detail(AttendeeActivity.class, "attendee_id", 6, R.id.attendee_name);
        assertEquals("<p>Breaks software.</p>", html(jonas.htmlBiographyView));
        assertEquals(View.GONE, jonas.textBiographyView.getVisibility());
        assertEquals("", text(jonas.customFieldsView));
    }

    @Test
    public void theSpeakerMemberAndExhibitorShowTheFieldsOfTheirRows() throws InterruptedException {
        SpeakerActivity speaker = detail(SpeakerActivity.class, "speaker_id", 1, R.id.speaker_name);
        assertEquals("Tomas Weil|Speaker|Coach|Weil Consulting|Website|https://weil.example.org", text(speaker.binding.speakerLayout));
        assertEquals("<p>Helps teams.</p>", html(speaker.binding.speakerBio));

        MemberActivity member = detail(MemberActivity.class, "member_id", 1, R.id.member_name);
        assertEquals("Peter Lind|Treasurer|Craft Society|Board|Personal|Hometown|Leipzig|Professional|Member since|2015|Involvement|Committees|Finance",
                text(member.binding.memberLayout));

        // An approved comment on exhibitor 1 is inserted through the provider. It shows under
        // Comments with its 09:00Z time as "14 Sep, 11:00".
        RuntimeEnvironment.getApplication().getContentResolver().insert(SocialObjectProvider.getContentUri(7), ProvidersTest.row("_id", 20, "kind", "comment", "resource_type", "exhibitor", "resource_id", 1, "approved", 1, "author_name", "Ada", "text", "Great tools", "created_at", "2017-09-14T09:00:00Z"));
        ExhibitorActivity craftworks = detail(ExhibitorActivity.class, "exhibitor_id", 1, R.id.exhibitor_name);
        // The attendees, links and comments fill separately, so the test waits for all three.
        waitFor(() -> craftworks.binding.attendeeList.getChildCount() > 0 && craftworks.binding.linkList.getChildCount() > 0 && !text(craftworks.binding.commentListFragment).isEmpty());
        assertEquals("Craftworks|Gold|Booth 4|Tools|Website|Email|Call|Founded|2009|Related links|Tour|Team|jonas Falk|Comments|Ada|14 Sep, 11:00|Great tools",
                text(craftworks.binding.getRoot()));
        assertEquals("<p>Testing tools.</p>", html(craftworks.binding.exhibitorDescription));
        // Child 1 of the action buttons is the email one, and the scheme-specific part of its
        // intent data is the address.
        craftworks.binding.actionButtons.getChildAt(1).performClick();
        assertEquals("hello@craftworks.example.org", shadowOf(craftworks).getNextStartedActivity().getData().getSchemeSpecificPart());
        craftworks.binding.attendeeList.getChildAt(1).performClick();
        assertOpens(shadowOf(craftworks).getNextStartedActivity(), AttendeeActivity.class, "attendee_id", 6, 10);

        // Book Corner's root shows only its name and the Website button.
        ExhibitorActivity bookCorner = detail(ExhibitorActivity.class, "exhibitor_id", 2, R.id.exhibitor_name);
        assertEquals("Book Corner|Website", text(bookCorner.binding.getRoot()));
    }

    @Test
    public void theContactsAreThoseTheIdentifiedAttendeeCollectedAndOpenTheirDetails() throws InterruptedException {
        ((Application) RuntimeEnvironment.getApplication()).identify(new Application.Identification("holm@example.org", "token"));
        ContactListActivity activity = Robolectric.buildActivity(ContactListActivity.class).setup().get();
        ListView list = listOf(activity);

        // Both rows belong to feature 14. The Lena Ortmann row opens LeadActivity with lead 7, and
        // the Jonas Falk row opens ContactActivity with contact 4.
        assertEquals(List.of("Jonas Falk|Testwerk", "Lena Ortmann|Developer|14 Sep, 12:30"), rows(list));
        assertOpens(tap(list, 1), LeadActivity.class, "lead_id", 7, 14);
        assertOpens(tap(list, 0), ContactActivity.class, "contact_id", 4, 14);

        ContactActivity contact = detail(ContactActivity.class, "contact_id", 4, R.id.contact_name);
        assertEquals("Jonas Falk|Testwerk|jonas@example.org|Pairing on Friday|View profile", text(contact.binding.getRoot()));
        // View profile opens attendee 6 under the attendees feature, 10.
        contact.binding.viewProfile.performClick();
        assertOpens(shadowOf(contact).getNextStartedActivity(), AttendeeActivity.class, "attendee_id", 6, 10);
    }

    @Test
    public void aLeadsNoteAndCustomFieldsAreSavedAndUploadedWhenLeavingTheLead() throws Exception {
        // The controller is kept so the test can pause the activity later.
        ActivityController<LeadActivity> controller = Robolectric.buildActivity(LeadActivity.class, new Intent().putExtra("lead_id", 7L)).setup();
        LeadActivity lead = controller.get();
        waitFor(() -> lead.binding.leadName.getText().length() > 0);
        assertEquals("Lena Ortmann|Developer|lena@example.org|Interest|Product demo|Partnership|Hiring|Follow up by|Note", text(lead.binding.getRoot()));

        ((EditText) ((ViewGroup) lead.customFields.getChildAt(1)).getChildAt(1)).setText("Monday");
        lead.noteField.setText("Wants a demo");
        // Pausing the activity saves the lead. The served lead then holds the note and both custom
        // fields, and the local row reads dirty_at as null.
        controller.pause();

        JsonObject uploaded = JsonParser.parseString(served("leads/7")).getAsJsonObject();
        assertEquals("Wants a demo", uploaded.get("note").getAsString());
        assertEquals("{\"2\":\"Monday\",\"1\":[\"Hiring\"]}", uploaded.get("custom_fields").toString());
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        try (Cursor row = resolver.query(LeadProvider.getContentUri(7, 7), new String[]{"note", "dirty_at"}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("Wants a demo", row.getString(0));
            assertNull(row.getString(1));
        }
    }
}
