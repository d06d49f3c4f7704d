/*
 * Returns an Unbinder for an AttendeeProfileFragment by constructing its view binding, which
 * assigns the fragment's view fields from the source.
 */
package com.zenmebex.android.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttendeeProfileFragment_ViewBinder implements ViewBinder<AttendeeProfileFragment> {
  @Override
  public Unbinder bind(Finder finder, AttendeeProfileFragment target, Object source) {
    return new AttendeeProfileFragment_ViewBinding<>(target, finder, source);
  }
}
