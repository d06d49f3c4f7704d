/*
 * Wraps the gathering_list layout, a ScrollView root containing an app label, a banner
 * WebImageView and a LinearLayout for sections. inflate builds the layout and passes its root to
 * bind. bind finds the three children by ID in order and throws naming the first one that is
 * missing.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.WebImageView;

public final class GatheringListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView appLabel;

  @NonNull
  public final WebImageView bannerImage;

  /**
   * A plain LinearLayout container; this class only holds the reference and adds nothing to it.
   */
  @NonNull
  public final LinearLayout gatheringSections;

  private GatheringListBinding(@NonNull ScrollView rootView, @NonNull TextView appLabel,
      @NonNull WebImageView bannerImage, @NonNull LinearLayout gatheringSections) {
    this.rootView = rootView;
    this.appLabel = appLabel;
    this.bannerImage = bannerImage;
    this.gatheringSections = gatheringSections;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GatheringListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatheringListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned value as the layout's own root, which
    // bind needs. The parent still shapes the root's layout parameters, and attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.gathering_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatheringListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Example: if app_label and banner_image are found but gathering_sections is not, id is
    // R.id.gathering_sections when the block exits. The thrown message then ends with that entry
    // name.
    missingId: {
      id = R.id.app_label;
      TextView appLabel = rootView.findViewById(id);
      if (appLabel == null) {
        break missingId;
      }

      id = R.id.banner_image;
      WebImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.gathering_sections;
      LinearLayout gatheringSections = rootView.findViewById(id);
      if (gatheringSections == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if bind is handed a root of another type.
      return new GatheringListBinding((ScrollView) rootView, appLabel, bannerImage,
          gatheringSections);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
