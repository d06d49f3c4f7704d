/*
 * Butter Knife entry point for PersonCheckInActivity: bind builds the ViewBinding that finds the
 * scanner and event preview views.
 */
package com.zenmebex.android.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonCheckInActivity_ViewBinder implements ViewBinder<PersonCheckInActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonCheckInActivity target, Object source) {
    return new PersonCheckInActivity_ViewBinding<PersonCheckInActivity>(target, finder, source);
  }
}
