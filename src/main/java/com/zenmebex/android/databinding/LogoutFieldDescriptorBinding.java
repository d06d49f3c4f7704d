/*
 * Binds a small row that holds a Button and a value TextView under a LinearLayout root. bind looks
 * up the button before the value and builds the binding only when both exist.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class LogoutFieldDescriptorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView value;

  private LogoutFieldDescriptorBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.button = button;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutFieldDescriptorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutFieldDescriptorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the view is added only if
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.logout_field_descriptor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutFieldDescriptorBinding bind(@NonNull View rootView) {
    int id;
    // If the button is missing, the value view is never looked up, so the message names button
    // even when both are absent.
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // Reached with both children non-null. The root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new LogoutFieldDescriptorBinding((LinearLayout) rootView, button, value);
    }
    // The message is the fixed prefix joined by String.concat to the resource name of whichever id
    // broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
