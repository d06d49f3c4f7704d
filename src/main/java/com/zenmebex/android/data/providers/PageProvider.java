/*
 * Serves one gathering's pages table through AbstractProvider, for collection and single-row URIs.
 * The column keys are the ones PageMapping.Record writes, and all other behaviour comes from the
 * base class.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.UriMatcher;
import android.net.Uri;

public class PageProvider extends AbstractProvider {
  public static String AUTHORITY = "org.socra.gd.annualconf2017.PageProvider";
  public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/pages", ROWS);
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/pages/#", ROW);
  }

  public static Uri getContentUri(long gatheringId) {
    return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/gatherings/" + gatheringId + "/pages");
  }

  /**
   * Appends the id to the collection URI, so gathering 5 and page 12 give
   * ".../gatherings/5/pages/12", which matches the ROW pattern.
   */
  public static Uri getContentUri(long gatheringId, long id) {
    return ContentUris.withAppendedId(getContentUri(gatheringId), id);
  }

  public interface TableName {
    static final String PAGE = "pages";
  }

  public interface Column {
    /**
     * Type: INTEGER
     */
    static final String FEATURE_ID = "feature_id";
    /**
     * Type: TEXT
     */
    static final String BODY = "body";
  }

  @Override
  UriMatcher getUriMatcher() {
    return URI_MATCHER;
  }

  String getPrimaryTableName() {
    return TableName.PAGE;
  }

}
