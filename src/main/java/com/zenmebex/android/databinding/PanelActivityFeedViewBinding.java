/*
 * Binds the panel_activity_feed_view layout, whose root RelativeLayout is itself the
 * socialListFragment view. getRoot and socialListFragment return one object, and bind does no id
 * lookups.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class PanelActivityFeedViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout socialListFragment;

  private PanelActivityFeedViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout socialListFragment) {
    this.rootView = rootView;
    this.socialListFragment = socialListFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelActivityFeedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelActivityFeedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    // The optional add happens next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.panel_activity_feed_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelActivityFeedViewBinding bind(@NonNull View rootView) {
    // The cast below would let null through and build a binding with null views, so null is
    // rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout socialListFragment = (RelativeLayout) rootView;

    return new PanelActivityFeedViewBinding((RelativeLayout) rootView, socialListFragment);
  }
}
