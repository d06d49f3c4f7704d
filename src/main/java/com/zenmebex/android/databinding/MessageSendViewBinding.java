/*
 * Binds the message_send_view layout: a LinearLayout root containing a recipient
 * AutoCompleteTextView, subject and body EditTexts, a send Button, a TextView and a ScrollView.
 * inflate produces the layout, optionally attaches it to a parent, and passes it to bind. bind
 * resolves all six children by ID and throws a NullPointerException naming the first missing one.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class MessageSendViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bodyEditText;

  @NonNull
  public final AutoCompleteTextView recipientEditText;

  /**
   * Here the ScrollView is a child located by the scroll_view ID, separate from the LinearLayout
   * root, unlike the bindings whose root is the ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final EditText subjectEditText;

  @NonNull
  public final TextView textView;

  private MessageSendViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText bodyEditText, @NonNull AutoCompleteTextView recipientEditText,
      @NonNull ScrollView scrollView, @NonNull Button sendButton,
      @NonNull EditText subjectEditText, @NonNull TextView textView) {
    this.rootView = rootView;
    this.bodyEditText = bodyEditText;
    this.recipientEditText = recipientEditText;
    this.scrollView = scrollView;
    this.sendButton = sendButton;
    this.subjectEditText = subjectEditText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageSendViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageSendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent contributes only layout params. When attachToParent is
    // true, the addView below attaches the root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.message_send_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageSendViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups run in this order: body, recipient, scroll view, send button, subject, then
      // textView. Because id is set before each one, a layout lacking send_button reports that ID,
      // and the subject and textView lookups never run.
      id = R.id.body_edit_text;
      EditText bodyEditText = rootView.findViewById(id);
      if (bodyEditText == null) {
        break missingId;
      }

      id = R.id.recipient_edit_text;
      AutoCompleteTextView recipientEditText = rootView.findViewById(id);
      if (recipientEditText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.subject_edit_text;
      EditText subjectEditText = rootView.findViewById(id);
      if (subjectEditText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only after all six children are found, and
      // throws ClassCastException for any other root type.
      return new MessageSendViewBinding((LinearLayout) rootView, bodyEditText, recipientEditText,
          scrollView, sendButton, subjectEditText, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
