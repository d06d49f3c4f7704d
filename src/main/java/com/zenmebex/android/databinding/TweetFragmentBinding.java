/*
 * Wraps the tweet fragment layout, whose root is a ViewFlipper from the app's own widget package
 * and the only view exposed. There are no child lookups, so bind only checks for null and casts.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.ViewFlipper;

public final class TweetFragmentBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  private TweetFragmentBinding(@NonNull ViewFlipper rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static TweetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TweetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is manual and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.tweet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TweetFragmentBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast below and yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose root is some other type throws ClassCastException here.
    return new TweetFragmentBinding((ViewFlipper) rootView);
  }
}
