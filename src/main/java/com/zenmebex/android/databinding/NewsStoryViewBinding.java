/*
 * Binds the news_story_view screen, whose root is a ScrollView holding a comment FrameLayout, a
 * StaticHeaderListView of links, a WebView body, a WebImageView head image, a terms TextView and a
 * related-links LinearLayout. The inflate overloads create the screen and pass it to bind, which
 * finds the six children by id in a fixed order. The root is also exposed as scrollView. A binding
 * is produced only when every lookup succeeds; otherwise bind throws an error naming the first id
 * it could not find.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.StaticHeaderListView;
import com.zenmebex.android.widget.WebImageView;

public final class NewsStoryViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A FrameLayout looked up by id; the binding only stores the reference and places nothing in it.
   */
  @NonNull
  public final FrameLayout commentListFragment;

  @NonNull
  public final StaticHeaderListView linkList;

  @NonNull
  public final WebView newsBody;

  @NonNull
  public final WebImageView newsHeadImage;

  @NonNull
  public final TextView newsStoryTerms;

  @NonNull
  public final LinearLayout relatedLinksSection;

  /**
   * Refers to the same ScrollView as rootView and is taken from a cast, not from an id lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  private NewsStoryViewBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout commentListFragment, @NonNull StaticHeaderListView linkList,
      @NonNull WebView newsBody, @NonNull WebImageView newsHeadImage,
      @NonNull TextView newsStoryTerms, @NonNull LinearLayout relatedLinksSection,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.commentListFragment = commentListFragment;
    this.linkList = linkList;
    this.newsBody = newsBody;
    this.newsHeadImage = newsHeadImage;
    this.newsStoryTerms = newsStoryTerms;
    this.relatedLinksSection = relatedLinksSection;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsStoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsStoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.news_story_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsStoryViewBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported: comment list, link list, body, head
    // image, terms, related links. For example, if news_body and news_head_image are both absent,
    // the block breaks at news_body and only that name appears in the exception.
    missingId: {
      id = R.id.comment_list_fragment;
      FrameLayout commentListFragment = rootView.findViewById(id);
      if (commentListFragment == null) {
        break missingId;
      }

      id = R.id.link_list;
      StaticHeaderListView linkList = rootView.findViewById(id);
      if (linkList == null) {
        break missingId;
      }

      id = R.id.news_body;
      WebView newsBody = rootView.findViewById(id);
      if (newsBody == null) {
        break missingId;
      }

      id = R.id.news_head_image;
      WebImageView newsHeadImage = rootView.findViewById(id);
      if (newsHeadImage == null) {
        break missingId;
      }

      id = R.id.news_story_terms;
      TextView newsStoryTerms = rootView.findViewById(id);
      if (newsStoryTerms == null) {
        break missingId;
      }

      id = R.id.related_links_section;
      LinearLayout relatedLinksSection = rootView.findViewById(id);
      if (relatedLinksSection == null) {
        break missingId;
      }

      // This step sets no id, so the root is never reported as a missing view. A root that is not
      // a ScrollView fails here with a ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      return new NewsStoryViewBinding((ScrollView) rootView, commentListFragment, linkList, newsBody,
          newsHeadImage, newsStoryTerms, relatedLinksSection, scrollView);
    }
    // Reached only after a break, so id holds the first child lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
