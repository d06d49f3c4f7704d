/*
 * Wraps the gathering_section layout, a LinearLayout with a section label and a
 * StaticHeaderListView. inflate builds the layout and hands it to bind. bind finds both children
 * by ID, list first, and either returns an instance holding them or throws naming the missing ID.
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
import com.zenmebex.android.widget.StaticHeaderListView;

public final class GatheringSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StaticHeaderListView gatheringList;

  @NonNull
  public final TextView sectionLabel;

  private GatheringSectionBinding(@NonNull LinearLayout rootView,
      @NonNull StaticHeaderListView gatheringList, @NonNull TextView sectionLabel) {
    this.rootView = rootView;
    this.gatheringList = gatheringList;
    this.sectionLabel = sectionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatheringSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatheringSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent without attaching it.
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.gathering_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatheringSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // With only two checks, a layout lacking both views reports gathering_list, because the first
    // failure ends the block before section_label is tried.
    missingId: {
      id = R.id.gathering_list;
      StaticHeaderListView gatheringList = rootView.findViewById(id);
      if (gatheringList == null) {
        break missingId;
      }

      id = R.id.section_label;
      TextView sectionLabel = rootView.findViewById(id);
      if (sectionLabel == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for a root of another type, even when both
      // children are present.
      return new GatheringSectionBinding((LinearLayout) rootView, gatheringList, sectionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
