/*
 * Binds the term_filter_activity layout, a LinearLayout root with an apply button and a clear
 * button. inflate creates the tree and bind finds both buttons by ID. The binding is built only
 * when both buttons exist.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class TermFilterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyFiltersButton;

  @NonNull
  public final Button clearFiltersButton;

  private TermFilterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button applyFiltersButton, @NonNull Button clearFiltersButton) {
    this.rootView = rootView;
    this.applyFiltersButton = applyFiltersButton;
    this.clearFiltersButton = clearFiltersButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermFilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermFilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater only takes layout params from parent. The view is added on
    // the next lines when attachToParent is true, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.term_filter_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermFilterActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // apply_filters_button is checked first, so when both buttons are missing the error names
      // it, not clear_filters_button.
      id = R.id.apply_filters_button;
      Button applyFiltersButton = rootView.findViewById(id);
      if (applyFiltersButton == null) {
        break missingId;
      }

      id = R.id.clear_filters_button;
      Button clearFiltersButton = rootView.findViewById(id);
      if (clearFiltersButton == null) {
        break missingId;
      }

      // A root other than LinearLayout fails this cast with ClassCastException.
      return new TermFilterActivityBinding((LinearLayout) rootView, applyFiltersButton,
          clearFiltersButton);
    }
    // id holds whichever button ID was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
