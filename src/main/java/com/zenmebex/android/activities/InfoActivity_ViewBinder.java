/*
 * Butter Knife entry point for InfoActivity: bind builds the matching ViewBinding, which does the
 * view lookups, and returns it as the Unbinder.
 */
package com.zenmebex.android.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InfoActivity_ViewBinder implements ViewBinder<InfoActivity> {
  @Override
  public Unbinder bind(Finder finder, InfoActivity target, Object source) {
    return new InfoActivity_ViewBinding<InfoActivity>(target, finder, source);
  }
}
