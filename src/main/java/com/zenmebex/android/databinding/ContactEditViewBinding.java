/*
 * Binds the contact_edit_view layout, whose ScrollView root holds a ColorPicker, its SVBar, and
 * two LinearLayout groups for contact fields and image fields. The views come either from inflate
 * or from an existing tree passed to bind. bind resolves all four children or throws, naming the
 * first one absent. The picker types come from the holocolorpicker library, so the layout must
 * declare those exact classes for the typed lookups to succeed.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;

public final class ContactEditViewBinding implements ViewBinding {
  /**
   * The root type here is ScrollView; bind casts to it, so the layout's top element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ColorPicker colorPicker;

  @NonNull
  public final SVBar colorPickerSvbar;

  @NonNull
  public final LinearLayout contactFields;

  @NonNull
  public final LinearLayout imageFields;

  private ContactEditViewBinding(@NonNull ScrollView rootView, @NonNull ColorPicker colorPicker,
      @NonNull SVBar colorPickerSvbar, @NonNull LinearLayout contactFields,
      @NonNull LinearLayout imageFields) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.colorPickerSvbar = colorPickerSvbar;
    this.contactFields = contactFields;
    this.imageFields = imageFields;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactEditViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.color_picker;
      ColorPicker colorPicker = rootView.findViewById(id);
      if (colorPicker == null) {
        break missingId;
      }

      // Looked up after color_picker; if both are missing, the error names only color_picker.
      id = R.id.color_picker_svbar;
      SVBar colorPickerSvbar = rootView.findViewById(id);
      if (colorPickerSvbar == null) {
        break missingId;
      }

      id = R.id.contact_fields;
      LinearLayout contactFields = rootView.findViewById(id);
      if (contactFields == null) {
        break missingId;
      }

      id = R.id.image_fields;
      LinearLayout imageFields = rootView.findViewById(id);
      if (imageFields == null) {
        break missingId;
      }

      // Reached only after all four children were found; the root cast requires a ScrollView.
      return new ContactEditViewBinding((ScrollView) rootView, colorPicker, colorPickerSvbar,
          contactFields, imageFields);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
