/*
 * Wraps the post_view layout, whose LinearLayout root holds a RelativeLayout with the
 * social_list_fragment ID; bind looks that child up and stores it. Both inflate methods inflate
 * the layout and then call bind. bind throws a NullPointerException naming the ID if the child is
 * missing.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class PostViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout socialListFragment;

  private PostViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout socialListFragment) {
    this.rootView = rootView;
    this.socialListFragment = socialListFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even when attachToParent is true, so the inflated root itself, not parent,
    // is what gets bound.
    View root = inflater.inflate(R.layout.post_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostViewBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always means social_list_fragment was not found in
    // the tree.
    missingId: {
      id = R.id.social_list_fragment;
      RelativeLayout socialListFragment = rootView.findViewById(id);
      if (socialListFragment == null) {
        break missingId;
      }

      return new PostViewBinding((LinearLayout) rootView, socialListFragment);
    }
    // The resource name of the missing ID is put into the exception message, giving a readable
    // entry name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
