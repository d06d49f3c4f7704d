/*
 * Maps gatherings/<id>/tracks and gatherings/<id>/tracks/<row id> onto the tracks table through
 * the shared base provider, and names that table's columns with a table prefix.
 */
package com.zenmebex.android.data.providers;

import android.content.UriMatcher;
import android.net.Uri;
import android.provider.BaseColumns;

public class TrackProvider extends AbstractProvider {
	public static String AUTHORITY = "org.socra.gd.annualconf2017.TrackProvider";
	public static UriMatcher URI_MATCHER;

	static {
		URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
		URI_MATCHER.addURI(AUTHORITY, "gatherings/#/tracks", ROWS);
		URI_MATCHER.addURI(AUTHORITY, "gatherings/#/tracks/#", ROW);
	}

	@Override
	UriMatcher getUriMatcher() {
		return URI_MATCHER;
	}

	/**
	 * Only the collection URI is built here; the ROW pattern matches this path with a row id
	 * appended.
	 */
	public static Uri getContentUri(long gatheringId) {
		return Uri.parse("content://" + AUTHORITY + "/gatherings/" + gatheringId + "/tracks");
	}

	@Override
	String getPrimaryTableName() {
		return "tracks";
	}

	public interface Columns extends BaseColumns {
		String TRACK_ID = "tracks.track_id";
		String NAME = "tracks.name";
		String POSITION = "tracks.position";
		String COLOR = "tracks.color";
		/**
		 * Redeclares the BaseColumns _ID with the table prefix, so a query that also reads another
		 * table with an _id column still resolves it to tracks.
		 */
		String _ID = "tracks._id";
	}
}
