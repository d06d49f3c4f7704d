/*
 * Binds one exhibitor list row: a LinearLayout content container, a WebImageView for the image,
 * and TextViews for name, location, sponsor level and terms. The inflate overloads create the row
 * unattached, optionally add it to the given parent, and pass the root to bind. bind finds all six
 * children by id in a fixed order and returns a binding only when every one is present; otherwise
 * it throws, naming the first missing id.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.WebImageView;

public final class ExhibitorListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a LinearLayout found by id under the root, distinct from rootView even though both
   * have the same type.
   */
  @NonNull
  public final LinearLayout exhibitorContent;

  @NonNull
  public final WebImageView exhibitorImage;

  @NonNull
  public final TextView exhibitorLocation;

  @NonNull
  public final TextView exhibitorName;

  @NonNull
  public final TextView exhibitorSponsorLevel;

  @NonNull
  public final TextView exhibitorTerms;

  private ExhibitorListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout exhibitorContent, @NonNull WebImageView exhibitorImage,
      @NonNull TextView exhibitorLocation, @NonNull TextView exhibitorName,
      @NonNull TextView exhibitorSponsorLevel, @NonNull TextView exhibitorTerms) {
    this.rootView = rootView;
    this.exhibitorContent = exhibitorContent;
    this.exhibitorImage = exhibitorImage;
    this.exhibitorLocation = exhibitorLocation;
    this.exhibitorName = exhibitorName;
    this.exhibitorSponsorLevel = exhibitorSponsorLevel;
    this.exhibitorTerms = exhibitorTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the row root bind needs. When parent is
    // given, it still supplies layout parameters.
    View root = inflater.inflate(R.layout.exhibitor_list_item, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitorListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // When a lookup returns null, break skips the return and lands on the throw, with id naming
    // that view. For example, a row missing exhibitor_sponsor_level fails after the first four
    // lookups succeed and reports exhibitor_sponsor_level.
    missingId: {
      id = R.id.exhibitor_content;
      LinearLayout exhibitorContent = rootView.findViewById(id);
      if (exhibitorContent == null) {
        break missingId;
      }

      id = R.id.exhibitor_image;
      WebImageView exhibitorImage = rootView.findViewById(id);
      if (exhibitorImage == null) {
        break missingId;
      }

      id = R.id.exhibitor_location;
      TextView exhibitorLocation = rootView.findViewById(id);
      if (exhibitorLocation == null) {
        break missingId;
      }

      id = R.id.exhibitor_name;
      TextView exhibitorName = rootView.findViewById(id);
      if (exhibitorName == null) {
        break missingId;
      }

      id = R.id.exhibitor_sponsor_level;
      TextView exhibitorSponsorLevel = rootView.findViewById(id);
      if (exhibitorSponsorLevel == null) {
        break missingId;
      }

      id = R.id.exhibitor_terms;
      TextView exhibitorTerms = rootView.findViewById(id);
      if (exhibitorTerms == null) {
        break missingId;
      }

      return new ExhibitorListItemBinding((LinearLayout) rootView, exhibitorContent, exhibitorImage,
          exhibitorLocation, exhibitorName, exhibitorSponsorLevel, exhibitorTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
