/*
 * Gives typed access to a lead list item row: a LinearLayout root with four TextViews for job
 * title, name, organization and scan time. Both inflate overloads build the row and call bind,
 * which resolves the four children in that order and throws, naming the first missing one, so a
 * binding only exists when all four are present.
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

public final class LeadListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leadJobTitle;

  @NonNull
  public final TextView leadName;

  @NonNull
  public final TextView leadOrganization;

  @NonNull
  public final TextView leadScannedAt;

  private LeadListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView leadJobTitle,
      @NonNull TextView leadName, @NonNull TextView leadOrganization,
      @NonNull TextView leadScannedAt) {
    this.rootView = rootView;
    this.leadJobTitle = leadJobTitle;
    this.leadName = leadName;
    this.leadOrganization = leadOrganization;
    this.leadScannedAt = leadScannedAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the row itself and uses parent only to build its layout params.
    View root = inflater.inflate(R.layout.lead_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadListItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // id is reassigned before each search; if, for example, both name and organization are
    // missing, the break after the name lookup leaves id as lead_name, which is what the message
    // reports.
    missingId: {
      id = R.id.lead_job_title;
      // A view with this id that is not a TextView throws ClassCastException on assignment rather
      // than reaching the null check.
      TextView leadJobTitle = rootView.findViewById(id);
      if (leadJobTitle == null) {
        break missingId;
      }

      id = R.id.lead_name;
      TextView leadName = rootView.findViewById(id);
      if (leadName == null) {
        break missingId;
      }

      id = R.id.lead_organization;
      TextView leadOrganization = rootView.findViewById(id);
      if (leadOrganization == null) {
        break missingId;
      }

      id = R.id.lead_scanned_at;
      TextView leadScannedAt = rootView.findViewById(id);
      if (leadScannedAt == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new LeadListItemBinding((LinearLayout) rootView, leadJobTitle, leadName,
          leadOrganization, leadScannedAt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the package:type/name string from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
