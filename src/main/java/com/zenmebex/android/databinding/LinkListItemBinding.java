/*
 * Holds a link row's description text, WebImageView picture and name text inside a LinearLayout
 * root. Both inflate paths end in bind, which finds the three children in a fixed order and builds
 * the binding only once all of them are found.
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

public final class LinkListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView linkDescription;

  @NonNull
  public final WebImageView linkImage;

  @NonNull
  public final TextView linkName;

  private LinkListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView linkDescription,
      @NonNull WebImageView linkImage, @NonNull TextView linkName) {
    this.rootView = rootView;
    this.linkDescription = linkDescription;
    this.linkImage = linkImage;
    this.linkName = linkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.link_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run description, image, name. The first null jumps out of the block with id still
    // naming that view, so a layout lacking both image and name reports only link_image.
    missingId: {
      id = R.id.link_description;
      TextView linkDescription = rootView.findViewById(id);
      if (linkDescription == null) {
        break missingId;
      }

      id = R.id.link_image;
      WebImageView linkImage = rootView.findViewById(id);
      if (linkImage == null) {
        break missingId;
      }

      id = R.id.link_name;
      TextView linkName = rootView.findViewById(id);
      if (linkName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new LinkListItemBinding((LinearLayout) rootView, linkDescription, linkImage, linkName);
    }
    // getResourceName turns the int id into its package-qualified name for the message. The
    // exception is a NullPointerException even though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
