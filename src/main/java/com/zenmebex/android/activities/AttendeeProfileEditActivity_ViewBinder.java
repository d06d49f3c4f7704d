/*
 * Butter Knife entry point that binds an AttendeeProfileEditActivity by building its ViewBinding,
 * which finds the views and returns the Unbinder that clears them.
 */
package com.zenmebex.android.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AttendeeProfileEditActivity_ViewBinder implements ViewBinder<AttendeeProfileEditActivity> {
  @Override
  public Unbinder bind(Finder finder, AttendeeProfileEditActivity target, Object source) {
    return new AttendeeProfileEditActivity_ViewBinding<>(target, finder, source);
  }
}
