/*
 * Exposes only the LinearLayout root of maps_view. bind performs no child lookups, so any
 * LinearLayout passes and any other root class fails at the cast.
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

public final class MapsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MapsViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the caller attaches getRoot later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.maps_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapsViewBinding bind(@NonNull View rootView) {
    // This guard gives a null root a clear exception, naming the parameter, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MapsViewBinding((LinearLayout) rootView);
  }
}
