/*
 * Uploads rows that local edits marked with dirty_at. scheduleUpload starts an AsyncTask that
 * walks the UPLOADS tables in insertion order and queries each table's rows for the active
 * gathering whose dirty_at is set. It posts each row through that table's Upload to the server
 * resource named after the table. A successful response clears dirty_at only while the row still
 * holds the value read before sending. An IOException ends the whole run and leaves the remaining
 * rows dirty.
 */
package com.zenmebex.android.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.BaseColumns;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmebex.android.Application;
import com.zenmebex.android.api.Endpoint;
import com.zenmebex.android.api.JsonRequestBody;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.CheckInProvider;
import com.zenmebex.android.data.providers.LeadProvider;
import com.zenmebex.android.data.providers.LikeProvider;
import com.zenmebex.android.data.providers.SurveyResponseProvider;
import com.zenmebex.android.data.providers.TaskProvider;
import com.zenmebex.android.data.providers.VideoRatingProvider;

import java.io.IOException;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.LongFunction;

import okhttp3.Response;

/**
 * Sends the rows that local edits marked dirty (dirty_at set) to the active gathering's server, in
 * the background, and clears their dirty_at once the server took them.
 */
public class UploadManager {

    /**
     * A non-null value marks a row as changed since its last upload. None of the senders put this
     * column in the JSON.
     */
    static final String DIRTY_AT = "dirty_at";

    /**
     * The uploadable tables: each dirty row goes to the server resource of the table's name.
     */
    static final Map<String, Upload> UPLOADS = new LinkedHashMap<>();

    static {
        // The LinkedHashMap keeps insertion order, so tables upload in the order they are put
        // here.
        UPLOADS.put("check_ins", new Upload(CheckInProvider::getContentUri));
        UPLOADS.put("event_survey_responses", new Upload(SurveyResponseProvider::getContentUri));
        UPLOADS.put("leads", new Upload(LeadProvider::getContentUri) {
            /**
             * Sets the note and custom fields of the lead on the server.
             */
            @Override
            Response send(Endpoint endpoint, URI uri, Cursor row) throws IOException {
                CursorHelper lead = new CursorHelper(row);
                JsonObject json = new JsonObject();
                json.addProperty("note", lead.getString("note"));
                String customFields = lead.getString("custom_fields");
                // custom_fields is stored as JSON text and parsed, so it is sent as nested JSON
                // rather than a string. A null column becomes JSON null, and malformed text makes
                // parseString throw JsonSyntaxException.
                json.add("custom_fields", customFields != null ? JsonParser.parseString(customFields) : null);
                // A lead is posted to its own resource, uri + "/" + _id (for example
                // .../leads/42), and only note and custom_fields are sent.
                return endpoint.post(URI.create(uri + "/" + lead.getLong(BaseColumns._ID)), JsonRequestBody.create(json.toString()));
            }
        });
        UPLOADS.put("video_ratings", new Upload(VideoRatingProvider::getContentUri));
        UPLOADS.put("likes", new Upload(LikeProvider::getContentUri) {
            @Override
            Response send(Endpoint endpoint, URI uri, Cursor row) throws IOException {
                CursorHelper like = new CursorHelper(row);
                JsonObject json = new JsonObject();
                json.addProperty("kind", like.getString("kind"));
                // The local entity_id column is sent as resource_id. A null removed_at is sent as
                // JSON null rather than left out. Likes post to the collection URI, with no row
                // id.
                json.addProperty("resource_id", like.getLong("entity_id"));
                json.addProperty("removed_at", like.getString("removed_at"));
                return endpoint.post(uri, JsonRequestBody.create(json.toString()));
            }
        });
        UPLOADS.put("tasks", new Upload(TaskProvider::getContentUri) {
            @Override
            Response send(Endpoint endpoint, URI uri, Cursor row) throws IOException {
                CursorHelper task = new CursorHelper(row);
                JsonObject json = new JsonObject();
                // done is stored as a number and sent as a JSON boolean, where any non-zero value
                // is true.
                json.addProperty("done", task.getBoolean("done"));
                return endpoint.post(URI.create(uri + "/" + task.getLong(BaseColumns._ID)), JsonRequestBody.create(json.toString()));
            }
        });
    }

