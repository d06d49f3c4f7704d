/*
 * Serves a gathering's exhibitors_videos rows joined to their videos rows under a single list URI;
 * everything but the join and the table name is inherited.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentResolver;
import android.content.UriMatcher;
import android.net.Uri;

import com.zenmebex.android.data.QueryExecution;

/**
 * The videos of exhibitors: rows of exhibitors_videos joined with their videos.
 */
public class ExhibitorVideoProvider extends AbstractProvider {
  public static String AUTHORITY = "org.socra.gd.annualconf2017.ExhibitorVideoProvider";
  public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    // Only the list path is registered, and no per-row builder exists.
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/exhibitors_videos", ROWS);
  }

  public static Uri getContentUri(long gatheringId) {
    return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/gatherings/" + gatheringId + "/exhibitors_videos");
  }

  @Override
  UriMatcher getUriMatcher() {
    return URI_MATCHER;
  }

  @Override
  void prepareQuery(QueryExecution query) {
    // The inherited prepareQuery is not called first, unlike in EventSpeakerProvider, so this join
    // is the whole of the preparation; each exhibitors_videos row pairs with the videos row whose
    // _id equals its video_id.
    query.appendJoin("videos", "exhibitors_videos.video_id = videos._id");
  }

  String getPrimaryTableName() {
    return "exhibitors_videos";
  }
}
