/*
 * Assigns TabBarActivity's four view fields by looking up their ids in the given source, and
 * clears them again on unbind. findRequiredViewAsType fails when a view is missing or has the
 * wrong type. The quoted field name is used in that error message.
 */
package com.zenmebex.android.activities;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenmebex.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class TabBarActivity_ViewBinding<T extends TabBarActivity> implements Unbinder {
  protected T target;

  public TabBarActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.viewPager = finder.findRequiredViewAsType(source, R.id.container, "field 'viewPager'", ViewPager.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.actionButton = finder.findRequiredViewAsType(source, R.id.action_button, "field 'actionButton'", FloatingActionButton.class);
  }

  /**
   * Can run only once: a second call finds target already null and throws. Nulling the fields
   * stops the activity holding on to its views after unbinding.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.actionButton = null;

    this.target = null;
  }
}
