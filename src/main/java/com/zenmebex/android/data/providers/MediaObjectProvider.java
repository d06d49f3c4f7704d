/*
 * Serves one gathering's media objects table through AbstractProvider. Single inserts go through
 * replace and notify on success. Bulk inserts replace every row inside one transaction.
 * SocialObjectMapping writes the column keys defined here.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.net.Uri;

import net.sqlcipher.DatabaseUtils;
import net.sqlcipher.database.SQLiteDatabase;

public class MediaObjectProvider extends AbstractProvider {
  public static String AUTHORITY = "org.socra.gd.annualconf2017.MediaObjectProvider";
  public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/media_objects", ROWS);
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/media_objects/#", ROW);
  }

  public static Uri getContentUri(long gatheringId) {
    return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/gatherings/" + gatheringId + "/media_objects");
  }

  public static Uri getContentUri(long gatheringId, long mediaObjectId) {
    return ContentUris.withAppendedId(getContentUri(gatheringId), mediaObjectId);
  }

  public interface TableName {
    static final String MEDIA_OBJECT = "media_objects";
  }

  public interface Column {
    /**
     * Type: INTEGER
     */
    static final String SOCIAL_OBJECT_ID = "social_object_id";
    /**
     * Type: TEXT
     */
    static final String FULL_SIZE_IMAGE_URL = "original_image_url";
    /**
     * Type: TEXT
     */
    static final String CONTENT_SIZE_IMAGE_URL = "small_image_url";
    /**
     * Type: REAL
     */
    static final String ASPECT_RATIO = "image_aspect_ratio";
    /**
     * Type: TEXT
     */
    static final String VIDEO_URL = "video_url";
  }

  @Override
  UriMatcher getUriMatcher() {
    return URI_MATCHER;
  }

  /**
   * Uses replace so that re-syncing an existing id overwrites the row. A non-positive id skips the
   * notification and returns null.
   */
  public Uri insert(Uri uri, ContentValues values) {
    int matchCode = getUriMatcher().match(uri);
    long id = replace(matchCode, uri, values);
    return id > 0 ? notifyInserted(matchCode, uri, id) : null;
  }

  @Override
  int bulkInsert(int matchCode, Uri uri, ContentValues[] values) {
    switch (matchCode) {
      case ROWS:
        long gatheringId = getGatheringId(uri);
        SQLiteDatabase db = getDatabase(gatheringId);
        // The helper is bound to this gathering's database and table, and it is closed in the
        // finally block whatever happens.
        DatabaseUtils.InsertHelper insertHelper = new DatabaseUtils.InsertHelper(db, getPrimaryTableName());

        db.beginTransaction();
        int count;
        try {
          // Each row is replaced inside one transaction, so either all rows land or none do. An
          // exception skips setTransactionSuccessful, and endTransaction then rolls back.
          for (ContentValues cv : values) {
            insertHelper.replace(cv);
          }
          // The count is the number of input values, not a per-row success tally. An empty array
          // returns 0.
          count = values.length;
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
          insertHelper.close();
        }
        return count;
      default:
        throw new IllegalArgumentException("Unsupported URI for insertion: " + uri);
    }
  }

  String getPrimaryTableName() {
    return TableName.MEDIA_OBJECT;
  }

}
