/*
 * Downloads one server resource of a gathering and turns it into inserts through content URIs.
 * fetch sends a GET through the gathering's endpoint. read then parses the body with the shared
 * Gson into records of the mapping's record class and flattens each record and its nested records
 * into ContentValues grouped by content URI. write bulk-inserts each group. update runs the same
 * read and write on JSON the caller already has, without deleting anything.
 */
package com.zenmebex.android.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.Resources;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.mappings.IJsonRecord;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * One resource of a gathering on its server (a path under the gathering, which may carry a
 * query) and the mapping that turns its JSON, one record or an array of them, into rows.
 */
public class ResourceDependency {

    public static final Gson GSON = new Gson();

    private final Gathering gathering;
    private final String resource;
    private final IMapping mapping;

    public ResourceDependency(Gathering gathering, String resource, IMapping mapping) {
        this.gathering = gathering;
        this.resource = resource;
        this.mapping = mapping;
    }

    /**
     * The gathering builds the full URI from the resource path, which may include a query.
     */
    public URI getResourceUri() {
        return gathering.getResourceUri(resource);
    }

    /**
     * Fetches the resource and writes its rows. With replace, the rows of the mapping's tables go
     * first, but for those their providers keep (rows that wait for upload).
     */
    public void fetch(Resources resources, ContentResolver resolver, boolean replace) throws IOException {
        // try-with-resources closes the response, and with it the body stream, on every exit,
        // including the throw below.
        try (Response response = gathering.getEndpoint().get(getResourceUri())) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + getResourceUri());
            }
            // The whole body is parsed before anything is deleted, so a malformed response throws
            // here and leaves the old rows in place.
            Map<Uri, List<ContentValues>> rows = read(resources, response.body().byteStream());
            if (replace) {
                // The primary table is cleared first, then each associated class's table; the null
                // selection matches every row.
                resolver.delete(mapping.getContentUri(mapping.getRecordClass(), gathering), null, null);
                for (Class<? extends IJsonRecord> klass : mapping.getAssociatedRecordClasses()) {
                    resolver.delete(mapping.getContentUri(klass, gathering), null, null);
                }
            }
            // Runs whether or not replace was set; without replace the new rows are inserted over
            // what is stored, and each provider decides how conflicts resolve.
            write(resolver, rows);
        }
    }

    /**
     * The stream is read here but not closed, so closing it stays with the caller.
     */
    public void update(Resources resources, ContentResolver resolver, InputStream json) throws IOException {
        write(resolver, read(resources, json));
    }

    private Map<Uri, List<ContentValues>> read(Resources resources, InputStream json) throws IOException {
        List<IJsonRecord> records = new ArrayList<>();
        JsonReader reader = new JsonReader(new InputStreamReader(json, StandardCharsets.UTF_8));
        // A top-level array yields one record per element, and anything else is read as a single
        // record. An empty array yields no records, an empty map and no inserts.
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                records.add(GSON.fromJson(reader, mapping.getRecordClass()));
            }
        } else {
            records.add(GSON.fromJson(reader, mapping.getRecordClass()));
        }
        // LinkedHashMap keeps URIs in first-seen order, so the primary table, which is added
        // first, is inserted before the tables of nested records. Two records, each with three
        // children of one class, give {primary: 2 rows, child: 6 rows}.
        Map<Uri, List<ContentValues>> rows = new LinkedHashMap<>();
        for (IJsonRecord record : records) {
            add(rows, resources, mapping.getRecordClass(), record);
            // May be null for a record without nested records, hence the check before iterating.
            Map<Class<? extends IJsonRecord>, List<? extends IJsonRecord>> associated = record.getAssociatedRecords();
            if (associated != null) {
                for (Map.Entry<Class<? extends IJsonRecord>, List<? extends IJsonRecord>> association : associated.entrySet()) {
                    for (IJsonRecord child : association.getValue()) {
                        add(rows, resources, association.getKey(), child);
                    }
                }
            }
        }
        return rows;
    }

    /**
     * Every record of one class lands in the same list, so write makes one bulkInsert per URI
     * instead of one insert per row.
     */
    private void add(Map<Uri, List<ContentValues>> rows, Resources resources, Class<? extends IJsonRecord> klass, IJsonRecord record) {
        Uri uri = mapping.getContentUri(klass, gathering);
        if (!rows.containsKey(uri)) {
            rows.put(uri, new ArrayList<>());
        }
        // toContentValues receives both the Resources and the gathering, so the row it builds can
        // depend on either.
        rows.get(uri).add(record.toContentValues(resources, gathering));
    }

    private void write(ContentResolver resolver, Map<Uri, List<ContentValues>> rows) {
        for (Map.Entry<Uri, List<ContentValues>> table : rows.entrySet()) {
            resolver.bulkInsert(table.getKey(), table.getValue().toArray(new ContentValues[0]));
        }
    }
}
