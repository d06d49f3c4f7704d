/*
 * Binds the contact_list_item layout, exposing avatar, name, job title and organization views
 * under a LinearLayout root that also serves as contactItem. inflate passes the new tree to bind,
 * which looks up four children in order and throws on the first one missing. The returned object
 * holds fixed references and does no work of its own.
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

public final class ContactListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebImageView contactAvatar;

  /**
   * The same object as the root; bind assigns it by casting rather than by ID lookup.
   */
  @NonNull
  public final LinearLayout contactItem;

  @NonNull
  public final TextView contactJobTitle;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactOrganization;

  private ContactListItemBinding(@NonNull LinearLayout rootView,
      @NonNull WebImageView contactAvatar, @NonNull LinearLayout contactItem,
      @NonNull TextView contactJobTitle, @NonNull TextView contactName,
      @NonNull TextView contactOrganization) {
    this.rootView = rootView;
    this.contactAvatar = contactAvatar;
    this.contactItem = contactItem;
    this.contactJobTitle = contactJobTitle;
    this.contactName = contactName;
    this.contactOrganization = contactOrganization;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contact_avatar;
      WebImageView contactAvatar = rootView.findViewById(id);
      if (contactAvatar == null) {
        break missingId;
      }

      // No ID lookup for the root, so id keeps contact_avatar's value until the next step, and a
      // failure is never reported against the root.
      LinearLayout contactItem = (LinearLayout) rootView;

      id = R.id.contact_job_title;
      TextView contactJobTitle = rootView.findViewById(id);
      if (contactJobTitle == null) {
        break missingId;
      }

      // The lookup order is avatar, job title, name, organization, and that order decides which ID
      // a failure reports.
      id = R.id.contact_name;
      TextView contactName = rootView.findViewById(id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_organization;
      TextView contactOrganization = rootView.findViewById(id);
      if (contactOrganization == null) {
        break missingId;
      }

      // The root is passed twice: once as the private root and once as contactItem.
      return new ContactListItemBinding((LinearLayout) rootView, contactAvatar, contactItem,
          contactJobTitle, contactName, contactOrganization);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
