/*
 * Binds the message_view layout for one message: a LinearLayout root with subject, sender name and
 * sent-at TextViews and a WebView for the body. inflate creates it, optionally attaches it to a
 * parent, and hands the root to bind. bind resolves the four children and throws a
 * NullPointerException naming the first one missing.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class MessageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A WebView here, whereas the same body ID is a TextView in the announcement layout. bind only
   * searches under this layout's root, so each binding gets its own type.
   */
  @NonNull
  public final WebView body;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final TextView sentAt;

  @NonNull
  public final TextView subject;

  private MessageViewBinding(@NonNull LinearLayout rootView, @NonNull WebView body,
      @NonNull TextView senderName, @NonNull TextView sentAt, @NonNull TextView subject) {
    this.rootView = rootView;
    this.body = body;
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
  public static MessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // body is checked first, then sender_name, sent_at and subject. id tracks the current
      // lookup, so a break reports exactly the absent view.
      id = R.id.body;
      WebView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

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

      return new MessageViewBinding((LinearLayout) rootView, body, senderName, sentAt, subject);
    }
    // getResourceName maps the int ID in id back to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
