/*
 * Binds attendee_profile_edit_view, a ScrollView whose content includes a CustomFieldsView; bind
 * looks up only the custom_fields id, and the scrollView field is the root itself, so the returned
 * binding has two names for one ScrollView.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.CustomFieldsView;

public final class AttendeeProfileEditViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomFieldsView customFields;

  @NonNull
  public final ScrollView scrollView;

  private AttendeeProfileEditViewBinding(@NonNull ScrollView rootView,
      @NonNull CustomFieldsView customFields, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.customFields = customFields;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendeeProfileEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendeeProfileEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Creates the tree with parent's layout params but unattached; it is added afterwards only if
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.attendee_profile_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendeeProfileEditViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_fields;
      CustomFieldsView customFields = rootView.findViewById(id);
      if (customFields == null) {
        break missingId;
      }

      // Taken by casting rather than lookup, so scrollView and getRoot() return the same object; a
      // root that is not a ScrollView throws ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      return new AttendeeProfileEditViewBinding((ScrollView) rootView, customFields, scrollView);
    }
    // Only reached when custom_fields is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
