/*
 * Fills the view fields of an AttendeeActivity from a source, such as its window, and later clears
 * them. The constructor looks up each view by resource ID through the Finder and casts it to the
 * field's type, so the layout must hold every one of these IDs with a matching view class. unbind
 * drops all of those references and the target. A binding can therefore be unbound only once.
 */
package com.zenmebex.android.activities;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.CustomFieldsView;
import com.zenmebex.android.widget.StaticHeaderListView;
import com.zenmebex.android.widget.WebImageView;

// Generated code from Butter Knife. Do not modify!
public class AttendeeActivity_ViewBinding<T extends AttendeeActivity> implements Unbinder {
  protected T target;

  public AttendeeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups fail when the ID is missing from the source. The string names the field in
    // that failure message.
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    // headerSeparator is bound as a plain View, so no type cast is checked.
    target.headerSeparator = finder.findRequiredView(source, R.id.header_separator, "field 'headerSeparator'");
    target.avatarImageView = finder.findRequiredViewAsType(source, R.id.attendee_avatar, "field 'avatarImageView'", WebImageView.class);
    target.nameView = finder.findRequiredViewAsType(source, R.id.attendee_name, "field 'nameView'", TextView.class);
    target.organizationView = finder.findRequiredViewAsType(source, R.id.attendee_organization, "field 'organizationView'", TextView.class);
    target.jobTitleView = finder.findRequiredViewAsType(source, R.id.attendee_job_title, "field 'jobTitleView'", TextView.class);
    target.categoryTermsView = finder.findRequiredViewAsType(source, R.id.attendee_category_terms, "field 'categoryTermsView'", TextView.class);
    target.customFieldsView = finder.findRequiredViewAsType(source, R.id.custom_fields, "field 'customFieldsView'", CustomFieldsView.class);
    target.linkListView = finder.findRequiredViewAsType(source, R.id.link_list, "field 'linkListView'", StaticHeaderListView.class);
    target.htmlBiographyView = finder.findRequiredViewAsType(source, R.id.html_biography, "field 'htmlBiographyView'", WebView.class);
    target.textBiographyView = finder.findRequiredViewAsType(source, R.id.text_biography, "field 'textBiographyView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise silently null the fields of an
    // activity that might have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.header = null;
    target.headerSeparator = null;
    target.avatarImageView = null;
    target.nameView = null;
    target.organizationView = null;
    target.jobTitleView = null;
    target.categoryTermsView = null;
    target.customFieldsView = null;
    target.linkListView = null;
    target.htmlBiographyView = null;
    target.textBiographyView = null;

    // Clearing the target releases the activity reference and makes any later unbind throw.
    this.target = null;
  }
}
