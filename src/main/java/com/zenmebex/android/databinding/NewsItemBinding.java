/*
 * Binds the news_item layout, a LinearLayout with an excerpt TextView and a title TextView. The
 * inflate overloads create the layout and hand it to bind, which finds both children by id. A
 * binding exists only when both are present; otherwise bind throws an error naming the first
 * missing id.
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

public final class NewsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView excerpt;

  @NonNull
  public final TextView title;

  private NewsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView excerpt,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.excerpt = excerpt;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root its layout params. A manual add follows when attachToParent
    // is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBinding bind(@NonNull View rootView) {
    int id;
    // excerpt is looked up before title, so when both are absent only R.id.excerpt is reported.
    // When only title is absent, id is R.id.title at the break.
    missingId: {
      id = R.id.excerpt;
      TextView excerpt = rootView.findViewById(id);
      if (excerpt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new NewsItemBinding((LinearLayout) rootView, excerpt, title);
    }
    // Reached only after a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
