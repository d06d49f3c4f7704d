/*
 * Wraps the photo-field layout and exposes its label TextView, photo-selection TextView and
 * WebImageView as typed fields. Both inflate overloads end in bind, and bind can also be called on
 * an existing view tree. bind looks up each required child by id and throws if any is absent, so a
 * constructed instance always holds all three children plus the root.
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
import com.zenmebex.android.widget.WebImageView;

public final class EditPhotoFieldDescriptorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView photoSelectionButton;

  @NonNull
  public final WebImageView value;

  private EditPhotoFieldDescriptorBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull TextView photoSelectionButton, @NonNull WebImageView value) {
    this.rootView = rootView;
    this.label = label;
    this.photoSelectionButton = photoSelectionButton;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPhotoFieldDescriptorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPhotoFieldDescriptorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // the view bind expects. When parent is given, it only supplies layout parameters, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.edit_photo_field_descriptor, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPhotoFieldDescriptorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.photo_selection_button;
      TextView photoSelectionButton = rootView.findViewById(id);
      if (photoSelectionButton == null) {
        break missingId;
      }

      id = R.id.value;
      WebImageView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      return new EditPhotoFieldDescriptorBinding((LinearLayout) rootView, label,
          photoSelectionButton, value);
    }
    // This line runs only when a lookup failed, and id still holds that view's id, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
