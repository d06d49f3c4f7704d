/*
 * Binds the posts_view layout: a FrameLayout root containing a Material floating action button and
 * a RelativeLayout with the social_list_fragment ID. inflate creates the tree and always passes it
 * through bind. bind finds the button first and the RelativeLayout second, stopping at the first
 * one that is missing. A binding is only constructed once both are resolved, so callers can use
 * both fields without null checks.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class PostsViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton actionButton;

  @NonNull
  public final RelativeLayout socialListFragment;

  private PostsViewBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton actionButton,
      @NonNull RelativeLayout socialListFragment) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.socialListFragment = socialListFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; attaching, when
    // requested, is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.posts_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostsViewBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, the message names action_button, because its lookup runs first
    // and the break skips the rest.
    missingId: {
      id = R.id.action_button;
      FloatingActionButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.social_list_fragment;
      RelativeLayout socialListFragment = rootView.findViewById(id);
      if (socialListFragment == null) {
        break missingId;
      }

      return new PostsViewBinding((FrameLayout) rootView, actionButton, socialListFragment);
    }
    // Reached only through a break, and id still holds the ID that failed, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
