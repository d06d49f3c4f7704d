/*
 * Binds the poll_list_item layout, whose root is itself a TextView. That root is exposed both as
 * getRoot and as pollName. inflate creates the view and bind wraps it without any lookups.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class PollListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView; bind assigns both from one argument.
   */
  @NonNull
  public final TextView pollName;

  private PollListItemBinding(@NonNull TextView rootView, @NonNull TextView pollName) {
    this.rootView = rootView;
    this.pollName = pollName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PollListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.poll_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollListItemBinding bind(@NonNull View rootView) {
    // No lookups are made, so this check is the only guard against a null argument; casting null
    // would otherwise pass.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used as pollName directly. A root that is not a TextView throws
    // ClassCastException here.
    TextView pollName = (TextView) rootView;

    return new PollListItemBinding((TextView) rootView, pollName);
  }
}
