/*
 * Binds the member_view layout: a ScrollView root holding a member's image, name, job title,
 * organization and category terms. It also holds a LinearLayout with ID member_layout and four
 * groups of field rows (family, involvement, personal, professional), each with a TextView label.
 * inflate creates the layout, optionally attaches it to a parent, then passes the root to bind,
 * which finds all fourteen children in a fixed order. The first absent child ends the search with
 * a NullPointerException carrying that view's resource name, so every field of an existing binding
 * is set.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.WebImageView;

public final class MemberViewBinding implements ViewBinding {
  /**
   * Same object as scrollView; both come from the one rootView passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout familyFields;

  @NonNull
  public final TextView familyFieldsLabel;

  @NonNull
  public final LinearLayout involvementFields;

  @NonNull
  public final TextView involvementFieldsLabel;

  @NonNull
  public final TextView memberCategoryTerms;

  @NonNull
  public final WebImageView memberImage;

  @NonNull
  public final TextView memberJobTitle;

  @NonNull
  public final LinearLayout memberLayout;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView memberOrganization;

  @NonNull
  public final LinearLayout personalFields;

  @NonNull
  public final TextView personalFieldsLabel;

  @NonNull
  public final LinearLayout professionalFields;

  @NonNull
  public final TextView professionalFieldsLabel;

  /**
   * This is the root itself exposed as a named field, not a child found by ID.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Private so that instances come only from bind, once every lookup has passed.
   */
  private MemberViewBinding(@NonNull ScrollView rootView, @NonNull LinearLayout familyFields,
      @NonNull TextView familyFieldsLabel, @NonNull LinearLayout involvementFields,
      @NonNull TextView involvementFieldsLabel, @NonNull TextView memberCategoryTerms,
      @NonNull WebImageView memberImage, @NonNull TextView memberJobTitle,
      @NonNull LinearLayout memberLayout, @NonNull TextView memberName,
      @NonNull TextView memberOrganization, @NonNull LinearLayout personalFields,
      @NonNull TextView personalFieldsLabel, @NonNull LinearLayout professionalFields,
      @NonNull TextView professionalFieldsLabel, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.familyFields = familyFields;
    this.familyFieldsLabel = familyFieldsLabel;
    this.involvementFields = involvementFields;
    this.involvementFieldsLabel = involvementFieldsLabel;
    this.memberCategoryTerms = memberCategoryTerms;
    this.memberImage = memberImage;
    this.memberJobTitle = memberJobTitle;
    this.memberLayout = memberLayout;
    this.memberName = memberName;
    this.memberOrganization = memberOrganization;
    this.personalFields = personalFields;
    this.personalFieldsLabel = personalFieldsLabel;
    this.professionalFields = professionalFields;
    this.professionalFieldsLabel = professionalFieldsLabel;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params here because attachToRoot is false. The
    // addView below attaches explicitly and needs parent to be non-null.
    View root = inflater.inflate(R.layout.member_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups run in declaration order and each assigns id first. A missing member_name is
      // therefore reported after the eight earlier checks pass, and before member_organization and
      // the personal and professional groups are tried.
      id = R.id.family_fields;
      LinearLayout familyFields = rootView.findViewById(id);
      if (familyFields == null) {
        break missingId;
      }

      id = R.id.family_fields_label;
      TextView familyFieldsLabel = rootView.findViewById(id);
      if (familyFieldsLabel == null) {
        break missingId;
      }

      id = R.id.involvement_fields;
      LinearLayout involvementFields = rootView.findViewById(id);
      if (involvementFields == null) {
        break missingId;
      }

      id = R.id.involvement_fields_label;
      TextView involvementFieldsLabel = rootView.findViewById(id);
      if (involvementFieldsLabel == null) {
        break missingId;
      }

      id = R.id.member_category_terms;
      TextView memberCategoryTerms = rootView.findViewById(id);
      if (memberCategoryTerms == null) {
        break missingId;
      }

      id = R.id.member_image;
      WebImageView memberImage = rootView.findViewById(id);
      if (memberImage == null) {
        break missingId;
      }

      id = R.id.member_job_title;
      TextView memberJobTitle = rootView.findViewById(id);
      if (memberJobTitle == null) {
        break missingId;
      }

      id = R.id.member_layout;
      LinearLayout memberLayout = rootView.findViewById(id);
      if (memberLayout == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = rootView.findViewById(id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.member_organization;
      TextView memberOrganization = rootView.findViewById(id);
      if (memberOrganization == null) {
        break missingId;
      }

      id = R.id.personal_fields;
      LinearLayout personalFields = rootView.findViewById(id);
      if (personalFields == null) {
        break missingId;
      }

      id = R.id.personal_fields_label;
      TextView personalFieldsLabel = rootView.findViewById(id);
      if (personalFieldsLabel == null) {
        break missingId;
      }

      id = R.id.professional_fields;
      LinearLayout professionalFields = rootView.findViewById(id);
      if (professionalFields == null) {
        break missingId;
      }

      id = R.id.professional_fields_label;
      TextView professionalFieldsLabel = rootView.findViewById(id);
      if (professionalFieldsLabel == null) {
        break missingId;
      }

      // scrollView needs no lookup. The cast runs last, so a root that is not a ScrollView throws
      // ClassCastException only after all fourteen children are found.
      ScrollView scrollView = (ScrollView) rootView;

      return new MemberViewBinding((ScrollView) rootView, familyFields, familyFieldsLabel,
          involvementFields, involvementFieldsLabel, memberCategoryTerms, memberImage,
          memberJobTitle, memberLayout, memberName, memberOrganization, personalFields,
          personalFieldsLabel, professionalFields, professionalFieldsLabel, scrollView);
    }
    // id still holds the ID of the lookup that broke out, and getResourceName renders it as a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
