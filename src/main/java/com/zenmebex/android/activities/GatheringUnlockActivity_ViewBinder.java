/*
 * Butter Knife entry point that binds a GatheringUnlockActivity by creating its ViewBinding and
 * returning it as the Unbinder.
 */
package com.zenmebex.android.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GatheringUnlockActivity_ViewBinder implements ViewBinder<GatheringUnlockActivity> {
  @Override
  public Unbinder bind(Finder finder, GatheringUnlockActivity target, Object source) {
    return new GatheringUnlockActivity_ViewBinding<>(target, finder, source);
  }
}
