/*
 * Holds the three text views of one attendee_autocomplete_item row, job title, name and
 * organization, under a LinearLayout root. inflate creates a detached or attached row and passes
 * it to bind; bind can also be called alone on a row view inflated elsewhere to get typed
 * references. Lookups run job title, name, organization, and the first one absent aborts with a
 * NullPointerException naming its id.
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

public final class AttendeeAutocompleteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attendeeListJobTitle;

  @NonNull
  public final TextView attendeeListName;

  @NonNull
  public final TextView attendeeListOrganization;

  private AttendeeAutocompleteItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attendeeListJobTitle, @NonNull TextView attendeeListName,
      @NonNull TextView attendeeListOrganization) {
    this.rootView = rootView;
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
  public static AttendeeAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so no layout params from a parent are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendeeAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attendee_autocomplete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendeeAutocompleteItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.attendee_list_job_title;
      // The lookup order matters only for error reporting: if both job title and organization are
      // missing, only attendee_list_job_title is reported.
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

      // Every reference is confirmed non-null before this constructor runs, which is what lets the
      // fields carry @NonNull.
      return new AttendeeAutocompleteItemBinding((LinearLayout) rootView, attendeeListJobTitle,
          attendeeListName, attendeeListOrganization);
    }
    // Resolves the numeric id to its resource name so the exception names the layout id rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
