/*
 * Binds the panel_upcoming_events_view layout, giving typed access to its root RelativeLayout and
 * nine descendants. Both inflate overloads create the tree and delegate to bind, which resolves
 * each id with findViewById. bind returns a binding only if every lookup succeeds, and otherwise
 * throws a NullPointerException naming the first id it could not find. getRoot returns the same
 * root view that bind received.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.sdsmdg.harjot.vectormaster.VectorMasterView;

public final class PanelUpcomingEventsViewBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout because bind casts the root to that type; getRoot returns it with
   * that narrowed type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VectorMasterView clockIcon;

  @NonNull
  public final TextView eventLocation;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final VectorMasterView pinIcon;

  @NonNull
  public final LinearLayout speakerImages;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView untilStartTime;

  private PanelUpcomingEventsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull VectorMasterView clockIcon, @NonNull TextView eventLocation,
      @NonNull TextView eventName, @NonNull RelativeLayout footer, @NonNull FrameLayout header,
      @NonNull VectorMasterView pinIcon, @NonNull LinearLayout speakerImages,
      @NonNull TextView startTime, @NonNull TextView untilStartTime) {
    this.rootView = rootView;
    this.clockIcon = clockIcon;
    this.eventLocation = eventLocation;
    this.eventName = eventName;
    this.footer = footer;
    this.header = header;
    this.pinIcon = pinIcon;
    this.speakerImages = speakerImages;
    this.startTime = startTime;
    this.untilStartTime = untilStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelUpcomingEventsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelUpcomingEventsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root instead of parent. The manual
    // addView afterwards attaches it, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.panel_upcoming_events_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelUpcomingEventsViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The label lets any null lookup jump straight to the error path below with id set to the id
    // just tried. Because clock_icon is checked first, a tree missing every child reports
    // clock_icon.
    missingId: {
      id = R.id.clock_icon;
      VectorMasterView clockIcon = rootView.findViewById(id);
      if (clockIcon == null) {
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

      id = R.id.footer;
      RelativeLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pin_icon;
      VectorMasterView pinIcon = rootView.findViewById(id);
      if (pinIcon == null) {
        break missingId;
      }

      id = R.id.speaker_images;
      LinearLayout speakerImages = rootView.findViewById(id);
      if (speakerImages == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.until_start_time;
      TextView untilStartTime = rootView.findViewById(id);
      if (untilStartTime == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; otherwise this cast throws ClassCastException
      // after all lookups have passed.
      return new PanelUpcomingEventsViewBinding((RelativeLayout) rootView, clockIcon, eventLocation,
          eventName, footer, header, pinIcon, speakerImages, startTime, untilStartTime);
    }
    // Only breaks reach this point, so id names the view that was absent, resolved to its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
