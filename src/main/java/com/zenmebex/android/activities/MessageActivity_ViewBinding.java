/*
 * Binds the sender, sent time, subject and body views of a message screen to the activity and
 * releases them in unbind. The constructor fails at once if any id is absent from the layout, and
 * a second unbind throws.
 */
package com.zenmebex.android.activities;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenmebex.android.R;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  public MessageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.senderNameView = finder.findRequiredViewAsType(source, R.id.sender_name, "field 'senderNameView'", TextView.class);
    target.sentAtView = finder.findRequiredViewAsType(source, R.id.sent_at, "field 'sentAtView'", TextView.class);
    target.subjectView = finder.findRequiredViewAsType(source, R.id.subject, "field 'subjectView'", TextView.class);
    // The body is bound as a WebView, not a TextView, so a layout with a plain text view under
    // R.id.body fails here.
    target.messageView = finder.findRequiredViewAsType(source, R.id.body, "field 'messageView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.senderNameView = null;
    target.sentAtView = null;
    target.subjectView = null;
    target.messageView = null;

    this.target = null;
  }
}
