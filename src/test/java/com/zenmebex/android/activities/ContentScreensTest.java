/*
 * Drives the content feature screens (information, links, polls, maps, news stories, messages,
 * surveys and tasks) through Robolectric, checking what each list shows, which intent a tap starts
 * and what the opened screen loads. A test opens a list with list(), reads its rows with rows(),
 * taps with tap() and then builds the started activity from the returned intent, so the detail
 * screen gets exactly the extras the list put in. Setup starts the TestServer and builds
 * HomeActivity once to obtain the active gathering. Tests that write data check both the local
 * provider row and the body that served() reports for the upload.
 */
package com.zenmebex.android.activities;

import static com.zenmebex.android.TestServer.post;
import static com.zenmebex.android.TestServer.served;
import static com.zenmebex.android.TestServer.waitFor;
import static com.zenmebex.android.activities.PeopleScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.zenmebex.android.R;
import com.zenmebex.android.TestServer;
import com.zenmebex.android.data.GatheringSync;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.ProvidersTest;
import com.zenmebex.android.data.providers.SocialObjectProvider;
import com.zenmebex.android.data.providers.SurveyProvider;
import com.zenmebex.android.data.providers.SurveyResponseProvider;
import com.zenmebex.android.data.providers.TaskProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

    /**
     * Resolver of the Robolectric application, used to insert rows straight into providers and to
     * read back what a screen saved.
     */
    final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    /**
     * Active gathering as HomeActivity reports it after setup; the message test hands it to
     * GatheringSync.
     */
    Gathering gathering;

    @Before
    public void openTheGathering() throws IOException {
        // Started before HomeActivity is built, so the server is up for everything the test runs
        // afterwards.
        TestServer.start();
        gathering = Robolectric.buildActivity(HomeActivity.class).setup().get().getActiveGathering();
    }

    /**
     * Builds a fresh view for every adapter position with a null convertView, so no row is
     * recycled and each view reflects the adapter's data at call time; an empty adapter gives an
     * empty list.
     */
    static List<View> rows(android.app.Activity activity) {
        ListView list = activity.findViewById(android.R.id.list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    /**
     * Launches the given list screen with the feature_id extra and returns only after waitFor sees
     * at least one adapter row, so callers can read rows() without racing the load; a feature with
     * no rows never meets that condition.
     */
    static <T extends FeatureListActivity> T list(Class<T> klass, long featureId) throws InterruptedException {
        T activity = Robolectric.buildActivity(klass, new Intent().putExtra("feature_id", featureId)).setup().get();
        ListView list = activity.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter().getCount() > 0);
        return activity;
    }

    /**
     * Taps the row and answers with the intent it started.
     */
    static Intent tap(FeatureListActivity activity, int position) {
        ListView list = activity.findViewById(android.R.id.list);
        // A null view is enough: the click goes to the list's item click listener with the
        // position and the adapter's id for it, and the activity's shadow then records the intent
        // the listener started, or null if none.
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Waits until the WebView has received loadDataWithBaseURL, then returns the HTML passed to
     * it; the shadow keeps only the last call, so a later load would replace the value.
     */
    static String loaded(WebView webView) throws InterruptedException {
        waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void theInfosOfTheFeatureListAndATapShowsTheInfo() throws Exception {
        InfoListActivity infos = list(InfoListActivity.class, 30);
        assertEquals("Information", infos.getTitle().toString());
        assertEquals(1, rows(infos).size());
        assertEquals("Venue", text(rows(infos).get(0)));

        // The component and info_id extra are checked first, then InfoActivity is built from that
        // same intent, so the detail screen is tested with exactly what the list sends.
        Intent opened = tap(infos, 0);
        assertEquals(InfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(4, opened.getLongExtra("info_id", 0));
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, opened).setup().get();
        assertEquals("<p>Hall B</p>", loaded(info.webView));
        assertEquals("Venue", info.getTitle().toString());
    }

    @Test
    public void linksAndPollsOpenTheirAddress() throws Exception {
        LinkListActivity links = list(LinkListActivity.class, 31);
        assertEquals("Website|Tickets", text(rows(links).get(0)));
        // Intent does not override equals, so both intents are compared as their URI strings,
        // which carry the VIEW action and the address.
        assertEquals(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org")).toUri(0), tap(links, 0).toUri(0));

        PollListActivity polls = list(PollListActivity.class, 36);
        assertEquals("Next workshop?", text(rows(polls).get(0)));
        assertEquals(Uri.parse("https://example.org/poll"), tap(polls, 0).getData());
    }

    @Test
    public void aMapOfTheListShowsItsImage() throws Exception {
        MapListActivity maps = list(MapListActivity.class, 32);
        assertEquals("Ground floor", text(rows(maps).get(0)));

        Intent opened = tap(maps, 0);
        assertEquals(2, opened.getLongExtra("map_id", 0));
        MapActivity map = Robolectric.buildActivity(MapActivity.class, opened).setup().get();
        // The image view's tag is filled in after setup, so the test waits for it before comparing
        // it with the expected image URL.
        waitFor(() -> map.imageView.getTag() != null);
        assertEquals("http://localhost:8765/files/map.png", map.imageView.getTag());
        assertEquals("Ground floor", map.getTitle().toString());
    }

    @Test
    public void aNewsStoryShowsItsBodyTermsLinksAndApprovedComments() throws Exception {
        NewsStoryListActivity stories = list(NewsStoryListActivity.class, 33);
        assertEquals("Keynote moved|13 Sep 2017|More seats|Programme", text(rows(stories).get(0)));

        // Two comments on story 3 go straight into the provider, the first approved and the second
        // with approved 0; its 17:00 UTC time is expected below as 19:00, two hours later.
        resolver.insert(SocialObjectProvider.getContentUri(7), ProvidersTest.row("_id", 20, "kind", "comment", "resource_type", "news_story", "resource_id", 3, "approved", 1, "author_name", "Ada", "text", "Nice", "created_at", "2017-09-13T17:00:00Z"));
        resolver.insert(SocialObjectProvider.getContentUri(7), ProvidersTest.row("_id", 21, "kind", "comment", "resource_type", "news_story", "resource_id", 3, "approved", 0, "text", "Spam"));
        Intent opened = tap(stories, 0);
        assertEquals(3, opened.getLongExtra("news_story_id", 0));
        NewsStoryActivity story = Robolectric.buildActivity(NewsStoryActivity.class, opened).setup().get();
        assertEquals("<p>Hall A</p>", loaded(story.binding.newsBody));
        assertEquals("Keynote moved", story.getTitle().toString());
        assertEquals("Programme", story.binding.newsStoryTerms.getText().toString());
        // Links and comments fill in after setup, so both are awaited before either is asserted;
        // Spam missing from the expected comment text shows the unapproved comment is left out.
        waitFor(() -> story.binding.linkList.getChildCount() > 0 && !text(story.binding.commentListFragment).isEmpty());
        assertEquals("Related links|Slides", text(story.binding.linkList));
        assertEquals("Comments|Ada|13 Sep, 19:00|Nice", text(story.binding.commentListFragment));
    }

    /**
     * True when the subject TextView's typeface style is exactly BOLD; the test below shows an
     * unviewed message bold and a viewed one not.
     */
    static boolean bold(View messageRow) {
        return ((TextView) messageRow.findViewById(R.id.subject)).getTypeface().getStyle() == Typeface.BOLD;
    }

    @Test
    public void anOpenedMessageIsMarkedViewed() throws Exception {
        // Two messages are posted to the server and pulled in by GatheringSync; the second, sent
        // 07:00 UTC on the 14th, is newer, so it heads the list shown as 14 Sep, 09:00.
        for (String message : new String[]{"{\"sender_name\": \"Organizers\", \"subject\": \"Welcome\", \"sent_at\": \"2017-09-13T18:00:00Z\"}",
                "{\"sender_name\": \"Desk\", \"subject\": \"Hall A\", \"sent_at\": \"2017-09-14T07:00:00Z\", \"body\": \"<p>Moved</p>\"}"}) {
            post("messages", message);
        }
        GatheringSync.start(RuntimeEnvironment.getApplication(), gathering);
        MessageListActivity messages = list(MessageListActivity.class, 34);
        assertEquals("Desk|14 Sep, 09:00|Hall A", text(rows(messages).get(0)));
        assertTrue(bold(rows(messages).get(0)));

        Intent opened = tap(messages, 0);
        assertEquals(2, opened.getLongExtra("message_id", 0));
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class, opened).setup().get();
        assertEquals("<p>Moved</p>", loaded(message.messageView));
        // The three header views are joined with spaces to check subject, sender and local time in
        // one assertion.
        assertEquals("Hall A Desk 14 Sep, 09:00", message.subjectView.getText() + " " + message.senderNameView.getText() + " " + message.sentAtView.getText());

        // Reopening the list shows the effect of viewing: only the opened message, still first,
        // loses its bold subject, while the unopened Welcome stays bold.
        messages = list(MessageListActivity.class, 34);
        assertFalse(bold(rows(messages).get(0)));
        assertTrue(bold(rows(messages).get(1)));
    }

    @Test
    public void aSurveyAnswerIsUploadedAndMarksTheSurveyAnsweredOnlyOutsideEvents() throws Exception {
        // Index 2 of getCompoundDrawables is the right-hand drawable, which stays empty while
        // survey 8 is unanswered.
        SurveyListActivity surveys = list(SurveyListActivity.class, 35);
        TextView name = rows(surveys).get(0).findViewById(R.id.survey_name);
        assertEquals("Feedback", name.getText().toString());
        assertNull(name.getCompoundDrawables()[2]);

        Intent opened = tap(surveys, 0);
        assertEquals(8, opened.getLongExtra("survey_id", 0));
        SurveyActivity survey = Robolectric.buildActivity(SurveyActivity.class, opened).setup().get();
        waitFor(() -> survey.binding.surveyQuestionList.getChildCount() > 0);
        assertEquals("How was it?|Choose an answer", text(survey.binding.surveyQuestionList));
        // The option button opens an alert dialog of answers; clicking item 0 picks Great, which
        // is both uploaded and stored locally.
        survey.binding.surveyQuestionList.findViewById(R.id.survey_option_button).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        // The server got one response for survey 8, question 9; locally the row has no event_id,
        // as it was answered outside an event, and a null dirty_at after the upload.
        assertEquals("[{\"id\":1,\"survey_id\":8,\"question_id\":9,\"answer\":\"Great\"}]", served("event_survey_responses"));
        try (Cursor response = resolver.query(SurveyResponseProvider.getContentUri(7), new String[]{"event_id", "dirty_at"}, null, null, null)) {
            response.moveToFirst();
            assertEquals(1, response.getCount());
            assertNull(response.getString(0));
            assertNull(response.getString(1));
        }
        waitFor(() -> text(survey.binding.surveyQuestionList).endsWith("Great"));
        assertEquals("How was it?|Great", text(survey.binding.surveyQuestionList));
        // A second survey, 9 Venue, is inserted so the reopened list has an unanswered row after
        // the answered one, whose row now shows the right-hand checkmark.
        resolver.insert(SurveyProvider.getContentUri(7), ProvidersTest.row("_id", 9, "name", "Venue"));
        surveys = list(SurveyListActivity.class, 35);
        ListView list = surveys.findViewById(android.R.id.list);
        View row = list.getAdapter().getView(0, null, list);
        assertNotNull(((TextView) row.findViewById(R.id.survey_name)).getCompoundDrawables()[2]);
        // Its row, recycled for the survey not answered yet, loses the checkmark.
        TextView recycled = list.getAdapter().getView(1, row, list).findViewById(R.id.survey_name);
        assertEquals("Venue", recycled.getText().toString());
        assertNull(recycled.getCompoundDrawables()[2]);

        // The same survey opened for event 20 shows no answer again, since the stored answer
        // carries no event_id.
        SurveyActivity eventSurvey = Robolectric.buildActivity(SurveyActivity.class, new Intent(opened).putExtra("event_id", 20L)).setup().get();
        waitFor(() -> eventSurvey.binding.surveyQuestionList.getChildCount() > 0);
        assertEquals("How was it?|Choose an answer", text(eventSurvey.binding.surveyQuestionList));
    }

    @Test
    public void aTaskDoneIsSavedAndUploaded() throws Exception {
        TaskListActivity tasks = list(TaskListActivity.class, 37);
        assertEquals("Pick up badge|14 Sep, 09:30|Arrival", text(rows(tasks).get(0)));

        Intent opened = tap(tasks, 0);
        assertEquals(6, opened.getLongExtra("task_id", 0));
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class, opened).setup().get();
        assertEquals("<p>Bring your ticket</p>", loaded(task.binding.taskDescription));
        assertEquals("Pick up badge", task.binding.taskName.getText().toString());
        waitFor(() -> task.binding.linkList.getChildCount() > 0);
        assertEquals("Related links|Desk", text(task.binding.linkList));

        // Checking the task sets done to 1 on task 6 locally and, once uploaded, leaves dirty_at
        // null; the body sent for tasks/6 must carry done true.
        task.binding.toggleCheck.performClick();
        try (Cursor row = resolver.query(TaskProvider.getContentUri(7, 6), new String[]{"done", "dirty_at"}, null, null, null)) {
            row.moveToFirst();
            assertEquals(1, row.getInt(0));
            assertNull(row.getString(1));
        }
        assertTrue(JsonParser.parseString(served("tasks/6")).getAsJsonObject().get("done").getAsBoolean());
    }
}
