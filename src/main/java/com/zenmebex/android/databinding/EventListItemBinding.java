/*
 * Binds one event list row, exposing the name, time, location and category-terms TextViews plus
 * two LinearLayout containers, one for speakers and one for track colors. Callers inflate through
 * either inflate overload or pass an existing row to bind. bind resolves all six children under
 * the root and throws an exception naming the first one that is absent.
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

public final class EventListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventListCategoryTerms;

  @NonNull
  public final TextView eventListName;

  /**
   * This is a LinearLayout container rather than a TextView, and none of its children are bound by
   * this class.
   */
  @NonNull
  public final LinearLayout eventListSpeakers;

  @NonNull
  public final TextView eventLocation;

  @NonNull
  public final TextView eventTime;

  /**
   * This is also a LinearLayout container, and its children are outside this binding.
   */
  @NonNull
  public final LinearLayout trackColors;

  private EventListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView eventListCategoryTerms, @NonNull TextView eventListName,
      @NonNull LinearLayout eventListSpeakers, @NonNull TextView eventLocation,
      @NonNull TextView eventTime, @NonNull LinearLayout trackColors) {
    this.rootView = rootView;
    this.eventListCategoryTerms = eventListCategoryTerms;
    this.eventListName = eventListName;
    this.eventListSpeakers = eventListSpeakers;
    this.eventLocation = eventLocation;
    this.eventTime = eventTime;
    this.trackColors = trackColors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the row root bind needs, while parent, when
    // given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.event_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and each one overwrites id before searching, so after a break,
    // id identifies the missing view. For example, if event_list_name is absent,
    // event_list_category_terms has already been found and id is R.id.event_list_name.
    missingId: {
      id = R.id.event_list_category_terms;
      TextView eventListCategoryTerms = rootView.findViewById(id);
      if (eventListCategoryTerms == null) {
        break missingId;
      }

      id = R.id.event_list_name;
      TextView eventListName = rootView.findViewById(id);
      if (eventListName == null) {
        break missingId;
      }

      id = R.id.event_list_speakers;
      LinearLayout eventListSpeakers = rootView.findViewById(id);
      if (eventListSpeakers == null) {
        break missingId;
      }

      id = R.id.event_location;
      TextView eventLocation = rootView.findViewById(id);
      if (eventLocation == null) {
        break missingId;
      }

      id = R.id.event_time;
      TextView eventTime = rootView.findViewById(id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.track_colors;
      LinearLayout trackColors = rootView.findViewById(id);
      if (trackColors == null) {
        break missingId;
      }

      // This line is reached only after all six lookups returned non-null. The root cast to
      // LinearLayout throws ClassCastException for any other root type.
      return new EventListItemBinding((LinearLayout) rootView, eventListCategoryTerms,
          eventListName, eventListSpeakers, eventLocation, eventTime, trackColors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
