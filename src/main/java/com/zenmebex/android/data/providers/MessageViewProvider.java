/*
 * Serves a gathering's message_views rows by list or by id, and after each change notifies the
 * messages list URI as well as its own.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentResolver;
import android.content.UriMatcher;
import android.net.Uri;

public class MessageViewProvider extends AbstractProvider {
  public static String AUTHORITY = "org.socra.gd.annualconf2017.MessageViewProvider";
  public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/message_views", ROWS);
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/message_views/#", ROW);
  }

  public static Uri getContentUri(long gatheringId) {
    return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/gatherings/" + gatheringId + "/message_views");
  }

  @Override
  void notifyChange(int matchCode, Uri uri) {
    super.notifyChange(matchCode, uri);
    // MessageProvider joins message_views into every messages query, so message lists would show
    // stale view data without this notification.
    getContentResolver().notifyChange(MessageProvider.getContentUri(getGatheringId(uri)), null);
  }

  @Override
  UriMatcher getUriMatcher() {
    return URI_MATCHER;
  }

  String getPrimaryTableName() {
    return "message_views";
  }
}
