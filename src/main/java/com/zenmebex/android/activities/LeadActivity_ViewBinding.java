/*
 * Looks up the lead note field and the custom fields view by id when constructed, and clears both
 * in unbind. The binding keeps its target until unbind, and unbinding twice throws.
 */
package com.zenmebex.android.activities;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.CustomFieldsView;

public class LeadActivity_ViewBinding<T extends LeadActivity> implements Unbinder {
  protected T target;

  public LeadActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.noteField = finder.findRequiredViewAsType(source, R.id.lead_note, "field 'noteField'", EditText.class);
    // CustomFieldsView is an app widget, so the type-checked lookup fails at bind time if the
    // layout puts another view class under this id.
    target.customFields = finder.findRequiredViewAsType(source, R.id.custom_fields, "field 'customFields'", CustomFieldsView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noteField = null;
    target.customFields = null;

    this.target = null;
  }
}
