/*
 * Wraps the news_feeds_view layout, which has a LinearLayout root and no child views. bind checks
 * that the root is not null, casts it and stores it, and both inflate overloads end there.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class NewsFeedsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NewsFeedsViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFeedsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFeedsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The later manual add runs when attachToParent is
    // true and needs a non-null parent.
    View root = inflater.inflate(R.layout.news_feeds_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFeedsViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails with a ClassCastException here, after the null check
    // has passed.
    return new NewsFeedsViewBinding((LinearLayout) rootView);
  }
}
