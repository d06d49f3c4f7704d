/*
 * Binds the comment_static_list_item layout, exposing four required children under a LinearLayout
 * root: the author name, author photo, creation time and comment text views. Inflating hands the
 * new tree to bind, which checks the IDs in a fixed order and stops at the first one absent,
 * naming it in a NullPointerException. Fields are final and set only by the private constructor.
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

public final class CommentStaticListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentAuthorName;

  @NonNull
  public final WebImageView commentAuthorPhoto;

  @NonNull
  public final TextView commentCreatedAt;

  @NonNull
  public final TextView commentText;

  private CommentStaticListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentAuthorName, @NonNull WebImageView commentAuthorPhoto,
      @NonNull TextView commentCreatedAt, @NonNull TextView commentText) {
    this.rootView = rootView;
    this.commentAuthorName = commentAuthorName;
    this.commentAuthorPhoto = commentAuthorPhoto;
    this.commentCreatedAt = commentCreatedAt;
    this.commentText = commentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentStaticListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentStaticListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; when attachToParent is true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.comment_static_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentStaticListItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error message after the labeled block refers to the view
    // that failed.
    int id;
    missingId: {
      id = R.id.comment_author_name;
      TextView commentAuthorName = rootView.findViewById(id);
      if (commentAuthorName == null) {
        break missingId;
      }

      id = R.id.comment_author_photo;
      // findViewById searches the root and its descendants. A view with this ID but of a type
      // other than WebImageView fails here with ClassCastException, not with the missing-view
      // error.
      WebImageView commentAuthorPhoto = rootView.findViewById(id);
      if (commentAuthorPhoto == null) {
        break missingId;
      }

      id = R.id.comment_created_at;
      TextView commentCreatedAt = rootView.findViewById(id);
      if (commentCreatedAt == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new CommentStaticListItemBinding((LinearLayout) rootView, commentAuthorName,
          commentAuthorPhoto, commentCreatedAt, commentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
