/*
 * Gives typed access to the launch view layout: a ScrollView root holding an ImageView with id
 * launch_image. Both inflate overloads inflate it and hand it to bind, which finds the image and
 * throws, naming the id, if it is absent.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class LaunchViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView launchImage;

  private LaunchViewBinding(@NonNull ScrollView rootView, @NonNull ImageView launchImage) {
    this.rootView = rootView;
    this.launchImage = launchImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the ScrollView's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the ScrollView as the returned root while taking layout params from parent.
    View root = inflater.inflate(R.layout.launch_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.launch_image;
      // A view with this id that is not an ImageView causes ClassCastException here instead of the
      // missing-view error.
      ImageView launchImage = rootView.findViewById(id);
      if (launchImage == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast throws ClassCastException.
      return new LaunchViewBinding((ScrollView) rootView, launchImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
