/*
 * Opens, and on first use builds, the SQLCipher database that holds one gathering's rows.
 * getDatabase turns a gathering id into a file in the context's database directory and returns the
 * instance already cached for that file. Otherwise it loads the native libraries, opens the file
 * with PASSPHRASE and, when the stored version differs from VERSION, runs every SCHEMA statement
 * in one transaction before stamping VERSION. The DATABASES cache is static state guarded by the
 * class lock, so concurrent callers asking for the same file get the same cached instance.
 */
package com.zenmebex.android.data;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * One encrypted database per gathering, created with every table the app reads or writes. The
 * open databases are kept for the life of the process, by file (a test's app has files of its own).
 */
public final class GatheringDatabaseOpenHelper {

    /**
     * Stored in the database's user_version once the schema is built; a freshly created file
     * reports 0, which differs from this value and so triggers table creation.
     */
    static final int VERSION = 1;
    /**
     * The one key every gathering database is opened with; an existing file can only be read with
     * the same string it was created with, so changing this value affects every database already
     * on the device.
     */
    static final String PASSPHRASE = "gathering";

    /**
     * Run in array order inside one transaction by getDatabase. The statements have no IF NOT
     * EXISTS, so each one succeeds only on a file that lacks that table. Keys shape inserts:
     * social_objects rows are unique per (_id, kind), likes per (entity_id, kind) and
     * video_ratings per video_id, while join tables such as events_speakers have no key, so a
     * duplicate pair is stored twice.
     */
    static final String[] SCHEMA = {
            "CREATE TABLE attendees (_id INTEGER PRIMARY KEY, full_name TEXT, email TEXT, lead_code TEXT, photo_url TEXT, organization TEXT, job_title TEXT, biography TEXT, custom_fields TEXT, category_terms TEXT, badges TEXT, exhibitor_id INTEGER, staff INTEGER)",
            "CREATE TABLE social_objects (_id INTEGER, kind TEXT, feature_id INTEGER, resource_id INTEGER, resource_type TEXT, text TEXT, title TEXT, created_at TEXT, short_text TEXT, comment_count INTEGER, like_count INTEGER, approved INTEGER, author_id INTEGER, author_name TEXT, author_kind TEXT, author_link TEXT, author_photo_url TEXT, PRIMARY KEY (_id, kind))",
            "CREATE TABLE media_objects (_id INTEGER PRIMARY KEY, social_object_id INTEGER, original_image_url TEXT, small_image_url TEXT, image_aspect_ratio REAL, video_url TEXT)",
            "CREATE TABLE likes (_id INTEGER PRIMARY KEY, entity_id INTEGER, kind TEXT, removed_at TEXT, dirty_at TEXT, UNIQUE (entity_id, kind))",
            "CREATE TABLE pages (_id INTEGER PRIMARY KEY, feature_id INTEGER, body TEXT)",
            "CREATE TABLE events (_id INTEGER PRIMARY KEY, feature_id INTEGER, name TEXT, location_id INTEGER, starts_at TEXT, ends_at TEXT, day TEXT, day_name TEXT, day_time TEXT, category_terms TEXT, description TEXT, image_url TEXT, credits TEXT, reservable INTEGER, webinar_url TEXT, webinar_secret TEXT, check_in_code TEXT, check_in_type TEXT, check_in_starts_at TEXT, check_in_ends_at TEXT)",
            "CREATE TABLE locations (_id INTEGER PRIMARY KEY, name TEXT)",
            "CREATE TABLE speakers (_id INTEGER PRIMARY KEY, full_name TEXT, photo_url TEXT, circle_photo_url TEXT, featured_position INTEGER, kind TEXT, organization TEXT, job_title TEXT, biography TEXT, fields TEXT)",
            "CREATE TABLE events_speakers (event_id INTEGER, speaker_id INTEGER, position INTEGER)",
            "CREATE TABLE tracks (_id INTEGER PRIMARY KEY, track_id INTEGER, name TEXT, position INTEGER, color TEXT)",
            "CREATE TABLE events_tracks (event_id INTEGER, track_id INTEGER)",
            "CREATE TABLE surveys (_id INTEGER PRIMARY KEY, name TEXT)",
            "CREATE TABLE survey_questions (_id INTEGER PRIMARY KEY, survey_id INTEGER, position INTEGER, text TEXT, options TEXT)",
            "CREATE TABLE events_surveys (_id INTEGER PRIMARY KEY, event_id INTEGER, survey_id INTEGER)",
            "CREATE TABLE meetings_surveys (_id INTEGER PRIMARY KEY, meeting_id INTEGER, survey_id INTEGER)",
            "CREATE TABLE event_survey_responses (_id INTEGER PRIMARY KEY, survey_id INTEGER, event_id INTEGER, meeting_id INTEGER, question_id INTEGER, answer TEXT, dirty_at TEXT)",
            "CREATE TABLE videos (_id INTEGER PRIMARY KEY, feature_id INTEGER, name TEXT, subhead TEXT, description TEXT, thumbnail_url TEXT, average_rating REAL, playlist_url TEXT, media_url TEXT, media_uuid TEXT, media_secret TEXT)",
            "CREATE TABLE terms (_id INTEGER PRIMARY KEY, name TEXT)",
            "CREATE TABLE videos_terms (video_id INTEGER, term_id INTEGER)",
            "CREATE TABLE events_videos (event_id INTEGER, video_id INTEGER)",
            "CREATE TABLE infos (_id INTEGER PRIMARY KEY, feature_id INTEGER, name TEXT, icon_image_url TEXT, body TEXT)",
            "CREATE TABLE links (_id INTEGER PRIMARY KEY, feature_id INTEGER, resource_type TEXT, resource_id INTEGER, name TEXT, description TEXT, image_url TEXT, url TEXT)",
            "CREATE TABLE maps (_id INTEGER PRIMARY KEY, feature_id INTEGER, name TEXT, thumbnail_url TEXT, image_url TEXT)",
            "CREATE TABLE news_stories (_id INTEGER PRIMARY KEY, feature_id INTEGER, title TEXT, summary TEXT, body TEXT, published_at TEXT, terms TEXT, thumbnail_url TEXT, feature_image_url TEXT)",
            "CREATE TABLE polls (_id INTEGER PRIMARY KEY, feature_id INTEGER, name TEXT, url TEXT)",
            "CREATE TABLE tasks (_id INTEGER PRIMARY KEY, feature_id INTEGER, name TEXT, due_at TEXT, terms TEXT, description TEXT, done INTEGER, dirty_at TEXT)",
            "CREATE TABLE video_ratings (_id INTEGER PRIMARY KEY, video_id INTEGER UNIQUE, rating REAL, dirty_at TEXT)",
            "CREATE TABLE check_ins (_id INTEGER PRIMARY KEY, attendee_id INTEGER, kind TEXT, resource_id INTEGER, checked_in_at TEXT, dirty_at TEXT)",
            "CREATE TABLE my_credits (_id INTEGER PRIMARY KEY, event_name TEXT, amount REAL, awarded_at TEXT, credit_types TEXT)",
            "CREATE TABLE badges (_id INTEGER PRIMARY KEY, name TEXT, description TEXT, image_url TEXT)",
            "CREATE TABLE leaderboard (_id INTEGER PRIMARY KEY, position INTEGER)",
            "CREATE TABLE assigned_events (_id INTEGER PRIMARY KEY)",
            "CREATE TABLE tweets (_id INTEGER PRIMARY KEY, tweet_id INTEGER, profile_image_url TEXT, author_name TEXT, screen_name TEXT, text TEXT, time TEXT)",
            "CREATE TABLE messages (_id INTEGER PRIMARY KEY, author_id INTEGER, author_kind TEXT, sender_name TEXT, subject TEXT, sent_at TEXT, body TEXT)",
            "CREATE TABLE message_views (message_id INTEGER PRIMARY KEY)",
            "CREATE TABLE members (_id INTEGER PRIMARY KEY, image_url TEXT, full_name TEXT, email TEXT, organization TEXT, job_title TEXT, category_terms TEXT, family_fields TEXT, involvement_fields TEXT, personal_fields TEXT, professional_fields TEXT)",
            "CREATE TABLE exhibitors (_id INTEGER PRIMARY KEY, name TEXT, logo_url TEXT, sponsor_level TEXT, location_name TEXT, category_terms TEXT, description TEXT, fields TEXT, website_url TEXT, email TEXT, phone TEXT)",
            "CREATE TABLE exhibitors_videos (exhibitor_id INTEGER, video_id INTEGER)",
            "CREATE TABLE contacts (_id INTEGER PRIMARY KEY, owner_id INTEGER, attendee_id INTEGER, full_name TEXT, email TEXT, phone TEXT, organization TEXT, job_title TEXT, photo_url TEXT, note TEXT)",
            "CREATE TABLE leads (_id INTEGER PRIMARY KEY, owner_id INTEGER, full_name TEXT, email TEXT, phone TEXT, organization TEXT, job_title TEXT, note TEXT, custom_fields TEXT, scanned_at TEXT, dirty_at TEXT)",
    };

    /**
     * Read and written only inside the synchronized getDatabase, which is what keeps this plain
     * HashMap consistent across threads.
     */
    private static final Map<File, SQLiteDatabase> DATABASES = new HashMap<>();

    /**
     * The returned object is shared with every later caller through the cache, so closing it would
     * leave a closed instance cached for the next call.
     */
    public static synchronized SQLiteDatabase getDatabase(Context context, long gatheringId) {
        // Gathering 42, for example, maps to gathering_42.db under this context's database
        // directory.
        File file = context.getDatabasePath("gathering_" + gatheringId + ".db");
        SQLiteDatabase database = DATABASES.get(file);
        if (database == null) {
            // The SQLCipher native libraries must be loaded before the first open; this runs again
            // for each newly opened file, not just once per process.
            SQLiteDatabase.loadLibs(context);
            database = SQLiteDatabase.openOrCreateDatabase(file, PASSPHRASE);
            // A new file reports version 0 and so gets the full schema; a file already stamped
            // with VERSION skips creation.
            if (database.getVersion() != VERSION) {
                // The transaction makes creation all or nothing. If any statement throws,
                // endTransaction rolls back without the version stamp, the exception leaves before
                // the put, and the next call retries on a file still at version 0.
                database.beginTransaction();
                try {
                    for (String statement : SCHEMA) {
                        database.execSQL(statement);
                    }
                    database.setVersion(VERSION);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
            // The instance is cached only after the schema step succeeds, so a failed build is
            // never served from the cache.
            DATABASES.put(file, database);
        }
        return database;
    }
}
