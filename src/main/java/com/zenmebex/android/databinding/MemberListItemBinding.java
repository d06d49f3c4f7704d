/*
 * Holds typed references to one member list row's views: its name, job title, organization and
 * category-terms text, a WebImageView, and an inner LinearLayout. Callers either inflate the
 * member_list_item layout through inflate, which hands the new root to bind, or pass an existing
 * row straight to bind. bind looks up every child by ID and throws a NullPointerException naming
 * the first one it cannot find, so a binding that exists always has all six children.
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

public final class MemberListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listJobTitle;

  @NonNull
  public final TextView listName;

  @NonNull
  public final TextView listOrganization;

  @NonNull
  public final LinearLayout memberContent;

  @NonNull
  public final WebImageView memberImage;

  @NonNull
  public final TextView memberListCategoryTerms;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private MemberListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView listJobTitle,
      @NonNull TextView listName, @NonNull TextView listOrganization,
      @NonNull LinearLayout memberContent, @NonNull WebImageView memberImage,
      @NonNull TextView memberListCategoryTerms) {
    this.rootView = rootView;
    this.listJobTitle = listJobTitle;
    this.listName = listName;
    this.listOrganization = listOrganization;
    this.memberContent = memberContent;
    this.memberImage = memberImage;
    this.memberListCategoryTerms = memberListCategoryTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent, and leaves attaching to the explicit addView below. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.member_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Each lookup stores its ID in id first, so on a break id names exactly the missing view.
      // For example, a row without list_name reports that ID and skips the later checks.
      id = R.id.list_job_title;
      TextView listJobTitle = rootView.findViewById(id);
      if (listJobTitle == null) {
        break missingId;
      }

      id = R.id.list_name;
      TextView listName = rootView.findViewById(id);
      if (listName == null) {
        break missingId;
      }

      id = R.id.list_organization;
      TextView listOrganization = rootView.findViewById(id);
      if (listOrganization == null) {
        break missingId;
      }

      id = R.id.member_content;
      LinearLayout memberContent = rootView.findViewById(id);
      if (memberContent == null) {
        break missingId;
      }

      id = R.id.member_image;
      WebImageView memberImage = rootView.findViewById(id);
      if (memberImage == null) {
        break missingId;
      }

      id = R.id.member_list_category_terms;
      TextView memberListCategoryTerms = rootView.findViewById(id);
      if (memberListCategoryTerms == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, and it throws ClassCastException if the
      // row's root is not a LinearLayout.
      return new MemberListItemBinding((LinearLayout) rootView, listJobTitle, listName,
          listOrganization, memberContent, memberImage, memberListCategoryTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
