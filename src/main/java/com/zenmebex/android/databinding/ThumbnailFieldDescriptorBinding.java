/*
 * Wraps the thumbnail_field_descriptor layout, whose root is a WebImageView and which binds no
 * child views. The inflate overloads end in bind, which checks for null and casts the root.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.WebImageView;

public final class ThumbnailFieldDescriptorBinding implements ViewBinding {
  @NonNull
  private final WebImageView rootView;

  private ThumbnailFieldDescriptorBinding(@NonNull WebImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WebImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailFieldDescriptorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThumbnailFieldDescriptorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so parent contributes layout params only. addView below runs when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.thumbnail_field_descriptor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbnailFieldDescriptorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a WebImageView fails this cast with ClassCastException.
    return new ThumbnailFieldDescriptorBinding((WebImageView) rootView);
  }
}
