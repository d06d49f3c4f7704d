/*
 * Binds the activity_searchable_tab_bar layout, whose CoordinatorLayout root is searched for nine
 * required children. bind returns only when every one is found; otherwise it throws, naming the
 * first missing id in lookup order. mainContent is not looked up: it is the root itself, so it and
 * getRoot() are the same object.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenmebex.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySearchableTabBarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton actionButton;

  @NonNull
  public final TextView activeFilters;

  @NonNull
  public final TextView activeTracks;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final FrameLayout searchFragment;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewAnimator viewAnimator;

  private ActivitySearchableTabBarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton actionButton, @NonNull TextView activeFilters,
      @NonNull TextView activeTracks, @NonNull AppBarLayout appbar, @NonNull ViewPager container,
      @NonNull CoordinatorLayout mainContent, @NonNull FrameLayout searchFragment,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull ViewAnimator viewAnimator) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.activeFilters = activeFilters;
    this.activeTracks = activeTracks;
    this.appbar = appbar;
    this.container = container;
    this.mainContent = mainContent;
    this.searchFragment = searchFragment;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewAnimator = viewAnimator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchableTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchableTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the returned binding's root is always the layout's
    // own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_searchable_tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchableTabBarBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups below fixes which id is reported when several are absent; with both
    // tabs and toolbar missing, for example, the message names tabs.
    missingId: {
      id = R.id.action_button;
      FloatingActionButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.active_filters;
      TextView activeFilters = rootView.findViewById(id);
      if (activeFilters == null) {
        break missingId;
      }

      id = R.id.active_tracks;
      TextView activeTracks = rootView.findViewById(id);
      if (activeTracks == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.container;
      // Lookups search the whole subtree below the root, not only its direct children.
      ViewPager container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The root serves as mainContent, so it is taken by cast instead of a lookup. A root that is
      // not a CoordinatorLayout throws ClassCastException here, before search_fragment is checked.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.search_fragment;
      FrameLayout searchFragment = rootView.findViewById(id);
      if (searchFragment == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_animator;
      ViewAnimator viewAnimator = rootView.findViewById(id);
      if (viewAnimator == null) {
        break missingId;
      }

      // mainContent and the root argument are the same object, so the binding holds it twice under
      // two names.
      return new ActivitySearchableTabBarBinding((CoordinatorLayout) rootView, actionButton,
          activeFilters, activeTracks, appbar, container, mainContent, searchFragment, tabs,
          toolbar, viewAnimator);
    }
    // id still holds the first lookup that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
