/*
 * Maps a TabBarActivity to a new TabBarActivity_ViewBinding, which fills in its views.
 */
package com.zenmebex.android.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TabBarActivity_ViewBinder implements ViewBinder<TabBarActivity> {
  @Override
  public Unbinder bind(Finder finder, TabBarActivity target, Object source) {
    return new TabBarActivity_ViewBinding<>(target, finder, source);
  }

}
