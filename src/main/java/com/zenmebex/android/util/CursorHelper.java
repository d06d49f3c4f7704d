package com.zenmebex.android.util;

import android.database.Cursor;

/**
 * Reads the current row of a cursor by column name.
 */
public class CursorHelper {

    private final Cursor cursor;

    public CursorHelper(Cursor cursor) {
        this.cursor = cursor;
    }

    /**
     * Null for SQL NULL or a column the cursor lacks.
     */
    public String getString(String column) {
        int index = cursor.getColumnIndex(column);
        return index >= 0 && !cursor.isNull(index) ? cursor.getString(index) : null;
    }

    public long getLong(String column) {
        int index = cursor.getColumnIndex(column);
        return index >= 0 ? cursor.getLong(index) : 0;
    }

    public boolean getBoolean(String column) {
        return getLong(column) != 0;
    }
}
