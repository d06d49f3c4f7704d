package com.zenmebex.android.data.providers;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.zenmebex.android.data.GatheringDatabaseOpenHelper;
import com.zenmebex.android.data.QueryExecution;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * A provider of one table of each gathering's database. Its URIs are
 * content://&lt;authority&gt;/gatherings/&lt;gathering id&gt;/&lt;table&gt; (match code 1, the rows) and
 * .../&lt;table&gt;/&lt;id&gt; (match code 2, the row with that _id); a "limit" query parameter caps
 * the rows a query returns.
 */
public abstract class AbstractProvider extends ContentProvider {

    static final int ROWS = 1;
    static final int ROW = 2;

    abstract UriMatcher getUriMatcher();

    abstract String getPrimaryTableName();

    @Override
    public boolean onCreate() {
        return true;
    }

    ContentResolver getContentResolver() {
        return getContext().getContentResolver();
    }

    long getGatheringId(Uri uri) {
        return Long.parseLong(uri.getPathSegments().get(1));
    }

    SQLiteDatabase getDatabase(long gatheringId) {
        return GatheringDatabaseOpenHelper.getDatabase(getContext(), gatheringId);
    }

    private int match(Uri uri) {
        int matchCode = getUriMatcher().match(uri);
        if (matchCode == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        return matchCode;
    }

    /**
     * Lets a provider join other tables or narrow the rows; the row of a code 2 URI is already
     * selected.
     */
    void prepareQuery(QueryExecution query) {
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int matchCode = match(uri);
        QueryExecution query = new QueryExecution(getPrimaryTableName(), projection, selection, selectionArgs, sortOrder);
        if (matchCode == ROW) {
            query.appendSelection(getPrimaryTableName() + "." + BaseColumns._ID + " = ?", uri.getLastPathSegment());
        }
        query.setLimit(uri.getQueryParameter("limit"));
        prepareQuery(query);
        Cursor cursor = query.execute(getDatabase(getGatheringId(uri)));
        cursor.setNotificationUri(getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int matchCode = match(uri);
        long id = insert(matchCode, uri, values);
        return id > 0 ? notifyInserted(matchCode, uri, id) : null;
    }

    long insert(int matchCode, Uri uri, ContentValues values) {
        if (matchCode != ROWS) {
            throw new IllegalArgumentException("Unsupported URI for insertion: " + uri);
        }
        return getDatabase(getGatheringId(uri)).insert(getPrimaryTableName(), null, values);
    }

    long replace(int matchCode, Uri uri, ContentValues values) {
        if (matchCode != ROWS) {
            throw new IllegalArgumentException("Unsupported URI for insertion: " + uri);
        }
        return getDatabase(getGatheringId(uri)).replace(getPrimaryTableName(), null, values);
    }

    Uri notifyInserted(int matchCode, Uri uri, long id) {
        notifyChange(matchCode, uri);
        return ContentUris.withAppendedId(uri, id);
    }

    void notifyChange(int matchCode, Uri uri) {
        getContentResolver().notifyChange(uri, null);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        int matchCode = match(uri);
        int count = bulkInsert(matchCode, uri, values);
        if (count > 0) {
            notifyChange(matchCode, uri);
        }
        return count;
    }

    /**
     * Whether the rows that wait for upload (dirty_at set) outlast the server's copies: the
     * provider keeps them out of a deletion (addDirtyAtCondition) and out of a bulk insert.
     */
    boolean keepsDirtyRows() {
        return false;
    }

    /**
     * Replaces rows with the same key, so that loading a resource again updates its rows. Where
     * the provider keeps dirty rows, the sync's deletion left only those, so a row that meets
     * one is dropped.
     */
    int bulkInsert(int matchCode, Uri uri, ContentValues[] values) {
        SQLiteDatabase db = getDatabase(getGatheringId(uri));
        int count = 0;
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                long id = keepsDirtyRows() ? db.insertWithOnConflict(getPrimaryTableName(), null, value, SQLiteDatabase.CONFLICT_IGNORE)
                        : replace(matchCode, uri, value);
                if (id != -1) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int matchCode = match(uri);
        QueryExecution where = rowSelection(matchCode, uri, selection, selectionArgs);
        int count = getDatabase(getGatheringId(uri)).update(getPrimaryTableName(), values, where.getSelection(), where.getSelectionArgs());
        if (count > 0) {
            notifyChange(matchCode, uri);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int matchCode = match(uri);
        QueryExecution where = rowSelection(matchCode, uri, selection, selectionArgs);
        int count = getDatabase(getGatheringId(uri)).delete(getPrimaryTableName(), where.getSelection(), where.getSelectionArgs());
        if (count > 0) {
            notifyChange(matchCode, uri);
        }
        return count;
    }

    private QueryExecution rowSelection(int matchCode, Uri uri, String selection, String[] selectionArgs) {
        QueryExecution where = new QueryExecution(getPrimaryTableName(), null, selection, selectionArgs, null);
        if (matchCode == ROW) {
            where.appendSelection(BaseColumns._ID + " = ?", uri.getLastPathSegment());
        }
        return where;
    }

    /**
     * Keeps rows that still wait for upload (dirty_at set) out of a deletion.
     */
    String addDirtyAtCondition(String selection) {
        return TextUtils.isEmpty(selection) ? "dirty_at IS NULL" : "dirty_at IS NULL AND (" + selection + ")";
    }

    @Override
    public String getType(Uri uri) {
        String kind = match(uri) == ROW ? ContentResolver.CURSOR_ITEM_BASE_TYPE : ContentResolver.CURSOR_DIR_BASE_TYPE;
        return kind + "/vnd.zenmebex." + getPrimaryTableName();
    }
}
