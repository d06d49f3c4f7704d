/*
 * Serves one gathering's event-to-video link rows through AbstractProvider. Only the collection
 * URI is registered. Each query joins in the videos table, so results carry video columns
 * alongside the link.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentResolver;
import android.content.UriMatcher;
import android.net.Uri;
import android.provider.BaseColumns;

import com.zenmebex.android.data.QueryExecution;

public class EventVideoProvider extends AbstractProvider {

  public static String AUTHORITY = "org.socra.gd.annualconf2017.EventVideoProvider";
  public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
  static {
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/events_videos", ROWS);
  }

  private interface TableName {
    static final String EVENT_VIDEO = "events_videos";
    static final String VIDEO = "videos";
  }

  public interface Column {
    /**
     * Type: INTEGER
     */
    static final String VIDEO_ID = "video_id";
  }

  public static Uri getContentUri(long gatheringId) {
    return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/gatherings/" + gatheringId + "/events_videos");
  }

  @Override UriMatcher getUriMatcher() {
    return URI_MATCHER;
  }

  @Override void prepareQuery(QueryExecution query) {
    super.prepareQuery(query);
    // Joins on events_videos.video_id = videos._id, so each link row is matched with its video
    // record.
    query.appendJoin(TableName.VIDEO, TableName.EVENT_VIDEO + "." + Column.VIDEO_ID + " = " + TableName.VIDEO + "." + BaseColumns._ID);
  }

  String getPrimaryTableName() {
    return TableName.EVENT_VIDEO;
  }
}
