/*
 * Binds the full video screen: title, subtitle, description WebView, average and personal rating
 * views, a tap hint, a FrameLayout with id comment_list_fragment and a ScrollView with id
 * no_comments_view, all under a LinearLayout root. bind resolves the eleven children in a fixed
 * order and constructs the binding only when none is missing. Several ids, such as average_rating
 * and my_rating, also appear in the video header binding. Each class searches only within its own
 * root.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.SupportRatingBar;

public final class VideoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView averageLabel;

  @NonNull
  public final RatingBar averageRating;

  @NonNull
  public final LinearLayout averageRatingLayout;

  @NonNull
  public final FrameLayout commentListFragment;

  @NonNull
  public final WebView description;

  /**
   * Typed as the app's SupportRatingBar, unlike the platform RatingBar of averageRating; the
   * layout's view with this id must be compatible with that class.
   */
  @NonNull
  public final SupportRatingBar myRating;

  @NonNull
  public final LinearLayout myRatingViews;

  @NonNull
  public final ScrollView noCommentsView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView tapHint;

  @NonNull
  public final TextView title;

  private VideoViewBinding(@NonNull LinearLayout rootView, @NonNull TextView averageLabel,
      @NonNull RatingBar averageRating, @NonNull LinearLayout averageRatingLayout,
      @NonNull FrameLayout commentListFragment, @NonNull WebView description,
      @NonNull SupportRatingBar myRating, @NonNull LinearLayout myRatingViews,
      @NonNull ScrollView noCommentsView, @NonNull TextView subtitle, @NonNull TextView tapHint,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.averageLabel = averageLabel;
    this.averageRating = averageRating;
    this.averageRatingLayout = averageRatingLayout;
    this.commentListFragment = commentListFragment;
    this.description = description;
    this.myRating = myRating;
    this.myRatingViews = myRatingViews;
    this.noCommentsView = noCommentsView;
    this.subtitle = subtitle;
    this.tapHint = tapHint;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves it naming the missing view. Example: if
    // no_comments_view is absent, seven lookups succeed and the eighth returns null. The message
    // then names no_comments_view, while subtitle, tap_hint and title are never searched.
    missingId: {
      id = R.id.average_label;
      TextView averageLabel = rootView.findViewById(id);
      if (averageLabel == null) {
        break missingId;
      }

      id = R.id.average_rating;
      RatingBar averageRating = rootView.findViewById(id);
      if (averageRating == null) {
        break missingId;
      }

      id = R.id.average_rating_layout;
      LinearLayout averageRatingLayout = rootView.findViewById(id);
      if (averageRatingLayout == null) {
        break missingId;
      }

      id = R.id.comment_list_fragment;
      FrameLayout commentListFragment = rootView.findViewById(id);
      if (commentListFragment == null) {
        break missingId;
      }

      id = R.id.description;
      WebView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.my_rating;
      SupportRatingBar myRating = rootView.findViewById(id);
      if (myRating == null) {
        break missingId;
      }

      id = R.id.my_rating_views;
      LinearLayout myRatingViews = rootView.findViewById(id);
      if (myRatingViews == null) {
        break missingId;
      }

      id = R.id.no_comments_view;
      // The assignment casts to ScrollView, so a view with this id of another class throws
      // ClassCastException rather than the missing-view error.
      ScrollView noCommentsView = rootView.findViewById(id);
      if (noCommentsView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tap_hint;
      TextView tapHint = rootView.findViewById(id);
      if (tapHint == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups returned non-null; the root must be a
      // LinearLayout for this cast.
      return new VideoViewBinding((LinearLayout) rootView, averageLabel, averageRating,
          averageRatingLayout, commentListFragment, description, myRating, myRatingViews,
          noCommentsView, subtitle, tapHint, title);
    }
    // This runs only on the failure path; it turns the last id tried into a resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
