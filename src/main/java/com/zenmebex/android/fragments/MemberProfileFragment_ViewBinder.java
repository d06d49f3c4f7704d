/*
 * Creates the MemberProfileFragment view binding, which assigns its profile image field, and
 * returns it as the Unbinder.
 */
package com.zenmebex.android.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MemberProfileFragment_ViewBinder implements ViewBinder<MemberProfileFragment> {
  @Override
  public Unbinder bind(Finder finder, MemberProfileFragment target, Object source) {
    return new MemberProfileFragment_ViewBinding<>(target, finder, source);
  }
}
