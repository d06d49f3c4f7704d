/*
 * Wraps a layout whose root FrameLayout is also exposed as videoHeaderFragment, so both fields
 * point to the same object and no children are looked up. Both inflate overloads funnel into bind.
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

public final class VideoHeaderViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout videoHeaderFragment;

  private VideoHeaderViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout videoHeaderFragment) {
    this.rootView = rootView;
    this.videoHeaderFragment = videoHeaderFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params unless attachToParent is true, in which case it
    // must be non-null.
    View root = inflater.inflate(R.layout.video_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoHeaderViewBinding bind(@NonNull View rootView) {
    // Without this check a null would pass both casts and produce a binding whose two fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same root object is reused as the named field, and a non-FrameLayout root fails here
    // with ClassCastException.
    FrameLayout videoHeaderFragment = (FrameLayout) rootView;

    return new VideoHeaderViewBinding((FrameLayout) rootView, videoHeaderFragment);
  }
}
