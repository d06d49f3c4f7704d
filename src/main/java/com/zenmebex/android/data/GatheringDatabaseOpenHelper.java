package com.zenmebex.android.data;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

/**
 * One encrypted database per gathering, created with every table the app reads or writes. The
 * open databases are kept for the life of the process.
 */
public final class GatheringDatabaseOpenHelper {

    static final int VERSION = 1;
    static final String PASSPHRASE = "gathering";

    static final String[] SCHEMA = {
            "CREATE TABLE attendees (_id INTEGER PRIMARY KEY, full_name TEXT, email TEXT, lead_code TEXT, photo_url TEXT)",
    };

    private static final Map<Long, SQLiteDatabase> DATABASES = new HashMap<>();

    public static synchronized SQLiteDatabase getDatabase(Context context, long gatheringId) {
        SQLiteDatabase database = DATABASES.get(gatheringId);
        if (database == null) {
            SQLiteDatabase.loadLibs(context);
            database = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("gathering_" + gatheringId + ".db"), PASSPHRASE);
            if (database.getVersion() != VERSION) {
                database.beginTransaction();
                try {
                    for (String statement : SCHEMA) {
                        database.execSQL(statement);
                    }
                    database.setVersion(VERSION);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
            DATABASES.put(gatheringId, database);
        }
        return database;
    }
}
