/*
 * Wraps the member_profile_edit_view layout, whose root is itself the ScrollView. It exposes no
 * child views, so bind only checks for null and casts.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class MemberProfileEditViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView scrollView;

  private MemberProfileEditViewBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberProfileEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberProfileEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_profile_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberProfileEditViewBinding bind(@NonNull View rootView) {
    // Checked explicitly because there are no child lookups to fail first, and casting null would
    // succeed and store null silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // scrollView and rootView are the same object. A root that is not a ScrollView throws
    // ClassCastException here.
    ScrollView scrollView = (ScrollView) rootView;

    return new MemberProfileEditViewBinding((ScrollView) rootView, scrollView);
  }
}
