/*
 * Serves a gathering's events_speakers rows, each joined to its speakers row, under one list URI,
 * and tells observers of the gathering's events to reload whenever these rows change.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentResolver;
import android.content.UriMatcher;
import android.net.Uri;

import com.zenmebex.android.data.QueryExecution;

/**
 * The speakers of events: each events_speakers row joined to its speakers row.
 */
public class EventSpeakerProvider extends AbstractProvider {

  public static String AUTHORITY = "org.socra.gd.annualconf2017.EventSpeakerProvider";
  public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
  static {
    // Only the list path is registered, so a URI with a trailing row id gets no match here.
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/events_speakers", ROWS);
  }

  public static Uri getContentUri(long gatheringId) {
    return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/gatherings/" + gatheringId + "/events_speakers");
  }

  @Override UriMatcher getUriMatcher() {
    return URI_MATCHER;
  }

  @Override void prepareQuery(QueryExecution query) {
    super.prepareQuery(query);
    // Runs after the inherited preparation, so the speakers join is added on top of whatever that
    // sets up.
    query.appendJoin("speakers", "events_speakers.speaker_id = speakers._id");
  }

  @Override void notifyChange(int matchCode, Uri uri) {
    super.notifyChange(matchCode, uri);
    // EventListFragment builds its speaker_names column from events_speakers but loads through
    // EventProvider's URI, so this second notification is what refreshes those speaker lines.
    getContentResolver().notifyChange(EventProvider.getContentUri(getGatheringId(uri)), null);
  }

  String getPrimaryTableName() {
    return "events_speakers";
  }
}
