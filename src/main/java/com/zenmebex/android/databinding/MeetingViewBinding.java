/*
 * Gives typed access to a meeting screen inside a ScrollView: an ActionButtonBar, TextViews for
 * name, day/time and location, a WebView for the description, and three StaticHeaderListViews for
 * participants, surveys and webinars. inflate builds the tree, and bind resolves all eight
 * children before constructing the binding, throwing on the first one that is missing.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.ActionButtonBar;
import com.zenmebex.android.widget.StaticHeaderListView;

public final class MeetingViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ActionButtonBar actionButtons;

  @NonNull
  public final TextView dayTime;

  /**
   * Typed as android.webkit.WebView, so its content is set through WebView's load methods rather
   * than setText.
   */
  @NonNull
  public final WebView description;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  /**
   * The three lists share one class and differ only by id. If the ids were swapped in the layout,
   * they would bind to the wrong fields without any error.
   */
  @NonNull
  public final StaticHeaderListView participantList;

  @NonNull
  public final StaticHeaderListView surveyList;

  @NonNull
  public final StaticHeaderListView webinarList;

  private MeetingViewBinding(@NonNull ScrollView rootView, @NonNull ActionButtonBar actionButtons,
      @NonNull TextView dayTime, @NonNull WebView description, @NonNull TextView location,
      @NonNull TextView name, @NonNull StaticHeaderListView participantList,
      @NonNull StaticHeaderListView surveyList, @NonNull StaticHeaderListView webinarList) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.dayTime = dayTime;
    this.description = description;
    this.location = location;
    this.name = name;
    this.participantList = participantList;
    this.surveyList = surveyList;
    this.webinarList = webinarList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the ScrollView root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct layout params; the explicit addView
    // then attaches only on request.
    View root = inflater.inflate(R.layout.meeting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingViewBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups follow the order of the constructor parameters. id is reassigned before
    // each one, so after a break it names the single view that was not found.
    missingId: {
      id = R.id.action_buttons;
      ActionButtonBar actionButtons = rootView.findViewById(id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.day_time;
      TextView dayTime = rootView.findViewById(id);
      if (dayTime == null) {
        break missingId;
      }

      // A view with id description must be a WebView; any other class throws ClassCastException at
      // this assignment instead of reaching the missing-view error.
      id = R.id.description;
      WebView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.participant_list;
      StaticHeaderListView participantList = rootView.findViewById(id);
      if (participantList == null) {
        break missingId;
      }

      id = R.id.survey_list;
      StaticHeaderListView surveyList = rootView.findViewById(id);
      if (surveyList == null) {
        break missingId;
      }

      id = R.id.webinar_list;
      StaticHeaderListView webinarList = rootView.findViewById(id);
      if (webinarList == null) {
        break missingId;
      }

      // Reached only with all eight children found; the root must also be a ScrollView for the
      // cast.
      return new MeetingViewBinding((ScrollView) rootView, actionButtons, dayTime, description,
          location, name, participantList, surveyList, webinarList);
    }
    // The failing id is resolved to its full resource name, which is what the error message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
