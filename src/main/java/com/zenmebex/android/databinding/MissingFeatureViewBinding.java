/*
 * Wraps the missing_feature_view layout, which has a LinearLayout root and no child views. The
 * binding holds nothing but that root.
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

public final class MissingFeatureViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MissingFeatureViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissingFeatureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissingFeatureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. With attachToParent set, the root is added to
    // the parent afterwards, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.missing_feature_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissingFeatureViewBinding bind(@NonNull View rootView) {
    // This is the only validation. A root of another type still fails with a ClassCastException in
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MissingFeatureViewBinding((LinearLayout) rootView);
  }
}
