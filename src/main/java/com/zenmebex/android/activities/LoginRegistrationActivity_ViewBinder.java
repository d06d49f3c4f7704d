/*
 * Butter Knife entry point for LoginRegistrationActivity: bind creates the ViewBinding that fills
 * the activity's view fields and returns it as the Unbinder used to clear them.
 */
package com.zenmebex.android.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginRegistrationActivity_ViewBinder implements ViewBinder<LoginRegistrationActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginRegistrationActivity target, Object source) {
    return new LoginRegistrationActivity_ViewBinding<LoginRegistrationActivity>(target, finder, source);
  }
}
