/*
 * Binds the panel_photo_view layout: a LinearLayout root with one required WebImageView, photo.
 * bind looks up photo and throws with its resource name if it is absent. The public rootview field
 * is the same object that getRoot returns.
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
import com.zenmebex.android.widget.WebImageView;

public final class PanelPhotoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebImageView photo;

  @NonNull
  public final LinearLayout rootview;

  private PanelPhotoViewBinding(@NonNull LinearLayout rootView, @NonNull WebImageView photo,
      @NonNull LinearLayout rootview) {
    this.rootView = rootView;
    this.photo = photo;
    this.rootview = rootview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, not by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.panel_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelPhotoViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Only photo is looked up, so the throw below can only name R.id.photo.
    missingId: {
      id = R.id.photo;
      WebImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      // rootview is a cast of the root, not a lookup, so it needs no null check. A root of another
      // type throws ClassCastException.
      LinearLayout rootview = (LinearLayout) rootView;

      return new PanelPhotoViewBinding((LinearLayout) rootView, photo, rootview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
