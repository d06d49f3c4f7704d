/*
 * Binds the toggle-field layout: a label, a RadioGroup, and separate off and on RadioButtons. Both
 * inflate overloads route through bind, which resolves the four children in the order label,
 * group, off, on. It stops at the first missing one, so an instance is only built when all four
 * exist.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class EditToggleFieldDescriptorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  /**
   * This is looked up separately from the two buttons below, so callers get the group and each
   * button as its own field.
   */
  @NonNull
  public final RadioGroup toggleRadioGroup;

  @NonNull
  public final RadioButton toggleRadioOff;

  @NonNull
  public final RadioButton toggleRadioOn;

  private EditToggleFieldDescriptorBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull RadioGroup toggleRadioGroup, @NonNull RadioButton toggleRadioOff,
      @NonNull RadioButton toggleRadioOn) {
    this.rootView = rootView;
    this.label = label;
    this.toggleRadioGroup = toggleRadioGroup;
    this.toggleRadioOff = toggleRadioOff;
    this.toggleRadioOn = toggleRadioOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditToggleFieldDescriptorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditToggleFieldDescriptorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, this call returns the layout root that bind expects. Attaching here
    // instead would make the returned view parent itself.
    View root = inflater.inflate(R.layout.edit_toggle_field_descriptor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditToggleFieldDescriptorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.toggle_radio_group;
      RadioGroup toggleRadioGroup = rootView.findViewById(id);
      if (toggleRadioGroup == null) {
        break missingId;
      }

      id = R.id.toggle_radio_off;
      RadioButton toggleRadioOff = rootView.findViewById(id);
      if (toggleRadioOff == null) {
        break missingId;
      }

      id = R.id.toggle_radio_on;
      RadioButton toggleRadioOn = rootView.findViewById(id);
      if (toggleRadioOn == null) {
        break missingId;
      }

      return new EditToggleFieldDescriptorBinding((LinearLayout) rootView, label, toggleRadioGroup,
          toggleRadioOff, toggleRadioOn);
    }
    // Example: if label and the group resolve but toggle_radio_off does not, id is still
    // R.id.toggle_radio_off here. The message names that resource even if toggle_radio_on is also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
