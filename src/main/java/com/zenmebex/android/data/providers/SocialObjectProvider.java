/*
 * Exposes each gathering's social_objects table through content URIs of the form
 * gatherings/<id>/social_objects and gatherings/<id>/social_objects/<row id>. The base provider
 * does the shared work through the matcher and table name given here. Single and bulk inserts both
 * go through replace rather than a plain insert. Columns offers two interchangeable select
 * expressions for a liked column.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.net.Uri;
import android.provider.BaseColumns;

import net.sqlcipher.DatabaseUtils;
import net.sqlcipher.database.SQLiteDatabase;

public class SocialObjectProvider extends AbstractProvider {

	public static String AUTHORITY = "org.socra.gd.annualconf2017.SocialObjectProvider";
	public static UriMatcher URI_MATCHER;

	static {
		URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
		URI_MATCHER.addURI(AUTHORITY, "gatherings/#/social_objects", ROWS);
		URI_MATCHER.addURI(AUTHORITY, "gatherings/#/social_objects/#", ROW);
	}

	@Override
	UriMatcher getUriMatcher() {
		return URI_MATCHER;
	}

	public static Uri getContentUri(long gatheringId) {
		return Uri.parse("content://" + AUTHORITY + "/gatherings/" + gatheringId + "/social_objects");
	}

	/**
	 * Appends the row id, giving gatherings/<g>/social_objects/<id>, which the ROW pattern
	 * matches.
	 */
	public static Uri getContentUri(long gatheringId, long recordId) {
		return ContentUris.withAppendedId(getContentUri(gatheringId), recordId);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		final int matchId = getUriMatcher().match(uri);
		// A non-positive id is taken as failure and returns null, with no change notification.
		final long id =  replace(matchId, uri, values);

		if (id > 0) {
			return notifyInserted(matchId, uri, id);
		} else {
			return null;
		}
	}

	@Override
	int bulkInsert(int matchId, Uri uri, ContentValues[] values) {
		// Only the collection URI accepts a batch; a single-row URI throws.
		switch (matchId) {
			case ROWS: break;
			default: throw new IllegalArgumentException("Unsupported URI for insertion: " + uri);
		}

		// The gathering id in the path picks the database, so gatherings/7/social_objects writes
		// into the database returned for 7.
		long gatheringId = getGatheringId(uri);
		final SQLiteDatabase db = getDatabase(gatheringId);
		final DatabaseUtils.InsertHelper inserter = new DatabaseUtils.InsertHelper(db, getPrimaryTableName());
		int numInserted = values.length;

		// One transaction covers the whole batch. If any replace throws, endTransaction runs
		// without setTransactionSuccessful and none of the rows are kept. The helper is closed
		// either way.
		db.beginTransaction();
		try {
			for (ContentValues value: values) {
				inserter.replace(value);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			inserter.close();
		}

		// Reports how many rows were handed in, not how many the replace calls changed; an empty
		// array returns 0.
		return numInserted;
	}

	@Override
	String getPrimaryTableName() {
		return "social_objects";
	}

	public interface Columns extends BaseColumns {
		/**
		 * Correlated subquery that yields the entity_id of a like row with this object's _id and
		 * kind and no removed_at, else NULL. For example, object 5 with such a like gives liked =
		 * 5.
		 */
		String LIKED = "(SELECT entity_id FROM likes WHERE likes.removed_at IS NULL AND likes.entity_id = social_objects._id AND likes.kind = social_objects.kind LIMIT 1) AS liked";
		/**
		 * Yields the same liked column as the constant 0, for queries that leave the likes table
		 * out.
		 */
		String NOT_LIKED = "0 AS liked";
	}
}
