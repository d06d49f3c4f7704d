/*
 * Runs a given Runnable 5000 ms after postDelayed, on the calling thread's Handler; postDelayed
 * must precede cancelDelayedRunnable.
 */
package com.zenmebex.android.widget;

import android.os.Handler;

class DelayedFadeHandler {

  private Handler handler;
  private Runnable runnable;

  public DelayedFadeHandler(Runnable runnable) {
    this.runnable = runnable;
  }

  void postDelayed() {
    this.handler = new Handler();
    handler.postDelayed(runnable, 5000);
  }

  void cancelDelayedRunnable() {
    handler.removeCallbacks(runnable);
  }
}
