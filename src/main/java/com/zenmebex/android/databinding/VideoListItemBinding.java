/*
 * Binds one video list row: title, subtitle, a comments text, a platform RatingBar and a
 * WebImageView thumbnail, all under a LinearLayout root. bind looks the five children up by id in
 * a fixed order and builds the binding only once all are present. The first missing one ends the
 * lookups and is named in a NullPointerException.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.WebImageView;

public final class VideoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comments;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView subtitle;

  /**
   * Typed as the app's WebImageView. If a view with this id has another class, the lookup's
   * assignment throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final WebImageView thumbnail;

  @NonNull
  public final TextView title;

  private VideoListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView comments,
      @NonNull RatingBar rating, @NonNull TextView subtitle, @NonNull WebImageView thumbnail,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.comments = comments;
    this.rating = rating;
    this.subtitle = subtitle;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the row the right layout params while leaving attachment to the
    // addView below.
    View root = inflater.inflate(R.layout.video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the failure path can name it. If subtitle is missing,
    // comments and rating succeed and id is left at R.id.subtitle. thumbnail and title are then
    // never searched.
    missingId: {
      id = R.id.comments;
      TextView comments = rootView.findViewById(id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      WebImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only once all five lookups succeeded; the root must be a LinearLayout
      // or the cast throws.
      return new VideoListItemBinding((LinearLayout) rootView, comments, rating, subtitle,
          thumbnail, title);
    }
    // The resource name comes from the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
