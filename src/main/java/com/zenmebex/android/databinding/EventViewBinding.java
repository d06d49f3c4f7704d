/*
 * Binds the event detail screen, whose root is a ScrollView. Under it are TextViews, two WebViews,
 * a header WebImageView, an ActionButtonBar, a check-in AppCompatButton and FrameLayout, a
 * comment-list FrameLayout and six StaticHeaderListViews. Both inflate overloads inflate the
 * layout unattached, optionally add it to the parent, and then call bind. bind resolves nineteen
 * children by id in a fixed order and throws on the first one missing. The scrollView field is not
 * looked up: it is the root itself, so scrollView and getRoot() return the same object.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.ActionButtonBar;
import com.zenmebex.android.widget.StaticHeaderListView;
import com.zenmebex.android.widget.WebImageView;

public final class EventViewBinding implements ViewBinding {
  /**
   * The same ScrollView object is also exposed through the public scrollView field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ActionButtonBar actionButtons;

  @NonNull
  public final WebView breakoutEventDescription;

  @NonNull
  public final TextView categoryTerms;

  @NonNull
  public final AppCompatButton checkinScan;

  @NonNull
  public final FrameLayout checkinScanBackground;

  /**
   * Only this FrameLayout container is bound, and whatever is placed inside it is not part of this
   * binding.
   */
  @NonNull
  public final FrameLayout commentListFragment;

  @NonNull
  public final TextView eventCreditsLabel;

  @NonNull
  public final TextView eventCreditsValue;

  @NonNull
  public final WebView eventDescription;

  @NonNull
  public final WebImageView eventHeader;

  @NonNull
  public final TextView eventLocation;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final StaticHeaderListView linkList;

  @NonNull
  public final StaticHeaderListView pollList;

  /**
   * This field is never looked up by id; bind assigns the root view itself, so it is identical to
   * what getRoot() returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StaticHeaderListView speakerList;

  @NonNull
  public final StaticHeaderListView surveyList;

  @NonNull
  public final StaticHeaderListView videoList;

  @NonNull
  public final StaticHeaderListView webinarList;

  /**
   * Parameters follow the field order, and bind passes the root twice: once as rootView and once
   * as scrollView.
   */
  private EventViewBinding(@NonNull ScrollView rootView, @NonNull ActionButtonBar actionButtons,
      @NonNull WebView breakoutEventDescription, @NonNull TextView categoryTerms,
      @NonNull AppCompatButton checkinScan, @NonNull FrameLayout checkinScanBackground,
      @NonNull FrameLayout commentListFragment, @NonNull TextView eventCreditsLabel,
      @NonNull TextView eventCreditsValue, @NonNull WebView eventDescription,
      @NonNull WebImageView eventHeader, @NonNull TextView eventLocation,
      @NonNull TextView eventName, @NonNull TextView eventTime,
      @NonNull StaticHeaderListView linkList, @NonNull StaticHeaderListView pollList,
      @NonNull ScrollView scrollView, @NonNull StaticHeaderListView speakerList,
      @NonNull StaticHeaderListView surveyList, @NonNull StaticHeaderListView videoList,
      @NonNull StaticHeaderListView webinarList) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.breakoutEventDescription = breakoutEventDescription;
    this.categoryTerms = categoryTerms;
    this.checkinScan = checkinScan;
    this.checkinScanBackground = checkinScanBackground;
    this.commentListFragment = commentListFragment;
    this.eventCreditsLabel = eventCreditsLabel;
    this.eventCreditsValue = eventCreditsValue;
    this.eventDescription = eventDescription;
    this.eventHeader = eventHeader;
    this.eventLocation = eventLocation;
    this.eventName = eventName;
    this.eventTime = eventTime;
    this.linkList = linkList;
    this.pollList = pollList;
    this.scrollView = scrollView;
    this.speakerList = speakerList;
    this.surveyList = surveyList;
    this.videoList = videoList;
    this.webinarList = webinarList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the ScrollView root rather than parent, and bind
    // casts that root. When parent is given, it only supplies layout parameters.
    View root = inflater.inflate(R.layout.event_view, parent, false);
    // parent must not be null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step overwrites id before searching, and break jumps past the return to the throw. So
    // the exception names the first missing view in this order; for example, with both poll_list
    // and video_list absent, only poll_list is reported.
    missingId: {
      id = R.id.action_buttons;
      ActionButtonBar actionButtons = rootView.findViewById(id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.breakout_event_description;
      WebView breakoutEventDescription = rootView.findViewById(id);
      if (breakoutEventDescription == null) {
        break missingId;
      }

      id = R.id.category_terms;
      TextView categoryTerms = rootView.findViewById(id);
      if (categoryTerms == null) {
        break missingId;
      }

      id = R.id.checkin_scan;
      AppCompatButton checkinScan = rootView.findViewById(id);
      if (checkinScan == null) {
        break missingId;
      }

      id = R.id.checkin_scan_background;
      FrameLayout checkinScanBackground = rootView.findViewById(id);
      if (checkinScanBackground == null) {
        break missingId;
      }

      id = R.id.comment_list_fragment;
      FrameLayout commentListFragment = rootView.findViewById(id);
      if (commentListFragment == null) {
        break missingId;
      }

      id = R.id.event_credits_label;
      TextView eventCreditsLabel = rootView.findViewById(id);
      if (eventCreditsLabel == null) {
        break missingId;
      }

      id = R.id.event_credits_value;
      TextView eventCreditsValue = rootView.findViewById(id);
      if (eventCreditsValue == null) {
        break missingId;
      }

      id = R.id.event_description;
      WebView eventDescription = rootView.findViewById(id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.event_header;
      WebImageView eventHeader = rootView.findViewById(id);
      if (eventHeader == null) {
        break missingId;
      }

      id = R.id.event_location;
      TextView eventLocation = rootView.findViewById(id);
      if (eventLocation == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = rootView.findViewById(id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.event_time;
      TextView eventTime = rootView.findViewById(id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.link_list;
      StaticHeaderListView linkList = rootView.findViewById(id);
      if (linkList == null) {
        break missingId;
      }

      id = R.id.poll_list;
      StaticHeaderListView pollList = rootView.findViewById(id);
      if (pollList == null) {
        break missingId;
      }

      // This cast neither changes id nor breaks out, so a root that is not a ScrollView throws
      // ClassCastException here rather than the missing-view exception. It runs before the
      // speaker, survey, video and webinar lookups, so a wrong root type is reported before any of
      // those are checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.speaker_list;
      StaticHeaderListView speakerList = rootView.findViewById(id);
      if (speakerList == null) {
        break missingId;
      }

      id = R.id.survey_list;
      StaticHeaderListView surveyList = rootView.findViewById(id);
      if (surveyList == null) {
        break missingId;
      }

      id = R.id.video_list;
      StaticHeaderListView videoList = rootView.findViewById(id);
      if (videoList == null) {
        break missingId;
      }

      id = R.id.webinar_list;
      StaticHeaderListView webinarList = rootView.findViewById(id);
      if (webinarList == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, and the earlier cast has already
      // succeeded by this point.
      return new EventViewBinding((ScrollView) rootView, actionButtons, breakoutEventDescription,
          categoryTerms, checkinScan, checkinScanBackground, commentListFragment, eventCreditsLabel,
          eventCreditsValue, eventDescription, eventHeader, eventLocation, eventName, eventTime,
          linkList, pollList, scrollView, speakerList, surveyList, videoList, webinarList);
    }
    // getResourceName turns the saved id into its full resource name, so the message identifies
    // the missing view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
