/*
 * Holds a map row's name TextView and WebImageView thumbnail under a LinearLayout root. inflate
 * produces the view tree, and bind resolves the name and then the thumbnail, throwing with the id
 * of the first one it cannot find.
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

public final class MapListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mapListName;

  @NonNull
  public final WebImageView mapListThumbnail;

  private MapListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView mapListName,
      @NonNull WebImageView mapListThumbnail) {
    this.rootView = rootView;
    this.mapListName = mapListName;
    this.mapListThumbnail = mapListThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is built without a parent, so it lacks a container's layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the row itself. Attaching is done by addView only when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.map_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The name is checked first, so a row with neither child reports map_list_name.
      id = R.id.map_list_name;
      TextView mapListName = rootView.findViewById(id);
      if (mapListName == null) {
        break missingId;
      }

      id = R.id.map_list_thumbnail;
      // Assigning to WebImageView means a view with this id of another class fails with
      // ClassCastException rather than being reported as missing.
      WebImageView mapListThumbnail = rootView.findViewById(id);
      if (mapListThumbnail == null) {
        break missingId;
      }

      // Both children were found; the cast still requires a LinearLayout root.
      return new MapListItemBinding((LinearLayout) rootView, mapListName, mapListThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
