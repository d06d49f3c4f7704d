/*
 * Stand-in for SQLCipher's net.sqlcipher.DatabaseUtils: only InsertHelper, which writes rows into
 * one table of the stand-in net.sqlcipher.database.SQLiteDatabase.
 */
package net.sqlcipher;

import android.content.ContentValues;

import net.sqlcipher.database.SQLiteDatabase;

public class DatabaseUtils {

    public static class InsertHelper {

        private final SQLiteDatabase db;
        private final String table;

        public InsertHelper(SQLiteDatabase db, String table) {
            this.db = db;
            this.table = table;
        }

        public long insert(ContentValues values) {
            return db.insert(table, null, values);
        }

        public long replace(ContentValues values) {
            return db.replace(table, null, values);
        }

        public void close() {
        }
    }
}
