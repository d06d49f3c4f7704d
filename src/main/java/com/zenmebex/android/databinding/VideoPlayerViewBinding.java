/*
 * Binds a RelativeLayout-rooted layout whose single required child is an ExoPlayer PlayerView with
 * id photo_video. Both inflate overloads end in bind. bind returns the binding or throws a
 * NullPointerException naming photo_video when that view is absent.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class VideoPlayerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayerView photoVideo;

  private VideoPlayerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerView photoVideo) {
    this.rootView = rootView;
    this.photoVideo = photoVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.video_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block holds a single lookup. A break skips the return and leaves id set for the
    // error message.
    missingId: {
      id = R.id.photo_video;
      // The assignment to PlayerView casts the result, so a view with this id of another class
      // throws ClassCastException.
      PlayerView photoVideo = rootView.findViewById(id);
      if (photoVideo == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a RelativeLayout.
      return new VideoPlayerViewBinding((RelativeLayout) rootView, photoVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
