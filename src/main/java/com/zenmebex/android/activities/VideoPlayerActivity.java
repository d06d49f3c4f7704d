/*
 * Plays the video at the "video_url" intent extra full screen with an ExoPlayer instance. The
 * player is built and set to start playing in onCreate, paused in onPause and playing again in
 * onResume when it played before, then released in onDestroy. The system bars are hidden again
 * each time the window regains focus.
 */
package com.zenmebex.android.activities;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.zenmebex.android.Activity;
import com.zenmebex.android.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

public class VideoPlayerActivity extends Activity {

    PlayerView videoPlayerView;
    SimpleExoPlayer videoPlayer;
    boolean resumePlaying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.video_player_view);
        videoPlayerView = findViewById(R.id.photo_video);
        findViewById(android.R.id.content).setBackgroundColor(Color.BLACK);

        // The extra must be present, because Uri.parse is given the value directly.
        String videoUrl = getIntent().getStringExtra("video_url");
        Uri videoUri = Uri.parse(videoUrl);

        videoPlayer = new SimpleExoPlayer.Builder(getApplicationContext()).build();
        MediaItem mediaItem = MediaItem.fromUri(videoUri);
        videoPlayer.setMediaItem(mediaItem);
        videoPlayer.prepare();
        videoPlayer.setPlayWhenReady(true);
        videoPlayerView.setPlayer(videoPlayer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumePlaying) videoPlayer.play();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumePlaying = videoPlayer.getPlayWhenReady();
        videoPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and drops the reference.
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus)
            hideSystemUI();
    }

    private void hideSystemUI() {
        // These flags do not include an immersive flag, so the bars come back when the user
        // touches the screen. Calling this again each time the window regains focus hides them
        // once more.
        getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
        );
    }
}
