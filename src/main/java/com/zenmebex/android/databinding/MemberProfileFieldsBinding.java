/*
 * Binds the member_profile_fields layout into a container the caller supplies. It exposes five
 * LinearLayout field groups (basic, family, involvement, personal, professional), each with a
 * TextView label, plus an unlabeled group. inflate always attaches the content to parent and then
 * binds against parent itself, so the binding's root is that container rather than a view of its
 * own. bind requires all eleven views and throws a NullPointerException naming the first one
 * absent.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class MemberProfileFieldsBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container inflate or bind was given, not a fixed
   * layout root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout basicFields;

  @NonNull
  public final TextView basicFieldsLabel;

  @NonNull
  public final LinearLayout familyFields;

  @NonNull
  public final TextView familyFieldsLabel;

  @NonNull
  public final LinearLayout involvementFields;

  @NonNull
  public final TextView involvementFieldsLabel;

  @NonNull
  public final LinearLayout personalFields;

  @NonNull
  public final TextView personalFieldsLabel;

  @NonNull
  public final LinearLayout professionalFields;

  @NonNull
  public final TextView professionalFieldsLabel;

  @NonNull
  public final LinearLayout unlabeledFields;

  private MemberProfileFieldsBinding(@NonNull View rootView, @NonNull LinearLayout basicFields,
      @NonNull TextView basicFieldsLabel, @NonNull LinearLayout familyFields,
      @NonNull TextView familyFieldsLabel, @NonNull LinearLayout involvementFields,
      @NonNull TextView involvementFieldsLabel, @NonNull LinearLayout personalFields,
      @NonNull TextView personalFieldsLabel, @NonNull LinearLayout professionalFields,
      @NonNull TextView professionalFieldsLabel, @NonNull LinearLayout unlabeledFields) {
    this.rootView = rootView;
    this.basicFields = basicFields;
    this.basicFieldsLabel = basicFieldsLabel;
    this.familyFields = familyFields;
    this.familyFieldsLabel = familyFieldsLabel;
    this.involvementFields = involvementFields;
    this.involvementFieldsLabel = involvementFieldsLabel;
    this.personalFields = personalFields;
    this.personalFieldsLabel = personalFieldsLabel;
    this.professionalFields = professionalFields;
    this.professionalFieldsLabel = professionalFieldsLabel;
    this.unlabeledFields = unlabeledFields;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberProfileFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is added straight into it and then used as the root
    // for binding.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent.
    inflater.inflate(R.layout.member_profile_fields, parent);
    // Binding against parent searches everything under it. Any other view already in parent that
    // shares one of these IDs could therefore be matched instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static MemberProfileFieldsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it holds the missing view's ID. For example, a
      // layout lacking family_fields_label stops right after the family_fields check and reports
      // that ID. The involvement, personal and professional lookups never run.
      id = R.id.basic_fields;
      LinearLayout basicFields = rootView.findViewById(id);
      if (basicFields == null) {
        break missingId;
      }

      id = R.id.basic_fields_label;
      TextView basicFieldsLabel = rootView.findViewById(id);
      if (basicFieldsLabel == null) {
        break missingId;
      }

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

      id = R.id.unlabeled_fields;
      LinearLayout unlabeledFields = rootView.findViewById(id);
      if (unlabeledFields == null) {
        break missingId;
      }

      // rootView is stored uncast, so bind accepts any View type as root as long as the eleven
      // children are under it.
      return new MemberProfileFieldsBinding(rootView, basicFields, basicFieldsLabel, familyFields,
          familyFieldsLabel, involvementFields, involvementFieldsLabel, personalFields,
          personalFieldsLabel, professionalFields, professionalFieldsLabel, unlabeledFields);
    }
    // getResourceName turns the int ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
