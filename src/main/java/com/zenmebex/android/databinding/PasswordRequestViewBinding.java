/*
 * Binds the password_request_view layout to its root LinearLayout and three children: an email
 * field, a send button and a text view. The inflate overloads create the tree and pass it to bind.
 * bind finds the three children in order and fails with a NullPointerException naming the first id
 * that is missing.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class PasswordRequestViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText emailEditText;

  @NonNull
  public final AppCompatButton sendPasswordButton;

  @NonNull
  public final TextView textview;

  /**
   * Private, so a binding is built only by bind once all three views have been found.
   */
  private PasswordRequestViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText emailEditText, @NonNull AppCompatButton sendPasswordButton,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.sendPasswordButton = sendPasswordButton;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordRequestViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordRequestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root instead of parent because attachToRoot is false; addView
    // then attaches it, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.password_request_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordRequestViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break leaves id set to the lookup that returned null; the three ids are tried in the order
    // email_edit_text, send_password_button, textview.
    missingId: {
      id = R.id.email_edit_text;
      AppCompatEditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.send_password_button;
      AppCompatButton sendPasswordButton = rootView.findViewById(id);
      if (sendPasswordButton == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      // Assumes the inflated root is a LinearLayout; a different root type throws
      // ClassCastException here.
      return new PasswordRequestViewBinding((LinearLayout) rootView, emailEditText,
          sendPasswordButton, textview);
    }
    // Turns the id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
