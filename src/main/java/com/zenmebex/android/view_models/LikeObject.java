/*
 * Copies the entity id, kind, removed_at and dirty_at columns of a cursor's current row, so the
 * cursor must already be positioned on that row.
 */
package com.zenmebex.android.view_models;

import android.database.Cursor;

public class LikeObject {

    String kind;
    Integer entityId;
    String removedAt;
    String dirtyAt;

    public LikeObject(Cursor cursor) {
        entityId = cursor.getInt(cursor.getColumnIndex("entity_id"));
        kind = cursor.getString(cursor.getColumnIndex("kind"));
        removedAt = cursor.getString(cursor.getColumnIndex("removed_at"));
        dirtyAt = cursor.getString(cursor.getColumnIndex("dirty_at"));
    }


}
