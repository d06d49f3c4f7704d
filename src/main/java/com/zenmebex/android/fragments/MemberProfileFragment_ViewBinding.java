/*
 * Sets the single bound view of a MemberProfileFragment in the constructor and nulls it again in
 * unbind.
 */
package com.zenmebex.android.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.WebImageView;

public class MemberProfileFragment_ViewBinding<T extends MemberProfileFragment> implements Unbinder {
  protected T target;

  public MemberProfileFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.profileImageView = finder.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImageView'", WebImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, since target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.profileImageView = null;

    this.target = null;
  }
}
