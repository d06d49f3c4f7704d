/*
 * Wraps one attendee_list_item row: a LinearLayout root with an inner content LinearLayout, a
 * WebImageView and four text views for category terms, job title, name and organization. inflate
 * builds the row, optionally adds it to a parent, and delegates to bind; bind resolves the six ids
 * in declaration order and either returns a fully populated binding or throws naming the first
 * absent id. Every field is final and set once, so a binding stays tied to the view tree it was
 * built from.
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

public final class AttendeeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container distinct from rootView; bind finds it by the attendee_content id rather than
   * by casting the root.
   */
  @NonNull
  public final LinearLayout attendeeContent;

  @NonNull
  public final WebImageView attendeeImage;

  @NonNull
  public final TextView attendeeListCategoryTerms;

  @NonNull
  public final TextView attendeeListJobTitle;

  @NonNull
  public final TextView attendeeListName;

  @NonNull
  public final TextView attendeeListOrganization;

  private AttendeeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attendeeContent, @NonNull WebImageView attendeeImage,
      @NonNull TextView attendeeListCategoryTerms, @NonNull TextView attendeeListJobTitle,
      @NonNull TextView attendeeListName, @NonNull TextView attendeeListOrganization) {
    this.rootView = rootView;
    this.attendeeContent = attendeeContent;
    this.attendeeImage = attendeeImage;
    this.attendeeListCategoryTerms = attendeeListCategoryTerms;
    this.attendeeListJobTitle = attendeeListJobTitle;
    this.attendeeListName = attendeeListName;
    this.attendeeListOrganization = attendeeListOrganization;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendeeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendeeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row's own root, which bind then casts to
    // LinearLayout; the parent, if any, only supplies layout params at this step.
    View root = inflater.inflate(R.layout.attendee_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendeeListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.attendee_content;
      LinearLayout attendeeContent = rootView.findViewById(id);
      if (attendeeContent == null) {
        break missingId;
      }

      id = R.id.attendee_image;
      // The generic findViewById result is cast on assignment, so a view with this id that is not
      // a WebImageView throws ClassCastException here instead of the missing-view error.
      WebImageView attendeeImage = rootView.findViewById(id);
      if (attendeeImage == null) {
        break missingId;
      }

      id = R.id.attendee_list_category_terms;
      TextView attendeeListCategoryTerms = rootView.findViewById(id);
      if (attendeeListCategoryTerms == null) {
        break missingId;
      }

      id = R.id.attendee_list_job_title;
      TextView attendeeListJobTitle = rootView.findViewById(id);
      if (attendeeListJobTitle == null) {
        break missingId;
      }

      id = R.id.attendee_list_name;
      TextView attendeeListName = rootView.findViewById(id);
      if (attendeeListName == null) {
        break missingId;
      }

      id = R.id.attendee_list_organization;
      TextView attendeeListOrganization = rootView.findViewById(id);
      if (attendeeListOrganization == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast requires the row's top element
      // to be a LinearLayout.
      return new AttendeeListItemBinding((LinearLayout) rootView, attendeeContent, attendeeImage,
          attendeeListCategoryTerms, attendeeListJobTitle, attendeeListName,
          attendeeListOrganization);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
