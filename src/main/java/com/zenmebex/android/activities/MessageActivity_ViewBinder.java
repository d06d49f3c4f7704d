/*
 * Butter Knife entry point for MessageActivity: bind returns a new ViewBinding that has already
 * looked up the message screen's views.
 */
package com.zenmebex.android.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageActivity_ViewBinder implements ViewBinder<MessageActivity> {
  @Override
  public Unbinder bind(Finder finder, MessageActivity target, Object source) {
    return new MessageActivity_ViewBinding<MessageActivity>(target, finder, source);
  }
}
