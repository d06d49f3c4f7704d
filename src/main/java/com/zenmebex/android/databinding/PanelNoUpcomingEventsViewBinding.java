/*
 * Binds the panel_no_upcoming_events_view layout: a RelativeLayout root with a single required
 * TextView, noEvents. The inflate overloads create the tree and call bind. bind returns the
 * binding once noEvents is found and otherwise throws a NullPointerException naming that id.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class PanelNoUpcomingEventsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noEvents;

  private PanelNoUpcomingEventsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noEvents) {
    this.rootView = rootView;
    this.noEvents = noEvents;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelNoUpcomingEventsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelNoUpcomingEventsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but is told not to attach. The explicit addView
    // that follows does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.panel_no_upcoming_events_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelNoUpcomingEventsViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.no_events;
      TextView noEvents = rootView.findViewById(id);
      if (noEvents == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PanelNoUpcomingEventsViewBinding((RelativeLayout) rootView, noEvents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
