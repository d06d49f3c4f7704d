/*
 * Binds the header above a video's comments: title, subtitle, a WebView description, an average
 * rating row, the user's own rating views, and a comment header with icon and separator. inflate
 * builds the layout under a LinearLayout root and passes it to bind. bind resolves all twelve
 * child views by id in a fixed order and only then calls the private constructor. The first id
 * that cannot be found stops the lookups and is reported by resource name in a
 * NullPointerException, so a returned binding never holds a null field.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.SupportRatingBar;

public final class VideoHeaderFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView averageLabel;

  @NonNull
  public final RatingBar averageRating;

  @NonNull
  public final LinearLayout averageRatingLayout;

  @NonNull
  public final TextView commentHeader;

  @NonNull
  public final ImageView commentIcon;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View commentSeparator;

  @NonNull
  public final WebView description;

  /**
   * Uses the app's SupportRatingBar rather than the platform RatingBar used for averageRating. The
   * layout must declare this id with a compatible class, or the lookup's assignment throws
   * ClassCastException.
   */
  @NonNull
  public final SupportRatingBar myRating;

  @NonNull
  public final LinearLayout myRatingViews;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView tapHint;

  @NonNull
  public final TextView title;

  private VideoHeaderFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView averageLabel, @NonNull RatingBar averageRating,
      @NonNull LinearLayout averageRatingLayout, @NonNull TextView commentHeader,
      @NonNull ImageView commentIcon, @NonNull View commentSeparator,
      @NonNull WebView description, @NonNull SupportRatingBar myRating,
      @NonNull LinearLayout myRatingViews, @NonNull TextView subtitle, @NonNull TextView tapHint,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.averageLabel = averageLabel;
    this.averageRating = averageRating;
    this.averageRatingLayout = averageRatingLayout;
    this.commentHeader = commentHeader;
    this.commentIcon = commentIcon;
    this.commentSeparator = commentSeparator;
    this.description = description;
    this.myRating = myRating;
    this.myRatingViews = myRatingViews;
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
  public static VideoHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for it
    // without adding it. The addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.video_header_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoHeaderFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup so that, after a break, id names the view that
    // failed. Example: if the layout lacks comment_icon, the four lookups before it succeed and
    // the fifth returns null. Control then leaves the block with id equal to R.id.comment_icon,
    // and the message ends in a name such as package:id/comment_icon. Views after the failing one
    // are never searched.
    missingId: {
      id = R.id.average_label;
      // findViewById searches the root and its descendants; its generic result is cast to the
      // declared local type on assignment.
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

      id = R.id.comment_header;
      TextView commentHeader = rootView.findViewById(id);
      if (commentHeader == null) {
        break missingId;
      }

      id = R.id.comment_icon;
      ImageView commentIcon = rootView.findViewById(id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.comment_separator;
      View commentSeparator = rootView.findViewById(id);
      if (commentSeparator == null) {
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

      // This line is reached only when every lookup returned non-null; the root cast requires the
      // layout's root to be a LinearLayout.
      return new VideoHeaderFragmentBinding((LinearLayout) rootView, averageLabel, averageRating,
          averageRatingLayout, commentHeader, commentIcon, commentSeparator, description, myRating,
          myRatingViews, subtitle, tapHint, title);
    }
    // Only the failure path runs this. getResourceName turns the numeric id left by the last
    // lookup into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
