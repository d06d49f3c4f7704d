/*
 * Wraps the social_recycler_view layout, whose root RecyclerView is itself the exposed
 * socialRecyclerView, so bind makes no id lookups and stores one view in both fields. The inflate
 * overloads inflate without attaching, add the view to the parent when asked, and call bind.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class SocialRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView socialRecyclerView;

  private SocialRecyclerViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView socialRecyclerView) {
    this.rootView = rootView;
    this.socialRecyclerView = socialRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.social_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialRecyclerViewBinding bind(@NonNull View rootView) {
    // The only check in bind; without it a null root would pass the casts below and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // socialRecyclerView and rootView are the same object; a root of another class throws
    // ClassCastException here.
    RecyclerView socialRecyclerView = (RecyclerView) rootView;

    return new SocialRecyclerViewBinding((RecyclerView) rootView, socialRecyclerView);
  }
}
