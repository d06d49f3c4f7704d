/*
 * Wraps the no_profile_view layout, which has a FrameLayout root and no child views. Both inflate
 * overloads lead to bind, which checks the root for null, casts it and stores it.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class NoProfileViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private NoProfileViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. When attachToParent is true the root is
    // added afterwards, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.no_profile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoProfileViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of a type other than FrameLayout passes the null check but throws a
    // ClassCastException in this cast.
    return new NoProfileViewBinding((FrameLayout) rootView);
  }
}
