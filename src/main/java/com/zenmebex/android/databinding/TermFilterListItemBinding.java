/*
 * Binds the term_filter_list_item layout, a LinearLayout root with a category name TextView and a
 * StaticListView. bind looks up category_name from the app resources and the list by the platform
 * ID android.R.id.list. It returns a binding only when both are found.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.StaticListView;

public final class TermFilterListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final StaticListView list;

  private TermFilterListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryName, @NonNull StaticListView list) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermFilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermFilterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so only layout params come from parent. Adding is done below on request
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.term_filter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermFilterListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.category_name;
      TextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      // The platform ID is used here, so the layout must declare the list as android:id/list. A
      // missing list is reported under the android package name.
      id = android.R.id.list;
      StaticListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TermFilterListItemBinding((LinearLayout) rootView, categoryName, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
