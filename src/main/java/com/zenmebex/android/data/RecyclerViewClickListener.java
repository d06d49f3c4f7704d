package com.zenmebex.android.data;

import android.view.View;

/**
 * Receives clicks from list rows: the tapped view and its adapter position.
 */
public interface RecyclerViewClickListener {
  void onClick(View view, int position);
}
