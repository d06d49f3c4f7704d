/*
 * Maps gatherings/<id>/videos_terms onto the videos_terms table. Only the collection pattern is
 * registered, so a path with a row id gets no match.
 */
package com.zenmebex.android.data.providers;

import android.content.UriMatcher;
import android.net.Uri;

public class VideoTermProvider extends AbstractProvider {

    public static String AUTHORITY = "org.socra.gd.annualconf2017.VideoTermProvider";
    public static UriMatcher URI_MATCHER;

	static {
		URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
		URI_MATCHER.addURI(AUTHORITY, "gatherings/#/videos_terms", ROWS);
    }

	public static Uri getContentUri(long gatheringId) {
		return Uri.parse("content://"+AUTHORITY+"/gatherings/"+gatheringId+"/videos_terms");
    }

	@Override
	UriMatcher getUriMatcher() {
		return URI_MATCHER;
    }

	@Override
	void notifyChange(int matchId, Uri uri) {
		super.notifyChange(matchId, uri);
		getContentResolver().notifyChange(VideoProvider.getContentUri(getGatheringId(uri)), null);
    }

	@Override
	String getPrimaryTableName() {
		return "videos_terms";
    }
}
