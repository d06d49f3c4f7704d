/*
 * Checks how opening HomeActivity syncs the gathering's tables with TestServer. The tests seed or
 * edit rows through the content resolver, trigger the sync, and read the tables back as
 * "column=value" text. The cases covered are: uploaded rows becoming clean, local-only rows being
 * replaced, rows edited during a sync being kept, links with ids, and a social object fetch.
 */
package com.zenmebex.android.data;

import static com.zenmebex.android.TestServer.served;
import static com.zenmebex.android.data.providers.ProvidersTest.row;
import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.zenmebex.android.TestServer;
import com.zenmebex.android.activities.HomeActivity;
import com.zenmebex.android.data.mappings.EventSpeakerMapping;
import com.zenmebex.android.data.mappings.TaskMapping;
import com.zenmebex.android.data.providers.CheckInProvider;
import com.zenmebex.android.data.providers.EventProvider;
import com.zenmebex.android.data.providers.EventSpeakerProvider;
import com.zenmebex.android.data.providers.LikeProvider;
import com.zenmebex.android.data.providers.MediaObjectProvider;
import com.zenmebex.android.data.providers.PageProvider;
import com.zenmebex.android.data.providers.SocialObjectProvider;
import com.zenmebex.android.data.providers.TaskProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class GatheringSyncTest {

    /**
     * The application's resolver, shared by every test here, reaches the app's providers directly.
     */
    final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Before
    public void startServer() throws IOException {
        TestServer.start();
    }

    /**
     * Joins "column=value" pairs for every row, separated by spaces and sorted by the first
     * column. A null value prints as "null", as in "_id=1 attendee_id=3 dirty_at=null". The first
     * column is required, so at least one column must be passed.
     */
    String rows(Uri uri, String... columns) {
        StringBuilder text = new StringBuilder();
        try (Cursor cursor = resolver.query(uri, columns, null, null, columns[0])) {
            while (cursor.moveToNext()) {
                for (int i = 0; i < columns.length; i++) {
                    text.append(text.length() > 0 ? " " : "").append(cursor.getColumnName(i)).append('=').append(cursor.getString(i));
                }
            }
        }
        return text.toString();
    }

    @Test
    public void openingTheHomeUploadsThenReplacesTheTablesWithTheServersButKeepsUnsentRows() throws IOException {
        // Seeds three rows: a page the server does not have, a check-in waiting to be sent, and a
        // like removal waiting to be sent.
        resolver.insert(PageProvider.getContentUri(7), row("_id", 9, "body", "gone"));
        resolver.insert(CheckInProvider.getContentUri(7), row("attendee_id", 3, "kind", "event", "resource_id", 1, "checked_in_at", "2017-09-14T08:05:00Z", "dirty_at", "2017-09-14T08:05:00Z"));
        resolver.insert(LikeProvider.getContentUri(7), row("entity_id", 4, "kind", "post", "removed_at", "2017-09-14T08:05:00Z", "dirty_at", "2017-09-14T08:05:00Z"));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // The check-in reached the server, and the body includes the id 1 it was given.
        assertEquals("[{\"id\":1,\"attendee_id\":3,\"kind\":\"event\",\"resource_id\":1,\"checked_in_at\":\"2017-09-14T08:05:00Z\"}]", served("check_ins"));
        // After the upload, the local check-in holds id 1 and its dirty_at mark is cleared.
        assertEquals("_id=1 attendee_id=3 dirty_at=null", rows(CheckInProvider.getContentUri(7), "_id", "attendee_id", "dirty_at"));
        // The like removal is still marked dirty after this launch, so the sync did not overwrite
        // it.
        assertEquals("entity_id=4 dirty_at=2017-09-14T08:05:00Z", rows(LikeProvider.getContentUri(7), "entity_id", "dirty_at"));
        // The seeded page 9 is gone, and the server's page 1 replaces it.
        assertEquals("_id=1 feature_id=2 body=<p>Welcome to the conference.</p>", rows(PageProvider.getContentUri(7), "_id", "feature_id", "body"));
        assertEquals("name=Keynote day_time=Thu, 14 Sep, 10:00 - 11:00", rows(EventProvider.getContentUri(7), "name", "day_time"));
    }

    @Test
    public void aRowEditedWhileTheGatheringSyncsOutlastsTheServersCopy() throws IOException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Task 6 is marked done and dirty after the home's sync has run. The second tasks fetch
        // must then keep that local edit instead of the server's copy.
        resolver.update(TaskProvider.getContentUri(7, 6), row("done", 1, "dirty_at", "2017-09-14T08:05:00Z"), null, null);
        new ResourceDependency(home.getActiveGathering(), "tasks", new TaskMapping()).fetch(home.getResources(), resolver, true);

        assertEquals("_id=6 done=1 dirty_at=2017-09-14T08:05:00Z", rows(TaskProvider.getContentUri(7), "_id", "done", "dirty_at"));
    }

    @Test
    public void aLinkThatCarriesAnIdIsKept() throws IOException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // update() parses the given JSON stream itself without fetching. A link row that carries
        // its own id must still be written.
        new ResourceDependency(home.getActiveGathering(), "events_speakers", new EventSpeakerMapping())
                .update(home.getResources(), resolver, new ByteArrayInputStream("[{\"id\": 3, \"event_id\": 1, \"speaker_id\": 2}]".getBytes()));

        assertEquals("event_id=1 speaker_id=2", rows(EventSpeakerProvider.getContentUri(7), "event_id", "speaker_id"));
    }

    @Test
    public void fetchingSocialObjectsWritesTheNewestWithTheirMediaAndComments() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home already fetched the feed, so its rows are cleared first. That way only this
        // fetch's rows are counted.
        resolver.delete(SocialObjectProvider.getContentUri(7), null, null); // the home's feed panel fetched them
        // FetchSocialObjects is an inner class, so it is built through a FetchResource instance
        // for the "activity_feed" resource.
        new FetchResource(home, "activity_feed").new FetchSocialObjects(null, 1, null).execute();

        // Post 5 keeps its author. Comment 6 points at post 5 through resource_id, and media 8 is
        // stored against post 5 with its aspect ratio.
        assertEquals("_id=5 kind=post resource_id=null author_name=Ada _id=6 kind=comment resource_id=5 author_name=null",
                rows(SocialObjectProvider.getContentUri(7), "_id", "kind", "resource_id", "author_name"));
        assertEquals("_id=8 social_object_id=5 image_aspect_ratio=1.5", rows(MediaObjectProvider.getContentUri(7), "_id", "social_object_id", "image_aspect_ratio"));
    }
}
