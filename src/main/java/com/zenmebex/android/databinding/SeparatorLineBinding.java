/*
 * Wraps the separator_line layout, whose root view is itself the only exposed view, so bind makes
 * no id lookups and stores the same view in both fields. Both inflate overloads inflate the layout
 * without attaching, add it to the parent when asked, then call bind.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class SeparatorLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View separatorLine;

  private SeparatorLineBinding(@NonNull View rootView, @NonNull View separatorLine) {
    this.rootView = rootView;
    this.separatorLine = separatorLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeparatorLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeparatorLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.separator_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeparatorLineBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check on the argument; without it a null root would
    // be stored silently in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // separatorLine and rootView are the same object, so a change made through either field
    // affects one view.
    View separatorLine = rootView;

    return new SeparatorLineBinding(rootView, separatorLine);
  }
}
