/*
 * Gives typed access to the twelve id-bearing views of the session_list_item layout: a
 * LinearLayout root with left, center and right column layouts, text views for the name, start
 * date, start and end times and time zone, two WebTextImageView fields for category terms and
 * location name, and layouts for speakers and track colors. Both inflate overloads funnel into
 * bind, which finds every child by id in a fixed order and only then calls the private
 * constructor. A layout that lacks any of these ids makes bind throw instead of returning a partly
 * filled binding.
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
import com.zenmebex.android.widget.WebTextImageView;

public final class SessionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebTextImageView sessionCategoryTerms;

  @NonNull
  public final LinearLayout sessionCenterColumn;

  @NonNull
  public final TextView sessionEndTime;

  @NonNull
  public final LinearLayout sessionLeftColumn;

  @NonNull
  public final WebTextImageView sessionLocationName;

  @NonNull
  public final TextView sessionName;

  @NonNull
  public final LinearLayout sessionRightColumn;

  @NonNull
  public final LinearLayout sessionSpeakers;

  @NonNull
  public final TextView sessionStartDate;

  @NonNull
  public final TextView sessionStartTime;

  @NonNull
  public final TextView sessionTimeZone;

  @NonNull
  public final LinearLayout sessionTrackColors;

  /**
   * Private, so an instance can only come out of bind, which has already found every argument.
   */
  private SessionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull WebTextImageView sessionCategoryTerms, @NonNull LinearLayout sessionCenterColumn,
      @NonNull TextView sessionEndTime, @NonNull LinearLayout sessionLeftColumn,
      @NonNull WebTextImageView sessionLocationName, @NonNull TextView sessionName,
      @NonNull LinearLayout sessionRightColumn, @NonNull LinearLayout sessionSpeakers,
      @NonNull TextView sessionStartDate, @NonNull TextView sessionStartTime,
      @NonNull TextView sessionTimeZone, @NonNull LinearLayout sessionTrackColors) {
    this.rootView = rootView;
    this.sessionCategoryTerms = sessionCategoryTerms;
    this.sessionCenterColumn = sessionCenterColumn;
    this.sessionEndTime = sessionEndTime;
    this.sessionLeftColumn = sessionLeftColumn;
    this.sessionLocationName = sessionLocationName;
    this.sessionName = sessionName;
    this.sessionRightColumn = sessionRightColumn;
    this.sessionSpeakers = sessionSpeakers;
    this.sessionStartDate = sessionStartDate;
    this.sessionStartTime = sessionStartTime;
    this.sessionTimeZone = sessionTimeZone;
    this.sessionTrackColors = sessionTrackColors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left false in the inflater and done by hand below; attachToParent true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.session_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionListItemBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in the order listed, and id is overwritten before each one. If both
    // session_name and session_time_zone were absent, the exception would name session_name, since
    // it is checked first and the later lookups never run.
    missingId: {
      id = R.id.session_category_terms;
      // findViewById is generic, so the result is cast to the declared type on assignment; a view
      // with this id but of another class throws ClassCastException instead of taking the
      // missing-id path.
      WebTextImageView sessionCategoryTerms = rootView.findViewById(id);
      if (sessionCategoryTerms == null) {
        break missingId;
      }

      id = R.id.session_center_column;
      LinearLayout sessionCenterColumn = rootView.findViewById(id);
      if (sessionCenterColumn == null) {
        break missingId;
      }

      id = R.id.session_end_time;
      TextView sessionEndTime = rootView.findViewById(id);
      if (sessionEndTime == null) {
        break missingId;
      }

      id = R.id.session_left_column;
      LinearLayout sessionLeftColumn = rootView.findViewById(id);
      if (sessionLeftColumn == null) {
        break missingId;
      }

      id = R.id.session_location_name;
      WebTextImageView sessionLocationName = rootView.findViewById(id);
      if (sessionLocationName == null) {
        break missingId;
      }

      id = R.id.session_name;
      TextView sessionName = rootView.findViewById(id);
      if (sessionName == null) {
        break missingId;
      }

      id = R.id.session_right_column;
      LinearLayout sessionRightColumn = rootView.findViewById(id);
      if (sessionRightColumn == null) {
        break missingId;
      }

      id = R.id.session_speakers;
      LinearLayout sessionSpeakers = rootView.findViewById(id);
      if (sessionSpeakers == null) {
        break missingId;
      }

      id = R.id.session_start_date;
      TextView sessionStartDate = rootView.findViewById(id);
      if (sessionStartDate == null) {
        break missingId;
      }

      id = R.id.session_start_time;
      TextView sessionStartTime = rootView.findViewById(id);
      if (sessionStartTime == null) {
        break missingId;
      }

      id = R.id.session_time_zone;
      TextView sessionTimeZone = rootView.findViewById(id);
      if (sessionTimeZone == null) {
        break missingId;
      }

      id = R.id.session_track_colors;
      LinearLayout sessionTrackColors = rootView.findViewById(id);
      if (sessionTrackColors == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a layout whose root has another type
      // fails here with ClassCastException after all children were found.
      return new SessionListItemBinding((LinearLayout) rootView, sessionCategoryTerms,
          sessionCenterColumn, sessionEndTime, sessionLeftColumn, sessionLocationName, sessionName,
          sessionRightColumn, sessionSpeakers, sessionStartDate, sessionStartTime, sessionTimeZone,
          sessionTrackColors);
    }
    // id still holds the lookup that failed; getResourceName turns it into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
