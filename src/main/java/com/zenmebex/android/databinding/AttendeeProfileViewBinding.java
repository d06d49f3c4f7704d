/*
 * Binds attendee_profile_view, a LinearLayout holding a CustomFieldsView, a WebView for an HTML
 * biography and a WebImageView for the profile image. inflate builds the tree, attaches it to a
 * parent only on request, and passes its root to bind, which checks custom_fields, html_biography
 * and profile_image in that order and throws on the first absent one.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.CustomFieldsView;
import com.zenmebex.android.widget.WebImageView;

public final class AttendeeProfileViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFieldsView customFields;

  @NonNull
  public final WebView htmlBiography;

  @NonNull
  public final WebImageView profileImage;

  private AttendeeProfileViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFieldsView customFields, @NonNull WebView htmlBiography,
      @NonNull WebImageView profileImage) {
    this.rootView = rootView;
    this.customFields = customFields;
    this.htmlBiography = htmlBiography;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendeeProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendeeProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout's own LinearLayout, which bind then
    // casts.
    View root = inflater.inflate(R.layout.attendee_profile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendeeProfileViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.custom_fields;
      CustomFieldsView customFields = rootView.findViewById(id);
      if (customFields == null) {
        break missingId;
      }

      id = R.id.html_biography;
      // Binding only stores the reference; nothing here loads content into the WebView.
      WebView htmlBiography = rootView.findViewById(id);
      if (htmlBiography == null) {
        break missingId;
      }

      id = R.id.profile_image;
      WebImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      return new AttendeeProfileViewBinding((LinearLayout) rootView, customFields, htmlBiography,
          profileImage);
    }
    // If profile_image alone is missing, the first two lookups succeed and the message names
    // profile_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
