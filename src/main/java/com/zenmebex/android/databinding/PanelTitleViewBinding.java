/*
 * Binds the panel_title_view layout: a LinearLayout root with three text lines and a WebImageView
 * icon. bind looks up first_line, icon, second_line and third_line in that order and throws with
 * the resource name of the first missing id. The public rootview field is taken from the root
 * itself, so it and getRoot return the same object.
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
import com.zenmebex.android.widget.WebImageView;

public final class PanelTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstLine;

  @NonNull
  public final WebImageView icon;

  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final TextView secondLine;

  @NonNull
  public final TextView thirdLine;

  private PanelTitleViewBinding(@NonNull LinearLayout rootView, @NonNull TextView firstLine,
      @NonNull WebImageView icon, @NonNull LinearLayout rootview, @NonNull TextView secondLine,
      @NonNull TextView thirdLine) {
    this.rootView = rootView;
    this.firstLine = firstLine;
    this.icon = icon;
    this.rootview = rootview;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is the following addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.panel_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelTitleViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Each break carries the id of the lookup that failed. For example, if icon and third_line are
    // both absent, the message names icon.
    missingId: {
      id = R.id.first_line;
      TextView firstLine = rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.icon;
      WebImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // rootview is taken by cast rather than lookup, so id is not updated and no missing-view
      // check applies. This cast and the one in the constructor call throw ClassCastException on a
      // root that is not a LinearLayout.
      LinearLayout rootview = (LinearLayout) rootView;

      id = R.id.second_line;
      TextView secondLine = rootView.findViewById(id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.third_line;
      TextView thirdLine = rootView.findViewById(id);
      if (thirdLine == null) {
        break missingId;
      }

      return new PanelTitleViewBinding((LinearLayout) rootView, firstLine, icon, rootview,
          secondLine, thirdLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
