/*
 * Covers the content providers' URI handling through the real resolver: listing a gathering's
 * rows, fetching one row by id, limiting the count, and notifying changes. It also covers the
 * event-video join and the assigned-event URIs, which carry the event id. The static row helper is
 * also used by GatheringSyncTest to build ContentValues.
 */
package com.zenmebex.android.data.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Takes alternating column names and values and stores every value as text, so row("_id", 9)
     * puts "9". An odd number of arguments throws ArrayIndexOutOfBoundsException.
     */
    public static ContentValues row(Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put((String) columnsAndValues[i], String.valueOf(columnsAndValues[i + 1]));
        }
        return values;
    }

    /**
     * Returns the column from the first row, or null when the query gives no rows.
     */
    String first(Uri uri, String column) {
        try (Cursor cursor = resolver.query(uri, new String[]{column}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    int count(Uri uri) {
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void aProviderServesItsRowsOneRowByIdAndALimitAndNotifiesChanges() {
        for (int id = 1; id <= 3; id++) {
            resolver.insert(EventProvider.getContentUri(7), row("_id", id, "name", "Event " + id));
        }
        // The long overload addresses one row by id, so 2L finds "Event 2".
        assertEquals("Event 2", first(EventProvider.getContentUri(7, 2L), "name"));
        assertEquals(1, count(EventProvider.getContentUri(7, 2L)));
        // The int overload is taken as a limit, so 2 gives two of the three rows. Gathering 8 has
        // none of them.
        assertEquals(2, count(EventProvider.getContentUri(7, 2)));
        assertEquals(0, count(EventProvider.getContentUri(8)));
        // The first recorded notification, from the first insert, is the list URI of gathering 7.
        assertEquals(EventProvider.getContentUri(7), shadowOf(resolver).getNotifiedUris().get(0).uri);

        resolver.insert(EventTrackProvider.getContentUri(7), row("event_id", 1, "track_id", 4));
        // The event-track link insert also notifies the events list, so screens showing events
        // refresh when their tracks change.
        assertEquals(EventProvider.getContentUri(7), shadowOf(resolver).getNotifiedUris().get(4).uri);

        // A path with extra segments under the events URI is rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> resolver.query(Uri.withAppendedPath(EventProvider.getContentUri(7), "x/y"), null, null, null, null));
    }

    @Test
    public void eventVideosJoinTheirVideos() {
        resolver.insert(VideoProvider.getContentUri(7), row("_id", 3, "name", "Opening talk"));
        resolver.insert(EventVideoProvider.getContentUri(7), row("event_id", 1, "video_id", 3));
        // The projection names "videos.name", which only works because the event-video query joins
        // the videos table.
        try (Cursor cursor = resolver.query(EventVideoProvider.getContentUri(7), new String[]{"videos.name"}, "event_id = ?", new String[]{"1"}, null)) {
            cursor.moveToFirst();
            assertEquals("Opening talk", cursor.getString(0));
        }
    }

    @Test
    public void assignedEventsTakeTheEventIdFromTheUri() {
        // No values are passed; the event id 12 comes from the URI and is stored as the row's _id.
        resolver.insert(AssignedEventProvider.getContentUri(7, 12), null);
        assertEquals("12", first(AssignedEventProvider.getContentUri(7), "_id"));
        resolver.delete(AssignedEventProvider.getContentUri(7, 12), null, null);
        assertEquals(0, count(AssignedEventProvider.getContentUri(7)));
    }
}
