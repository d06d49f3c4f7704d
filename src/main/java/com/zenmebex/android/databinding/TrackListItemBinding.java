/*
 * Binds one row of the track list: a LinearLayout root holding a TextView found by its id. inflate
 * builds the row, attaches it if asked, then hands it to bind. bind looks the text view up and
 * throws a NullPointerException naming the id when the row lacks it.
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

public final class TrackListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView trackName;

  private TrackListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView trackName) {
    this.rootView = rootView;
    this.trackName = trackName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout params for the row; with true it
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.track_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return while id still holds the id that
    // failed. For example, a row without track_name breaks here, and the thrown message ends in
    // its resource name, of the form package:id/track_name.
    missingId: {
      id = R.id.track_name;
      TextView trackName = rootView.findViewById(id);
      if (trackName == null) {
        break missingId;
      }

      // This line is reached only after the lookup succeeded; the cast requires the row's root to
      // be a LinearLayout.
      return new TrackListItemBinding((LinearLayout) rootView, trackName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
