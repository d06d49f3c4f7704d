/*
 * Binds the video player screen: a ConstraintLayout root holding an ExoPlayer StyledPlayerView and
 * a WebView. bind finds the player first and the web view second, so when both are missing the
 * error names video_player. inflate passes the parent to the inflater only for layout params and
 * attaches the root by hand when asked.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class VideoPlayerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StyledPlayerView videoPlayer;

  @NonNull
  public final WebView webView;

  private VideoPlayerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull StyledPlayerView videoPlayer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.video_player_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_player;
      // The assignment casts the found view to StyledPlayerView. A layout that declares this id
      // with another class fails with ClassCastException, not with the missing-view message.
      StyledPlayerView videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // This line is reached only when both views were found; the root cast requires a
      // ConstraintLayout.
      return new VideoPlayerFragmentBinding((ConstraintLayout) rootView, videoPlayer, webView);
    }
    // This runs only after a break, where id is whichever lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
