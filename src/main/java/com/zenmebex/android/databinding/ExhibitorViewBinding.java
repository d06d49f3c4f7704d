/*
 * Gives typed access to the exhibitor_view layout. Its root is a ScrollView holding an action
 * button bar, three StaticHeaderListView lists, a FrameLayout container, a description WebView, a
 * fields LinearLayout, a header WebImageView and four text views. Both inflate overloads build the
 * layout and pass its root to bind. bind looks up all twelve child IDs in a fixed order and then
 * does one of two things: it wraps them in an instance whose fields are final, or it throws naming
 * the first missing ID. Callers then use the public fields and getRoot instead of calling
 * findViewById again.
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
import com.zenmebex.android.widget.ActionButtonBar;
import com.zenmebex.android.widget.StaticHeaderListView;
import com.zenmebex.android.widget.WebImageView;

public final class ExhibitorViewBinding implements ViewBinding {
  /**
   * The layout's top view is the same object that was passed to bind. It is kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ActionButtonBar actionButtons;

  @NonNull
  public final StaticHeaderListView attendeeList;

  /**
   * Only the FrameLayout container is held here; bind looks up nothing inside it.
   */
  @NonNull
  public final FrameLayout commentListFragment;

  @NonNull
  public final WebView exhibitorDescription;

  @NonNull
  public final LinearLayout exhibitorFields;

  @NonNull
  public final WebImageView exhibitorHeader;

  @NonNull
  public final TextView exhibitorLocation;

  @NonNull
  public final TextView exhibitorName;

  @NonNull
  public final TextView exhibitorSponsorLevel;

  @NonNull
  public final TextView exhibitorTerms;

  @NonNull
  public final StaticHeaderListView linkList;

  @NonNull
  public final StaticHeaderListView videoList;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private ExhibitorViewBinding(@NonNull ScrollView rootView, @NonNull ActionButtonBar actionButtons,
      @NonNull StaticHeaderListView attendeeList, @NonNull FrameLayout commentListFragment,
      @NonNull WebView exhibitorDescription, @NonNull LinearLayout exhibitorFields,
      @NonNull WebImageView exhibitorHeader, @NonNull TextView exhibitorLocation,
      @NonNull TextView exhibitorName, @NonNull TextView exhibitorSponsorLevel,
      @NonNull TextView exhibitorTerms, @NonNull StaticHeaderListView linkList,
      @NonNull StaticHeaderListView videoList) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.attendeeList = attendeeList;
    this.commentListFragment = commentListFragment;
    this.exhibitorDescription = exhibitorDescription;
    this.exhibitorFields = exhibitorFields;
    this.exhibitorHeader = exhibitorHeader;
    this.exhibitorLocation = exhibitorLocation;
    this.exhibitorName = exhibitorName;
    this.exhibitorSponsorLevel = exhibitorSponsorLevel;
    this.exhibitorTerms = exhibitorTerms;
    this.linkList = linkList;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no layout parameters from a parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ExhibitorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from parent
    // without adding the root to it. Attaching is done by hand below, so bind always gets the
    // layout's own root rather than the parent. parent must be non-null when attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.exhibitor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitorViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Example: if every view up to exhibitor_fields is found but exhibitor_header is absent, id
    // holds R.id.exhibitor_header when the block is left. The message then names that ID, and the
    // later checks for location, name, sponsor level, terms, link and video never run.
    missingId: {
      id = R.id.action_buttons;
      ActionButtonBar actionButtons = rootView.findViewById(id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.attendee_list;
      StaticHeaderListView attendeeList = rootView.findViewById(id);
      if (attendeeList == null) {
        break missingId;
      }

      id = R.id.comment_list_fragment;
      FrameLayout commentListFragment = rootView.findViewById(id);
      if (commentListFragment == null) {
        break missingId;
      }

      id = R.id.exhibitor_description;
      WebView exhibitorDescription = rootView.findViewById(id);
      if (exhibitorDescription == null) {
        break missingId;
      }

      id = R.id.exhibitor_fields;
      LinearLayout exhibitorFields = rootView.findViewById(id);
      if (exhibitorFields == null) {
        break missingId;
      }

      id = R.id.exhibitor_header;
      WebImageView exhibitorHeader = rootView.findViewById(id);
      if (exhibitorHeader == null) {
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

      id = R.id.link_list;
      StaticHeaderListView linkList = rootView.findViewById(id);
      if (linkList == null) {
        break missingId;
      }

      id = R.id.video_list;
      StaticHeaderListView videoList = rootView.findViewById(id);
      if (videoList == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast still throws ClassCastException if
      // rootView is not a ScrollView, even though every child was found.
      return new ExhibitorViewBinding((ScrollView) rootView, actionButtons, attendeeList,
          commentListFragment, exhibitorDescription, exhibitorFields, exhibitorHeader,
          exhibitorLocation, exhibitorName, exhibitorSponsorLevel, exhibitorTerms, linkList,
          videoList);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the exception
    // reads as a view name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
