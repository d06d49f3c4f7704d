/*
 * Binds the activity_feed_footer_view layout, whose root must be a RelativeLayout, and exposes its
 * footer label. The one-argument inflate yields a detached view; the three-argument form can add
 * it to a parent.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class ActivityFeedFooterViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView footerLabel;

  private ActivityFeedFooterViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView footerLabel) {
    this.rootView = rootView;
    this.footerLabel = footerLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the result is the layout root itself, then adds it by
    // hand. When attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_feed_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedFooterViewBinding bind(@NonNull View rootView) {
    TextView footerLabel = rootView.findViewById(R.id.footer_label);
    // A missing footer_label becomes a NullPointerException that names the resource, rather than a
    // binding with a null field.
    if (footerLabel == null) {
      String missingId = rootView.getResources().getResourceName(R.id.footer_label);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast needs the layout's root to be a RelativeLayout; any other root type throws
    // ClassCastException.
    return new ActivityFeedFooterViewBinding((RelativeLayout) rootView,footerLabel);
  }
}
