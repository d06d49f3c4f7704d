/*
 * Binds the news_story_list_item row, a LinearLayout holding four TextViews (date, summary, terms,
 * title) and two WebImageViews (feature image and thumbnail). The inflate overloads create the row
 * and pass it to bind, which looks up all six children by id in a fixed order. The first lookup
 * that finds nothing ends the search and leads to an exception naming that id; only when all six
 * are found is a binding built. The binding fixes these references once and does not refresh them
 * later.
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

public final class NewsStoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newsDate;

  /**
   * Typed as the app's WebImageView; if the view under this id is a different class, the typed
   * lookup in bind fails at run time.
   */
  @NonNull
  public final WebImageView newsFeatureImage;

  @NonNull
  public final TextView newsStorySummary;

  @NonNull
  public final TextView newsStoryTerms;

  @NonNull
  public final TextView newsStoryTitle;

  @NonNull
  public final WebImageView newsThumbnailImage;

  private NewsStoryListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView newsDate,
      @NonNull WebImageView newsFeatureImage, @NonNull TextView newsStorySummary,
      @NonNull TextView newsStoryTerms, @NonNull TextView newsStoryTitle,
      @NonNull WebImageView newsThumbnailImage) {
    this.rootView = rootView;
    this.newsDate = newsDate;
    this.newsFeatureImage = newsFeatureImage;
    this.newsStorySummary = newsStorySummary;
    this.newsStoryTerms = newsStoryTerms;
    this.newsStoryTitle = newsStoryTitle;
    this.newsThumbnailImage = newsThumbnailImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsStoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsStoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, so the root is not attached at this point. With
    // attachToParent set, it is added by hand right after, which needs a non-null parent.
    View root = inflater.inflate(R.layout.news_story_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsStoryListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run date, feature image, summary, terms, title and thumbnail. Each null result
    // breaks out with id unchanged, so the message names the first absent view in that order. For
    // example, if both summary and thumbnail are absent, only news_story_summary is reported,
    // because the search stops there.
    missingId: {
      id = R.id.news_date;
      TextView newsDate = rootView.findViewById(id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.news_feature_image;
      WebImageView newsFeatureImage = rootView.findViewById(id);
      if (newsFeatureImage == null) {
        break missingId;
      }

      id = R.id.news_story_summary;
      TextView newsStorySummary = rootView.findViewById(id);
      if (newsStorySummary == null) {
        break missingId;
      }

      id = R.id.news_story_terms;
      TextView newsStoryTerms = rootView.findViewById(id);
      if (newsStoryTerms == null) {
        break missingId;
      }

      id = R.id.news_story_title;
      TextView newsStoryTitle = rootView.findViewById(id);
      if (newsStoryTitle == null) {
        break missingId;
      }

      id = R.id.news_thumbnail_image;
      WebImageView newsThumbnailImage = rootView.findViewById(id);
      if (newsThumbnailImage == null) {
        break missingId;
      }

      return new NewsStoryListItemBinding((LinearLayout) rootView, newsDate, newsFeatureImage,
          newsStorySummary, newsStoryTerms, newsStoryTitle, newsThumbnailImage);
    }
    // id always names a lookup that returned null, since only a break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
