/*
 * Butter Knife entry point for LeadActivity: bind builds the matching ViewBinding and returns it
 * so the caller can later release the views.
 */
package com.zenmebex.android.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LeadActivity_ViewBinder implements ViewBinder<LeadActivity> {
  @Override
  public Unbinder bind(Finder finder, LeadActivity target, Object source) {
    return new LeadActivity_ViewBinding<LeadActivity>(target, finder, source);
  }
}
