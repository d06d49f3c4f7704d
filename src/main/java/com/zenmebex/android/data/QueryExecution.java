package com.zenmebex.android.data;

import android.database.Cursor;
import android.text.TextUtils;

import net.sqlcipher.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One SELECT on a provider's primary table, which the provider may widen with joins, conditions
 * and a row limit before it runs. The sort order passes through as given (callers may end it with
 * "LIMIT n").
 */
public class QueryExecution {

    private final String table;
    private final String[] projection;
    private final StringBuilder joins = new StringBuilder();
    private final List<String> selections = new ArrayList<>();
    private final List<String> selectionArgs = new ArrayList<>();
    private final String sortOrder;
    private String limit;

    public QueryExecution(String table, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        this.table = table;
        this.projection = projection;
        this.sortOrder = sortOrder;
        appendSelection(selection, selectionArgs);
    }

    public String getTable() {
        return table;
    }

    public void appendJoin(String table, String on) {
        joins.append(" LEFT JOIN ").append(table).append(" ON ").append(on);
    }

    public void appendSelection(String selection, String... args) {
        if (!TextUtils.isEmpty(selection)) {
            selections.add("(" + selection + ")");
        }
        if (args != null) {
            selectionArgs.addAll(Arrays.asList(args));
        }
    }

    /**
     * The conditions joined with AND, or null when there is none.
     */
    public String getSelection() {
        return selections.isEmpty() ? null : TextUtils.join(" AND ", selections);
    }

    public String[] getSelectionArgs() {
        return selectionArgs.toArray(new String[0]);
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public Cursor execute(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("SELECT ")
                .append(projection != null ? TextUtils.join(", ", projection) : table + ".*")
                .append(" FROM ").append(table).append(joins);
        if (!selections.isEmpty()) {
            sql.append(" WHERE ").append(getSelection());
        }
        if (!TextUtils.isEmpty(sortOrder)) {
            sql.append(" ORDER BY ").append(sortOrder);
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        }
        return db.rawQuery(sql.toString(), getSelectionArgs());
    }
}
