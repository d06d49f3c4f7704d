/*
 * Binds the activity_feed_header_view layout, a RelativeLayout root with a compose button, a slope
 * icon, a header label, a header view and a footer view. All five children are required. bind
 * either returns a binding with every field set or throws, so callers can use the fields without
 * null checks. The two inflate methods differ only in whether the result is attached to a parent.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.sdsmdg.harjot.vectormaster.VectorMasterView;

public final class ActivityFeedHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VectorMasterView composeButton;

  @NonNull
  public final View footerView;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final VectorMasterView slopeIcon;

  private ActivityFeedHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull VectorMasterView composeButton, @NonNull View footerView,
      @NonNull TextView headerLabel, @NonNull LinearLayout headerView,
      @NonNull VectorMasterView slopeIcon) {
    this.rootView = rootView;
    this.composeButton = composeButton;
    this.footerView = footerView;
    this.headerLabel = headerLabel;
    this.headerView = headerView;
    this.slopeIcon = slopeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater uses parent only for layout parameters. The view is added
    // explicitly below, so inflate always returns the layout root, never the parent. A null parent
    // is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_feed_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the view sought. The order
    // is compose_button, footer_view, header_label, header_view, slope_icon, and the first absent
    // one is the one reported.
    missingId: {
      id = R.id.compose_button;
      VectorMasterView composeButton = rootView.findViewById(id);
      if (composeButton == null) {
        break missingId;
      }

      id = R.id.footer_view;
      View footerView = rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.header_label;
      // Each assignment also narrows the found view to the declared type, so a view with the right
      // id but another type throws ClassCastException instead of being reported missing.
      TextView headerLabel = rootView.findViewById(id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.header_view;
      LinearLayout headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.slope_icon;
      VectorMasterView slopeIcon = rootView.findViewById(id);
      if (slopeIcon == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a RelativeLayout or the
      // cast throws.
      return new ActivityFeedHeaderViewBinding((RelativeLayout) rootView, composeButton,
          footerView, headerLabel, headerView, slopeIcon);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
