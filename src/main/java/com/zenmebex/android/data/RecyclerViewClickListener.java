package com.zenmebex.android.data;

import android.view.View;

/**
 * Receives clicks from list rows: the tapped view and an int row value.
 */
public interface RecyclerViewClickListener {
  void onClick(View view, int rowId);
}
