/*
 * Binds the attendee_profile_fields layout, whose views are inflated straight into a
 * caller-supplied parent instead of under a root of their own. inflate therefore requires a
 * parent, adds the inflated views to it, and binds the parent, so getRoot() returns that parent.
 * bind accepts any View, stores it uncast, and requires five ids: image fields, setting fields and
 * their label, and unlabeled fields and their label.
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

public final class AttendeeProfileFieldsBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the content was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout imageFields;

  @NonNull
  public final LinearLayout settingFields;

  @NonNull
  public final TextView settingFieldsLabel;

  @NonNull
  public final LinearLayout unlabeledFields;

  @NonNull
  public final TextView unlabeledFieldsLabel;

  private AttendeeProfileFieldsBinding(@NonNull View rootView, @NonNull LinearLayout imageFields,
      @NonNull LinearLayout settingFields, @NonNull TextView settingFieldsLabel,
      @NonNull LinearLayout unlabeledFields, @NonNull TextView unlabeledFieldsLabel) {
    this.rootView = rootView;
    this.imageFields = imageFields;
    this.settingFields = settingFields;
    this.settingFieldsLabel = settingFieldsLabel;
    this.unlabeledFields = unlabeledFields;
    this.unlabeledFieldsLabel = unlabeledFieldsLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendeeProfileFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at run time; without a parent there is
    // nothing to inflate into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the views land in parent at once
    // and bind can search them there.
    inflater.inflate(R.layout.attendee_profile_fields, parent);
    return bind(parent);
  }

  @NonNull
  public static AttendeeProfileFieldsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_fields;
      LinearLayout imageFields = rootView.findViewById(id);
      if (imageFields == null) {
        break missingId;
      }

      id = R.id.setting_fields;
      LinearLayout settingFields = rootView.findViewById(id);
      if (settingFields == null) {
        break missingId;
      }

      id = R.id.setting_fields_label;
      TextView settingFieldsLabel = rootView.findViewById(id);
      if (settingFieldsLabel == null) {
        break missingId;
      }

      id = R.id.unlabeled_fields;
      LinearLayout unlabeledFields = rootView.findViewById(id);
      if (unlabeledFields == null) {
        break missingId;
      }

      id = R.id.unlabeled_fields_label;
      TextView unlabeledFieldsLabel = rootView.findViewById(id);
      if (unlabeledFieldsLabel == null) {
        break missingId;
      }

      // rootView is passed without a cast, so bind works on any container holding all five ids,
      // even one with other children besides them.
      return new AttendeeProfileFieldsBinding(rootView, imageFields, settingFields,
          settingFieldsLabel, unlabeledFields, unlabeledFieldsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