    static class Upload {
        /**
         * Maps a gathering id to the local content URI of the table's rows.
         */
        final LongFunction<Uri> contentUri;

        Upload(LongFunction<Uri> contentUri) {
            this.contentUri = contentUri;
        }

        /**
         * Posts the row's columns, but _id and dirty_at, as one JSON object.
         */
        Response send(Endpoint endpoint, URI uri, Cursor row) throws IOException {
            JsonObject json = new JsonObject();
            for (int i = 0; i < row.getColumnCount(); i++) {
                String column = row.getColumnName(i);
                if (column.equals(BaseColumns._ID) || column.equals(DIRTY_AT)) {
                    continue;
                }
                // NULL and BLOB columns match no case and are left out. For example, the row (_id
                // 3, rating 4, comment NULL, dirty_at set) posts {"rating":4}.
                switch (row.getType(i)) {
                    case Cursor.FIELD_TYPE_INTEGER:
                        json.addProperty(column, row.getLong(i));
                        break;
                    case Cursor.FIELD_TYPE_FLOAT:
                        json.addProperty(column, row.getDouble(i));
                        break;
                    case Cursor.FIELD_TYPE_STRING:
                        json.addProperty(column, row.getString(i));
                        break;
                }
            }
            return endpoint.post(uri, JsonRequestBody.create(json.toString()));
        }
    }

    public static void scheduleUpload(Context context) {
        // The task captures the gathering that is active at call time. execute() queues it on
        // AsyncTask's serial executor, so runs from repeated calls do not overlap.
        new UploadTask(context.getContentResolver(), ((Application) context.getApplicationContext()).getActiveGathering()).execute();
    }

    static class UploadTask extends AsyncTask<Void, Void, Void> {
        private final ContentResolver resolver;
        private final Gathering gathering;

        UploadTask(ContentResolver resolver, Gathering gathering) {
            this.resolver = resolver;
            this.gathering = gathering;
        }

        @Override
        protected Void doInBackground(Void... none) {
            try {
                for (Map.Entry<String, Upload> table : UPLOADS.entrySet()) {
                    // The table key names only the server resource; the local URI comes from the
                    // Upload's contentUri applied to the gathering id.
                    upload(table.getValue(), table.getValue().contentUri.apply(gathering.getId()), gathering.getResourceUri(table.getKey()));
                }
            } catch (IOException e) {
                Log.printStackTrace(e);
            }
            return null;
        }

        private void upload(Upload upload, Uri contentUri, URI resourceUri) throws IOException {
            // A null projection returns every column, and the default send builds its JSON from
            // all of them.
            try (Cursor rows = resolver.query(contentUri, null, DIRTY_AT + " IS NOT NULL", null, null)) {
                // The helper reads whichever row the cursor is on, so it follows each moveToNext.
                CursorHelper row = new CursorHelper(rows);
                while (rows.moveToNext()) {
                    // Try-with-resources closes each response after its row, which releases the
                    // connection.
                    try (Response response = upload.send(gathering.getEndpoint(), resourceUri, rows)) {
                        if (response.isSuccessful()) {
                            ContentValues clean = new ContentValues(1);
                            clean.putNull(DIRTY_AT);
                            // The update matches both _id and the dirty_at read before sending. If
                            // dirty_at changed while the post was in flight, nothing matches and
                            // the row stays dirty. An unsuccessful response skips this step, so
                            // the row is retried on the next run.
                            resolver.update(contentUri, clean, BaseColumns._ID + " = ? AND " + DIRTY_AT + " = ?",
                                    new String[]{row.getString(BaseColumns._ID), row.getString(DIRTY_AT)});
                        }
                    }
                }
            }
        }
    }
}
