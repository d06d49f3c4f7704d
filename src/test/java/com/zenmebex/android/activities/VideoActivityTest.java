/*
 * Drives VideoActivity and VideoPlayerActivity under Robolectric against the TestServer fixtures.
 * Each test builds the video screen from an intent carrying a video id and feature 41, then uses
 * waitFor until the views have loaded. It then checks what the screen shows, what the player
 * fragment was given, and what was sent to the server. The player fragment is the one tagged with
 * the video id. Lifecycle steps on the ActivityController (pause, resume, recreate) check that the
 * player follows the screen.
 */
package com.zenmebex.android.activities;

import static com.zenmebex.android.TestServer.served;
import static com.zenmebex.android.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.zenmebex.android.Application;
import com.zenmebex.android.R;
import com.zenmebex.android.TestServer;
import com.zenmebex.android.data.providers.VideoRatingProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    HomeActivity home;

    @Before
    public void syncTheGathering() throws Exception {
        TestServer.start();
        // HomeActivity is set up before any video screen, so the gathering's tables have already
        // been synced from the test server by the time a test opens a video.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Returns the controller rather than the activity so that a test can drive pause, resume and
     * recreate. setup() takes the activity through create, start and resume.
     */
    ActivityController<VideoActivity> screen(long videoId) {
        Intent intent = new Intent().putExtra("video_id", videoId).putExtra("feature_id", 41L);
        return Robolectric.buildActivity(VideoActivity.class, intent).setup();
    }

    VideoActivity open(long videoId) {
        return screen(videoId).get();
    }

    /**
     * The player fragment is found by the video id as a string tag, so video 2 gives tag "2". A
     * missing fragment makes this throw instead of returning null, and so does a fragment without
     * a view.
     */
    View player(VideoActivity video, long videoId) {
        return video.getSupportFragmentManager().findFragmentByTag(String.valueOf(videoId)).requireView();
    }

    @Test
    public void aVideoShowsItsRowAndCommentsAndHandsItsPlaylistToThePlayer() throws Exception {
        ActivityController<VideoActivity> screen = screen(2);
        VideoActivity video = screen.get();
        TextView title = video.findViewById(R.id.title);
        ViewGroup comments = video.findViewById(R.id.comment_list_fragment);
        // The title and the comment list fill in after setup, so the asserts below only run once
        // both have content.
        waitFor(() -> title.length() > 0 && PeopleScreensTest.text(comments).contains("Well"));

        assertEquals("Kotlin coroutines", title.getText().toString());
        assertEquals(View.GONE, video.findViewById(R.id.subtitle).getVisibility());
        assertEquals(4.0f, ((RatingBar) video.findViewById(R.id.average_rating)).getRating(), 0.01f);
        assertEquals("Structured concurrency", shadowOf((WebView) video.findViewById(R.id.description)).getLastLoadDataWithBaseURL().data);
        // The comment list's visible texts come back joined by bars, in this order: heading,
        // author, time and body.
        assertEquals("Comments|Mira Holm|12 Sep, 12:00|Well explained", PeopleScreensTest.text(comments));
        assertEquals(View.GONE, video.findViewById(R.id.no_comments_view).getVisibility());

        // The styled player view sits inside the fragment's view, not the activity's own layout.
        // Its player's current media item holds the file URL the screen resolved.
        Player exoPlayer = ((StyledPlayerView) player(video, 2).findViewById(R.id.video_player)).getPlayer();
        assertEquals("http://localhost:8765/files/coroutines.mp4", exoPlayer.getCurrentMediaItem().playbackProperties.uri.toString());

        // Played, it pauses while the screen is away and plays on when it is back.
        exoPlayer.play();
        // Pausing the controller must clear playWhenReady, and resuming must set it again; the
        // player itself is not rebuilt between the two.
        screen.pause();
        assertFalse(exoPlayer.getPlayWhenReady());
        screen.resume();
        assertTrue(exoPlayer.getPlayWhenReady());

        // A player the system builds again for the screen finds its video.
        VideoActivity recreated = screen.recreate().get();
        waitFor(() -> ((StyledPlayerView) player(recreated, 2).findViewById(R.id.video_player)).getPlayer() != null);
        Player again = ((StyledPlayerView) player(recreated, 2).findViewById(R.id.video_player)).getPlayer();
        assertEquals("http://localhost:8765/files/coroutines.mp4", again.getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void aMediaUrlOpensInTheWebViewSignedWithTheVideosSecret() throws Exception {
        // Video 1 is served with a media URL, so its fragment loads a page in the web view instead
        // of filling the player.
        VideoActivity video = open(1);
        ShadowWebView webView = shadowOf((WebView) player(video, 1).findViewById(R.id.web_view));
        waitFor(() -> webView.getLastLoadedUrl() != null);

        Uri url = Uri.parse(webView.getLastLoadedUrl());
        assertEquals("touchpoint.10.0.2.2.nip.io", url.getHost());
        assertEquals("/media/keynote", url.getPath());
        assertEquals("3600", url.getQueryParameter("expires"));
        // The timestamp is taken from the URL because it is set when the page is loaded. Only
        // expires, 3600 here, is fixed.
        String timestamp = url.getQueryParameter("timestamp");
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("s3cret".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder signature = new StringBuilder();
        // The test rebuilds the signature: HMAC-SHA256 keyed with the video's secret over "GET
        // <path> <timestamp> <expires>" and two newlines. With path /media/keynote and expires
        // 3600, the text is "GET /media/keynote T 3600\n\n". Each byte is written as two lowercase
        // hex digits.
        for (byte b : mac.doFinal(("GET /media/keynote " + timestamp + " 3600\n\n").getBytes(StandardCharsets.UTF_8))) {
            signature.append(String.format("%02x", b));
        }
        assertEquals(signature.toString(), url.getQueryParameter("signature"));
    }

    @Test
    public void anIdentifiedVisitorsRatingIsSavedAndSent() throws Exception {
        // Without an identified visitor, the own-rating views stay hidden.
        assertEquals(View.GONE, open(3).findViewById(R.id.my_rating_views).getVisibility());

        ((Application) RuntimeEnvironment.getApplication()).identify(new Application.Identification("mira@example.org", "token"));
        // A new screen is opened after identifying, and that one shows the rating views.
        VideoActivity video = open(3);
        RatingBar myRating = video.findViewById(R.id.my_rating);
        assertEquals(View.VISIBLE, video.findViewById(R.id.my_rating_views).getVisibility());
        // The listener is called directly with fromUser true, as a touch on the bar would call it.
        myRating.getOnRatingBarChangeListener().onRatingChanged(myRating, 4f, true);

        // The uploaded body carries video 3 and the rating 4.0.
        assertEquals("[{\"id\":1,\"video_id\":3,\"rating\":4.0}]", served("video_ratings"));
        // Only rows whose dirty_at is null are counted, so finding one row shows that the upload
        // cleared the mark on the saved rating.
        try (Cursor row = video.getContentResolver().query(VideoRatingProvider.getContentUri(7), null, "dirty_at IS NULL", null, null)) {
            assertEquals(1, row.getCount());
        }
    }

    @Test
    public void theFullScreenPlayerPlaysTheVideoUrl() {
        // The URL comes from the "video_url" extra, and playWhenReady is already true after setup,
        // so playback starts without a tap.
        ActivityController<VideoPlayerActivity> screen = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent().putExtra("video_url", "http://localhost:8765/files/clip.mp4")).setup();
        Player exoPlayer = ((PlayerView) screen.get().findViewById(R.id.photo_video)).getPlayer();
        assertEquals("http://localhost:8765/files/clip.mp4", exoPlayer.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(exoPlayer.getPlayWhenReady());

        // It pauses while the screen is away and plays on when it is back.
        screen.pause();
        // The activity's videoPlayer field is the same player the view holds, so the lifecycle
        // checks can read it directly.
        assertFalse(screen.get().videoPlayer.getPlayWhenReady());
        screen.resume();
        assertTrue(screen.get().videoPlayer.getPlayWhenReady());
    }
}
