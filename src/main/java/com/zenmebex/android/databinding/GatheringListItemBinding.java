/*
 * Wraps the gathering_list_item layout, a LinearLayout row. It holds two VectorMasterView icons, a
 * WebImageView icon, name and day text, and a date block made of a LinearLayout plus day and month
 * text. inflate creates the row and bind looks up all eight children in a fixed order. One missing
 * ID aborts the whole bind with an exception naming it, so no instance ever holds a partial set of
 * views.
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
import com.sdsmdg.harjot.vectormaster.VectorMasterView;

public final class GatheringListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VectorMasterView defaultGatheringIcon;

  @NonNull
  public final TextView gatheringDays;

  @NonNull
  public final WebImageView gatheringIcon;

  @NonNull
  public final TextView gatheringName;

  @NonNull
  public final VectorMasterView homeGatheringIcon;

  /**
   * Bound as a field separate from the day and month texts. bind finds all three by searching from
   * rootView, whatever their nesting.
   */
  @NonNull
  public final LinearLayout miniDate;

  @NonNull
  public final TextView miniDateDay;

  @NonNull
  public final TextView miniDateMonth;

  private GatheringListItemBinding(@NonNull LinearLayout rootView,
      @NonNull VectorMasterView defaultGatheringIcon, @NonNull TextView gatheringDays,
      @NonNull WebImageView gatheringIcon, @NonNull TextView gatheringName,
      @NonNull VectorMasterView homeGatheringIcon, @NonNull LinearLayout miniDate,
      @NonNull TextView miniDateDay, @NonNull TextView miniDateMonth) {
    this.rootView = rootView;
    this.defaultGatheringIcon = defaultGatheringIcon;
    this.gatheringDays = gatheringDays;
    this.gatheringIcon = gatheringIcon;
    this.gatheringName = gatheringName;
    this.homeGatheringIcon = homeGatheringIcon;
    this.miniDate = miniDate;
    this.miniDateDay = miniDateDay;
    this.miniDateMonth = miniDateMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatheringListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatheringListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; the row is added to it by hand afterward, so
    // bind always receives the row itself. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.gathering_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatheringListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups follow the field order, starting with default_gathering_icon. If, say,
    // home_gathering_icon is missing, id holds R.id.home_gathering_icon on exit, and mini_date and
    // the two date texts are never searched for.
    missingId: {
      id = R.id.default_gathering_icon;
      VectorMasterView defaultGatheringIcon = rootView.findViewById(id);
      if (defaultGatheringIcon == null) {
        break missingId;
      }

      id = R.id.gathering_days;
      TextView gatheringDays = rootView.findViewById(id);
      if (gatheringDays == null) {
        break missingId;
      }

      id = R.id.gathering_icon;
      WebImageView gatheringIcon = rootView.findViewById(id);
      if (gatheringIcon == null) {
        break missingId;
      }

      id = R.id.gathering_name;
      TextView gatheringName = rootView.findViewById(id);
      if (gatheringName == null) {
        break missingId;
      }

      id = R.id.home_gathering_icon;
      VectorMasterView homeGatheringIcon = rootView.findViewById(id);
      if (homeGatheringIcon == null) {
        break missingId;
      }

      id = R.id.mini_date;
      LinearLayout miniDate = rootView.findViewById(id);
      if (miniDate == null) {
        break missingId;
      }

      id = R.id.mini_date_day;
      TextView miniDateDay = rootView.findViewById(id);
      if (miniDateDay == null) {
        break missingId;
      }

      id = R.id.mini_date_month;
      TextView miniDateMonth = rootView.findViewById(id);
      if (miniDateMonth == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new GatheringListItemBinding((LinearLayout) rootView, defaultGatheringIcon,
          gatheringDays, gatheringIcon, gatheringName, homeGatheringIcon, miniDate, miniDateDay,
          miniDateMonth);
    }
    // Converts the numeric ID into its resource name, so the exception states which view is
    // missing rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
