/*
 * Binds the profile_field_photo layout, whose root is itself a WebImageView, so no child lookup is
 * done. bind casts the root and stores it twice, as the private root and as profileImage, and both
 * refer to the same view.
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

public final class ProfileFieldPhotoBinding implements ViewBinding {
  @NonNull
  private final WebImageView rootView;

  @NonNull
  public final WebImageView profileImage;

  private ProfileFieldPhotoBinding(@NonNull WebImageView rootView,
      @NonNull WebImageView profileImage) {
    this.rootView = rootView;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public WebImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFieldPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFieldPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent is used only for layout params here, and attaching is a
    // separate step that requires a non-null parent.
    View root = inflater.inflate(R.layout.profile_field_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFieldPhotoBinding bind(@NonNull View rootView) {
    // This is the only check here. A null root throws NullPointerException with the message
    // rootView, while a root of another type throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WebImageView profileImage = (WebImageView) rootView;

    return new ProfileFieldPhotoBinding((WebImageView) rootView, profileImage);
  }
}
