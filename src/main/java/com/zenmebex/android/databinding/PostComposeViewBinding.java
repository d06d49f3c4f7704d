/*
 * Holds direct references to the views of the post_compose_view layout, so callers can reach the
 * body text field, the label, the scroll view and the send button without repeated lookups. Both
 * inflate methods build the layout and end in bind, and bind can also take a tree that already
 * exists. bind resolves each required child by ID and throws before any instance is built if one
 * is absent, so every public field of a constructed binding is non-null. The root must be a
 * LinearLayout, because bind casts it to that type.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class PostComposeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bodyEditText;

  @NonNull
  public final TextView newPostLabel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button sendButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PostComposeViewBinding(@NonNull LinearLayout rootView, @NonNull EditText bodyEditText,
      @NonNull TextView newPostLabel, @NonNull ScrollView scrollView, @NonNull Button sendButton) {
    this.rootView = rootView;
    this.bodyEditText = bodyEditText;
    this.newPostLabel = newPostLabel;
    this.scrollView = scrollView;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostComposeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passing false for attaching lets the inflater use parent to build layout params
    // without adding the view. Attaching is done separately so that bind receives the inflated
    // root; with true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.post_compose_view, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostComposeViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the ID of the view that
    // came back null. The four views are checked in order, and only the first absent one is
    // reported.
    missingId: {
      id = R.id.body_edit_text;
      EditText bodyEditText = rootView.findViewById(id);
      if (bodyEditText == null) {
        break missingId;
      }

      id = R.id.new_post_label;
      TextView newPostLabel = rootView.findViewById(id);
      if (newPostLabel == null) {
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

      return new PostComposeViewBinding((LinearLayout) rootView, bodyEditText, newPostLabel,
          scrollView, sendButton);
    }
    // Converts the numeric ID into its resource name, in the form package:id/send_button, so the
    // message names the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
