/*
 * Wraps the leaderboard view layout, whose single view is a ViewAnimator serving as both root and
 * the viewAnimator field. bind only checks for null and casts, with no id lookups.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class LeaderboardViewBinding implements ViewBinding {
  @NonNull
  private final ViewAnimator rootView;

  @NonNull
  public final ViewAnimator viewAnimator;

  private LeaderboardViewBinding(@NonNull ViewAnimator rootView,
      @NonNull ViewAnimator viewAnimator) {
    this.rootView = rootView;
    this.viewAnimator = viewAnimator;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the ViewAnimator's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the ViewAnimator itself is returned, taking layout params from parent
    // when given.
    View root = inflater.inflate(R.layout.leaderboard_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardViewBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast and produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ViewAnimator; viewAnimator and root are the
    // same object.
    ViewAnimator viewAnimator = (ViewAnimator) rootView;

    return new LeaderboardViewBinding((ViewAnimator) rootView, viewAnimator);
  }
}
