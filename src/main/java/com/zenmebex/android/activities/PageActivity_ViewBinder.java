/*
 * Butter Knife entry point for PageActivity: bind wraps the target in a new
 * PageActivity_ViewBinding and returns it as the Unbinder.
 */
package com.zenmebex.android.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PageActivity_ViewBinder implements ViewBinder<PageActivity> {
  @Override
  public Unbinder bind(Finder finder, PageActivity target, Object source) {
    return new PageActivity_ViewBinding<PageActivity>(target, finder, source);
  }
}
