/*
 * Binds the custom fields view and the two section label views of an AttendeeProfileEditActivity
 * by resource ID, and clears them on unbind. Every ID must exist in the layout with a matching
 * view type. Because unbind clears the target, a second call throws.
 */
package com.zenmebex.android.activities;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.CustomFieldsView;

// Generated code from Butter Knife. Do not modify!
public class AttendeeProfileEditActivity_ViewBinding<T extends AttendeeProfileEditActivity> implements Unbinder {
  protected T target;

  public AttendeeProfileEditActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.customFieldsView = finder.findRequiredViewAsType(source, R.id.custom_fields, "field 'customFieldsView'", CustomFieldsView.class);
    // The preferences label is bound from setting_fields_label and the profile label from
    // unlabeled_fields_label.
    target.preferencesHeader = finder.findRequiredViewAsType(source, R.id.setting_fields_label, "field 'preferencesHeader'", TextView.class);
    target.profileHeader = finder.findRequiredViewAsType(source, R.id.unlabeled_fields_label, "field 'profileHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customFieldsView = null;
    target.preferencesHeader = null;
    target.profileHeader = null;

    this.target = null;
  }
}
