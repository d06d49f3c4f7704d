/*
 * Butter Knife entry point for PasswordRequestActivity: bind creates the ViewBinding that looks up
 * the password request views and returns it for later unbinding.
 */
package com.zenmebex.android.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PasswordRequestActivity_ViewBinder implements ViewBinder<PasswordRequestActivity> {
  @Override
  public Unbinder bind(Finder finder, PasswordRequestActivity target, Object source) {
    return new PasswordRequestActivity_ViewBinding<PasswordRequestActivity>(target, finder, source);
  }
}
