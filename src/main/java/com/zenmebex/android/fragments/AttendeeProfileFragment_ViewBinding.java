/*
 * Assigns three required views of an AttendeeProfileFragment from the source in its constructor,
 * and clears them again on unbind.
 */
package com.zenmebex.android.fragments;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.CustomFieldsView;
import com.zenmebex.android.widget.WebImageView;

public class AttendeeProfileFragment_ViewBinding<T extends AttendeeProfileFragment> implements Unbinder {
  protected T target;

  public AttendeeProfileFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails when the view is absent or of another type; the
    // quoted field name appears in that error.
    target.profileImageView = finder.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImageView'", WebImageView.class);
    target.customFieldsView = finder.findRequiredViewAsType(source, R.id.custom_fields, "field 'customFieldsView'", CustomFieldsView.class);
    target.htmlBiographyWebView = finder.findRequiredViewAsType(source, R.id.html_biography, "field 'htmlBiographyWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.profileImageView = null;
    target.customFieldsView = null;
    target.htmlBiographyWebView = null;

    this.target = null;
  }
}
