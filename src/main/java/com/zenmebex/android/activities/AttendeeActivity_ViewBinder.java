/*
 * Butter Knife entry point that binds an AttendeeActivity by building its ViewBinding, which finds
 * the views and returns the Unbinder that clears them.
 */
package com.zenmebex.android.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AttendeeActivity_ViewBinder implements ViewBinder<AttendeeActivity> {
  @Override
  public Unbinder bind(Finder finder, AttendeeActivity target, Object source) {
    return new AttendeeActivity_ViewBinding<>(target, finder, source);
  }
}
