/*
 * Holds typed references to the social_compose_view layout: a LinearLayout root with a header
 * layout showing the author's WebImageView and name, an AppCompatEditText, an add-photo
 * RelativeLayout with its AppCompatButton, and a preview ImageView. Both inflate overloads inflate
 * the layout, attach it by hand when asked, and call bind. bind resolves all seven children by id
 * before the private constructor runs, so any field of a returned binding refers to a view found
 * in the tree.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.WebImageView;

public final class SocialComposeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton addPhotoButton;

  @NonNull
  public final RelativeLayout addPhotoView;

  @NonNull
  public final WebImageView authorImage;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final AppCompatEditText editTextView;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final ImageView previewImage;

  private SocialComposeViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton addPhotoButton, @NonNull RelativeLayout addPhotoView,
      @NonNull WebImageView authorImage, @NonNull TextView authorName,
      @NonNull AppCompatEditText editTextView, @NonNull LinearLayout headerView,
      @NonNull ImageView previewImage) {
    this.rootView = rootView;
    this.addPhotoButton = addPhotoButton;
    this.addPhotoView = addPhotoView;
    this.authorImage = authorImage;
    this.authorName = authorName;
    this.editTextView = editTextView;
    this.headerView = headerView;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialComposeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false in the inflater and done below; attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.social_compose_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialComposeViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from add_photo_button through preview_image in the listed order; id always holds
    // the one being tried, so a break reports the first missing view.
    missingId: {
      id = R.id.add_photo_button;
      // The generic findViewById casts on assignment; a view with this id that is a plain Button
      // rather than an AppCompatButton throws ClassCastException instead of reaching the
      // missing-id path.
      AppCompatButton addPhotoButton = rootView.findViewById(id);
      if (addPhotoButton == null) {
        break missingId;
      }

      id = R.id.add_photo_view;
      RelativeLayout addPhotoView = rootView.findViewById(id);
      if (addPhotoView == null) {
        break missingId;
      }

      id = R.id.author_image;
      // The same cast rule holds for the project's WebImageView type: the view with author_image
      // must be that class or a subclass.
      WebImageView authorImage = rootView.findViewById(id);
      if (authorImage == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.edit_text_view;
      AppCompatEditText editTextView = rootView.findViewById(id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.header_view;
      LinearLayout headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, after all seven children were found.
      return new SocialComposeViewBinding((LinearLayout) rootView, addPhotoButton, addPhotoView,
          authorImage, authorName, editTextView, headerView, previewImage);
    }
    // Reached only through a break; getResourceName gives the readable name of the failing id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
