/*
 * Compares two database cursors for DiffUtil, matching rows by their _id column, so a
 * cursor-backed adapter gets insert, remove and move notifications instead of a full refresh.
 */
package com.zenmebex.android.data;

import android.database.Cursor;

import androidx.recyclerview.widget.DiffUtil;

class CursorDiffCallback extends DiffUtil.Callback {
  private final Cursor newCursor;
  private final Cursor oldCursor;

  public CursorDiffCallback(Cursor newCursor, Cursor oldCursor) {
    this.newCursor = newCursor;
    this.oldCursor = oldCursor;
  }

  @Override
  public int getOldListSize() {
    // A null cursor counts as an empty list, so DiffUtil never asks areItemsTheSame about
    // positions in it.
    return oldCursor != null ? oldCursor.getCount() : 0;
  }

  @Override
  public int getNewListSize() {
    return newCursor != null ? newCursor.getCount() : 0;
  }

  @Override
  public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    // Moves both cursors as a side effect, so each is left at the last position compared.
    oldCursor.moveToPosition(oldItemPosition);
    newCursor.moveToPosition(newItemPosition);

    return oldCursor.getLong(oldCursor.getColumnIndex("_id"))
        == newCursor.getLong(newCursor.getColumnIndex("_id"));
  }

  @Override
  public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    // Matched rows are never reported as changed, so only inserts, removals and moves are
    // dispatched.
    return true;
  }

  @Override
  public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
    return super.getChangePayload(oldItemPosition, newItemPosition);
  }
}
