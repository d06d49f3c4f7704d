/*
 * Wraps the home layout so callers reach its background image, pinned and scrolling panel
 * containers and scroll view through typed fields instead of repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind, which resolves each required child by id and
 * throws, naming the first absent one. bind can also be called on a tree inflated elsewhere, as
 * long as its root is a FrameLayout.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.WebImageView;

public final class HomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebImageView backgroundImage;

  /**
   * Same object as the root view; bind fills it by casting rootView rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout homePhoneRoot;

  @NonNull
  public final LinearLayout pinnedPanels;

  @NonNull
  public final LinearLayout scrollPanels;

  @NonNull
  public final ScrollView scrollView;

  private HomeBinding(@NonNull FrameLayout rootView, @NonNull WebImageView backgroundImage,
      @NonNull FrameLayout homePhoneRoot, @NonNull LinearLayout pinnedPanels,
      @NonNull LinearLayout scrollPanels, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.homePhoneRoot = homePhoneRoot;
    this.pinnedPanels = pinnedPanels;
    this.scrollPanels = scrollPanels;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so layout_ attributes
    // on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching, so the layout's own root is returned; attaching is done separately below.
    View root = inflater.inflate(R.layout.home, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // id is set before each search, so a break leaves it holding the first missing view, in the
    // order background image, pinned panels, scroll panels, scroll view.
    missingId: {
      id = R.id.background_image;
      WebImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a FrameLayout.
      FrameLayout homePhoneRoot = (FrameLayout) rootView;

      id = R.id.pinned_panels;
      LinearLayout pinnedPanels = rootView.findViewById(id);
      if (pinnedPanels == null) {
        break missingId;
      }

      id = R.id.scroll_panels;
      LinearLayout scrollPanels = rootView.findViewById(id);
      if (scrollPanels == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      return new HomeBinding((FrameLayout) rootView, backgroundImage, homePhoneRoot, pinnedPanels,
          scrollPanels, scrollView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
