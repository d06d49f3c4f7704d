/*
 * Gives typed access to the lead detail layout: a ScrollView root holding a custom fields view,
 * text views for email, job title, name, organization, phone and note label, and an editable note.
 * Both inflate overloads inflate it and call bind. bind resolves eight children by id in a fixed
 * order, stops at the first missing one and throws naming it. scrollView is not looked up; it is
 * the root itself, so the layout's outermost ScrollView is the one exposed.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.CustomFieldsView;

public final class LeadViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomFieldsView customFields;

  @NonNull
  public final TextView leadEmail;

  @NonNull
  public final TextView leadJobTitle;

  @NonNull
  public final TextView leadName;

  @NonNull
  public final EditText leadNote;

  @NonNull
  public final TextView leadOrganization;

  @NonNull
  public final TextView leadPhone;

  @NonNull
  public final TextView noteLabel;

  /**
   * Same object as the root view, filled by casting rather than by an id search.
   */
  @NonNull
  public final ScrollView scrollView;

  private LeadViewBinding(@NonNull ScrollView rootView, @NonNull CustomFieldsView customFields,
      @NonNull TextView leadEmail, @NonNull TextView leadJobTitle, @NonNull TextView leadName,
      @NonNull EditText leadNote, @NonNull TextView leadOrganization, @NonNull TextView leadPhone,
      @NonNull TextView noteLabel, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.customFields = customFields;
    this.leadEmail = leadEmail;
    this.leadJobTitle = leadJobTitle;
    this.leadName = leadName;
    this.leadNote = leadNote;
    this.leadOrganization = leadOrganization;
    this.leadPhone = leadPhone;
    this.noteLabel = noteLabel;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the ScrollView's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the ScrollView root and uses parent only for its layout params.
    View root = inflater.inflate(R.layout.lead_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookup order is custom fields, email, job title, name, note, organization, phone, note
    // label; id holds the one being searched, so a break reports the first missing in that order.
    missingId: {
      id = R.id.custom_fields;
      CustomFieldsView customFields = rootView.findViewById(id);
      if (customFields == null) {
        break missingId;
      }

      id = R.id.lead_email;
      TextView leadEmail = rootView.findViewById(id);
      if (leadEmail == null) {
        break missingId;
      }

      id = R.id.lead_job_title;
      TextView leadJobTitle = rootView.findViewById(id);
      if (leadJobTitle == null) {
        break missingId;
      }

      id = R.id.lead_name;
      TextView leadName = rootView.findViewById(id);
      if (leadName == null) {
        break missingId;
      }

      id = R.id.lead_note;
      // The note is an EditText, so a view with this id of another TextView type throws
      // ClassCastException here.
      EditText leadNote = rootView.findViewById(id);
      if (leadNote == null) {
        break missingId;
      }

      id = R.id.lead_organization;
      TextView leadOrganization = rootView.findViewById(id);
      if (leadOrganization == null) {
        break missingId;
      }

      id = R.id.lead_phone;
      TextView leadPhone = rootView.findViewById(id);
      if (leadPhone == null) {
        break missingId;
      }

      id = R.id.note_label;
      TextView noteLabel = rootView.findViewById(id);
      if (noteLabel == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the root is not a ScrollView; it runs only after all
      // eight lookups succeed.
      ScrollView scrollView = (ScrollView) rootView;

      return new LeadViewBinding((ScrollView) rootView, customFields, leadEmail, leadJobTitle,
          leadName, leadNote, leadOrganization, leadPhone, noteLabel, scrollView);
    }
    // getResourceName turns the failing id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
