/*
 * Shows one video for the active gathering. The fragment loads the video's row through a cursor
 * loader, then either opens a signed media URL in a web view or plays a playlist URL in an
 * ExoPlayer. The video id travels in the fragment arguments from construction to loader creation,
 * and the player field follows the fragment lifecycle.
 */
package com.zenmebex.android.fragments

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.zenmebex.android.Activity
import com.zenmebex.android.Config
import com.zenmebex.android.Fragment
import com.zenmebex.android.R
import com.zenmebex.android.data.providers.VideoProvider
import com.zenmebex.android.databinding.VideoPlayerFragmentBinding
import com.zenmebex.android.util.CryptoUtils
import com.zenmebex.android.util.CursorHelper
import com.zenmebex.android.util.DateFormats
import com.zenmebex.android.util.WebViews
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import java.util.Date

class VideoPlayerFragment(
    videoId: Long? = null,
) : Fragment(), LoaderManager.LoaderCallbacks<Cursor> {

    init {
        // Kept in the arguments, so a fragment the system recreates still knows its video
        videoId?.let { arguments = Bundle().apply { putLong("video_id", it) } }
    }

    private val videoId: Long?
        get() = arguments?.getLong("video_id")

    private lateinit var binding: VideoPlayerFragmentBinding
    /**
     * Set in onPause to whether the player was meant to be playing, so onResume restarts only
     * playback that the pause interrupted.
     */
    private var resumePlaying = false

    companion object {
        @JvmStatic
        fun setVideoId(activity: Activity, videoId: Long) {
            // The video id doubles as the fragment tag, so repeated calls for the same video leave
            // the existing fragment in place.
            val tag = videoId.toString()
            activity.supportFragmentManager.findFragmentByTag(tag) ?: run {
                activity.supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.video_player, VideoPlayerFragment(videoId), tag)
                    .commit()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VideoPlayerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The loader starts only when a video id exists, which onCreateLoader relies on when it
        // unwraps videoId.
        videoId?.also { loaderManagerInstance.initLoader(generateLoaderId(), arguments, this) }
    }

    override fun onResume() {
        super.onResume()
        if (resumePlaying) player?.play()
    }

    override fun onPause() {
        super.onPause()
        resumePlaying = player?.playWhenReady == true
        player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        val projection = arrayOf(
            "playlist_url", "media_url", "media_uuid", "media_secret"
        )
        // Queries the video provider for this gathering and video, with no selection or sort
        // order.
        return CursorLoader(
            activity!!,
            VideoProvider.getContentUri(activeGathering.id, videoId!!),
            projection,
            null,
            null,
            null,
        )
    }

    override fun onLoaderReset(loader: Loader<Cursor>) = Unit

    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
        // A null or empty cursor leaves the views untouched.
        if (cursor?.moveToFirst() == true) {
            val helper = CursorHelper(cursor)
            val mediaUrl = helper.getString("media_url")
            // A direct media URL takes precedence over the playlist: it is signed and opened in
            // the web view.
            if (mediaUrl != null) {
                val secret = helper.getString("media_secret")

                // The same expires value goes into the signed string and into the query, so the
                // two must stay equal.
                val expires = "3600"
                var uri = Uri.parse(mediaUrl)

                // Outside production, point the test host at the emulator's host machine
                if (!Config.PRODUCTION) {
                    uri = Uri.parse(
                        uri.toString().replace(
                            "touchpoint.test",
                            "touchpoint.10.0.2.2.nip.io"
                        )
                    )
                }

                val (timestamp, signature) = hmacSignature(
                    url = uri,
                    expires = expires,
                    secret = secret
                )

                binding.webView.visibility = View.VISIBLE
                binding.videoPlayer.visibility = View.GONE

                // The signature covers only the path, so these parameters are appended after
                // signing, for example /v/1 becomes /v/1?expires=3600&timestamp=…&signature=….
                val url = uri.buildUpon()
                    .appendQueryParameter("expires", expires)
                    .appendQueryParameter("timestamp", timestamp)
                    .appendQueryParameter("signature", signature)
                    .toString()

                WebViews.loadUrlFullFeatured(
                    binding.webView,
                    url
                )
            } else {
                // Any earlier player is released before a new one is built, because this branch
                // can run again on a later load.
                player?.release()
                player = SimpleExoPlayer.Builder(activity!!).build()
                val playlistUrl = helper.getString("playlist_url")

                // With no playlist URL, the player is still attached to the view but is given no
                // media and is not prepared.
                playlistUrl?.let { MediaItem.fromUri(it) }?.let { mediaItem ->
                    player?.setMediaItem(mediaItem)
                    player?.prepare()
                }

                binding.videoPlayer.setPlayer(player)
                binding.webView.visibility = View.GONE
                binding.videoPlayer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Created only in the playlist branch and otherwise left null, so the lifecycle methods reach
     * it through safe calls.
     */
    private var player: SimpleExoPlayer? = null

    private fun hmacSignature(
        method: String = "GET",
        url: Uri,
        expires: String,
        secret: String
    ): Pair<String, String> {
        val timestamp = DateFormats.serverFormat.format(Date())
        // Joins method, path, timestamp and expires with single spaces and adds two trailing
        // newlines, for example "GET /v/1 <timestamp> 3600" plus the newlines. A null path is
        // dropped rather than printed. The timestamp is returned together with the signature so
        // that the caller sends exactly the value it signed.
        val signatureString = listOf(method, url.path, timestamp, expires)
            .filterNotNull().joinToString(" ") + "\n\n"
        val signature = CryptoUtils.hmacSha256(signatureString, secret)
        return Pair(timestamp, signature)
    }

}
