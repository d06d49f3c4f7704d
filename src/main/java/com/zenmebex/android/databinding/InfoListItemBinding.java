/*
 * Gives typed access to an info list item row: a LinearLayout root holding a WebImageView icon and
 * a TextView name. Both inflate overloads build the row and hand it to bind, which looks up both
 * children by id and throws, naming the first missing one, before any binding is created.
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

public final class InfoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebImageView infoIcon;

  @NonNull
  public final TextView infoName;

  private InfoListItemBinding(@NonNull LinearLayout rootView, @NonNull WebImageView infoIcon,
      @NonNull TextView infoName) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.infoName = infoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the row's root view and uses parent only to build its layout params.
    View root = inflater.inflate(R.layout.info_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoListItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run icon first, then name, so when both are missing the message names info_icon.
    missingId: {
      id = R.id.info_icon;
      WebImageView infoIcon = rootView.findViewById(id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.info_name;
      TextView infoName = rootView.findViewById(id);
      if (infoName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the row's root is a LinearLayout.
      return new InfoListItemBinding((LinearLayout) rootView, infoIcon, infoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
