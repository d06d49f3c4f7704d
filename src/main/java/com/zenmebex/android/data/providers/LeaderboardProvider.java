/*
 * Serves a gathering's leaderboard rows, each joined to an attendees row, under a single list URI.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentResolver;
import android.content.UriMatcher;
import android.net.Uri;

import com.zenmebex.android.data.QueryExecution;

public class LeaderboardProvider extends AbstractProvider {
  public static String AUTHORITY = "org.socra.gd.annualconf2017.LeaderboardProvider";
  public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    // Only the list path is registered; no per-row URI exists.
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/leaderboard", ROWS);
  }

  public static Uri getContentUri(long gatheringId) {
    return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/gatherings/" + gatheringId + "/leaderboard");
  }

  /**
   * A leaderboard row is an attendee's place; the attendee's columns come with it.
   */
  @Override
  void prepareQuery(QueryExecution query) {
    // The inherited prepareQuery is not run first, so this join is the only preparation added
    // here.
    query.appendJoin("attendees", "attendees._id = leaderboard._id");
  }

  @Override
  UriMatcher getUriMatcher() {
    return URI_MATCHER;
  }

  String getPrimaryTableName() {
    return "leaderboard";
  }
}
