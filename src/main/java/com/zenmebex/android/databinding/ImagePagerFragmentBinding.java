/*
 * Wraps the image pager fragment layout, whose single view is a ViewPager that is both root and
 * the pager field. Both inflate overloads funnel into bind, which checks for null and casts
 * without any id lookups.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenmebex.android.R;

public final class ImagePagerFragmentBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager pager;

  private ImagePagerFragmentBinding(@NonNull ViewPager rootView, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the ViewPager itself is returned, with layout params taken from parent
    // when one is given.
    View root = inflater.inflate(R.layout.image_pager_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePagerFragmentBinding bind(@NonNull View rootView) {
    // Needed because a null rootView would otherwise pass the cast and yield a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ViewPager; pager and root are the same
    // object.
    ViewPager pager = (ViewPager) rootView;

    return new ImagePagerFragmentBinding((ViewPager) rootView, pager);
  }
}
