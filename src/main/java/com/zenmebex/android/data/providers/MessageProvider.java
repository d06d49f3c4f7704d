/*
 * Serves a gathering's messages rows joined to their message_views rows, by list or by id;
 * MessageViewProvider notifies this provider's list URI, so message lists reload when view rows
 * change.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.UriMatcher;
import android.net.Uri;

import com.zenmebex.android.data.QueryExecution;

public class MessageProvider extends AbstractProvider {
  public static String AUTHORITY = "org.socra.gd.annualconf2017.MessageProvider";
  public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/messages", ROWS);
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/messages/#", ROW);
  }

  public static Uri getContentUri(long gatheringId) {
    return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/gatherings/" + gatheringId + "/messages");
  }

  public static Uri getContentUri(long gatheringId, int limit) {
    // Adds a limit query parameter: (7, 20) gives .../gatherings/7/messages?limit=20. UriMatcher
    // looks at the path only, so this still matches ROWS.
    return getContentUri(gatheringId).buildUpon().appendQueryParameter("limit", String.valueOf(limit)).build();
  }

  @Override
  void prepareQuery(QueryExecution query) {
    // The inherited prepareQuery is not called first, so this join is the only preparation; each
    // message pairs with the message_views rows whose message_id is its _id.
    query.appendJoin("message_views", "message_views.message_id = messages._id");
  }

  @Override
  UriMatcher getUriMatcher() {
    return URI_MATCHER;
  }

  String getPrimaryTableName() {
    return "messages";
  }
}
