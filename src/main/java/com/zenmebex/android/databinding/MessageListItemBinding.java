/*
 * Binds one message list row from message_list_item: a LinearLayout root with sender name, sent-at
 * and subject TextViews. inflate creates the row and may attach it to a parent, then bind resolves
 * the three children. bind throws a NullPointerException that names the first absent child.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class MessageListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final TextView sentAt;

  @NonNull
  public final TextView subject;

  private MessageListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView senderName,
      @NonNull TextView sentAt, @NonNull TextView subject) {
    this.rootView = rootView;
    this.senderName = senderName;
    this.sentAt = sentAt;
    this.subject = subject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row layout params from parent without
    // attaching it. When attachToParent is true, addView is called, so parent must not be null in
    // that case.
    View root = inflater.inflate(R.layout.message_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups go sender_name, sent_at, subject. id always holds the ID of the current lookup, so
      // a break leaves it pointing at the missing view.
      id = R.id.sender_name;
      TextView senderName = rootView.findViewById(id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.sent_at;
      TextView sentAt = rootView.findViewById(id);
      if (sentAt == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      // The cast runs after all lookups, and a row whose root is not a LinearLayout throws
      // ClassCastException.
      return new MessageListItemBinding((LinearLayout) rootView, senderName, sentAt, subject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
