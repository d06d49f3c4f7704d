/*
 * Base RecyclerView adapter that serves rows from a Cursor. Subclasses bind one row at a time,
 * while swapCursor replaces the data and animates differences by _id through CursorDiffCallback.
 */
package com.zenmebex.android.data;

import android.database.Cursor;
import android.provider.BaseColumns;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewCursorAdapter<VH extends RecyclerView.ViewHolder> extends
    RecyclerView.Adapter<VH> {

  private Cursor cursor;
  private int rowIDColumn = -1;

  public RecyclerViewCursorAdapter() {
    super();
    // With stable ids, getItemId must return each row's _id.
    setHasStableIds(true);
  }

  public abstract void onBindViewHolder(VH holder, Cursor cursor);

  public Cursor getCursor() {
    return cursor;
  }

  public Cursor swapCursor(Cursor newCursor) {
    if (newCursor == cursor) {
      // Returning null keeps a caller from closing the cursor that is still in use.
      return null;
    }
    final Cursor oldCursor = cursor;
    cursor = newCursor;

    if (newCursor != null) {
      // Throws if the new cursor has no _id column. It is set before dispatching, so ids read
      // during the update come from the new cursor.
      rowIDColumn = newCursor.getColumnIndexOrThrow(BaseColumns._ID);
      DiffUtil.calculateDiff(new CursorDiffCallback(newCursor, oldCursor)).dispatchUpdatesTo(this);
    } else {
      rowIDColumn = -1;
      notifyDataSetChanged();
    }

    // The old cursor is not closed here; the caller owns it.
    return oldCursor;
  }

  @Override
  public int getItemCount() {
    if (cursor != null) {
      return cursor.getCount();
    }
    return 0;
  }

  @Override
  public long getItemId(int position) {
    if (cursor != null && cursor.moveToPosition(position)) {
      return cursor.getLong(rowIDColumn);
    }
    return -1;
  }

  @Override
  public void onBindViewHolder(VH holder, int position) {
    if (cursor == null) {
      throw new IllegalStateException("this should only be called when the cursor is not null");
    }
    // Positions the shared cursor so that the abstract overload reads the columns of the bound
    // row.
    if (!cursor.moveToPosition(position)) {
      throw new IllegalStateException("couldn't move cursor to position " + position);
    }
    onBindViewHolder(holder, cursor);
  }

}
