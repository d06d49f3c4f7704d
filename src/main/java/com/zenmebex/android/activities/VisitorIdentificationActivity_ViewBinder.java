/*
 * Maps a VisitorIdentificationActivity to a new VisitorIdentificationActivity_ViewBinding, which
 * binds its views and button clicks.
 */
package com.zenmebex.android.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VisitorIdentificationActivity_ViewBinder implements ViewBinder<VisitorIdentificationActivity> {
  @Override
  public Unbinder bind(Finder finder, VisitorIdentificationActivity target, Object source) {
    return new VisitorIdentificationActivity_ViewBinding<>(target, finder, source);
  }

}
