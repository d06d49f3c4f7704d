package com.zenmebex.android.activities;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.configuration.VideosFeature;
import com.zenmebex.android.data.loaders.CommentListLoader;
import com.zenmebex.android.data.providers.VideoProvider;
import com.zenmebex.android.data.providers.VideoRatingProvider;
import com.zenmebex.android.databinding.VideoViewBinding;
import com.zenmebex.android.fragments.VideoPlayerFragment;
import com.zenmebex.android.util.DateFormats;
import com.zenmebex.android.util.FeatureResourceLoader;
import com.zenmebex.android.util.UI;
import com.zenmebex.android.util.UploadManager;
import com.zenmebex.android.widget.NewCommentForm;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * One video ("video_id"): its player, title, subtitle, description and ratings, and where the
 * feature allows it, the visitor's own rating and the video's comments with a form for a new one.
 */
public class VideoActivity extends FeatureActivity {

    private VideoViewBinding binding;
    private long videoId;

    public VideoActivity() {
        super("videos", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VideoViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getFeature().getLabel());
        videoId = getIntent().getLongExtra("video_id", 0L);
        VideoPlayerFragment.setVideoId(this, videoId);

        ColorMap colors = getGatheringDesign().getColors();
        Map<Integer, ColorMap.TextColor> textColors = new HashMap<>();
        textColors.put(R.id.title, ColorMap.TextColor.PRIMARY);
        textColors.put(R.id.subtitle, ColorMap.TextColor.SECONDARY);
        textColors.put(R.id.average_label, ColorMap.TextColor.TERTIARY);
        textColors.put(R.id.tap_hint, ColorMap.TextColor.TERTIARY);
        UI.setTextColors(colors, binding.getRoot(), textColors);

        VideosFeature feature = (VideosFeature) getFeature();
        binding.myRatingViews.setVisibility(feature.isRateable() && getGDApplication().isAuthenticated() ? View.VISIBLE : View.GONE);
        binding.myRating.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (fromUser) {
                rate(rating);
            }
        });
        getLoaderManagerInstance().initLoader(generateLoaderId(), null, new VideoLoader());

        View commentForm = findViewById(R.id.new_comment_form_view);
        if (feature.isCommentable()) {
            CommentListLoader comments = new CommentListLoader(this, getActiveGathering(), "video", videoId) {
                @Override
                public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
                    super.onLoadFinished(loader, cursor);
                    binding.commentListFragment.setVisibility(cursor.getCount() > 0 ? View.VISIBLE : View.GONE);
                    binding.noCommentsView.setVisibility(cursor.getCount() > 0 ? View.GONE : View.VISIBLE);
                }
            };
            comments.show(binding.commentListFragment);
            new NewCommentForm(this, commentForm, featureType, videoId);
            getLoaderManagerInstance().initLoader(generateLoaderId(), null, comments);
        } else {
            binding.commentListFragment.setVisibility(View.GONE);
            binding.noCommentsView.setVisibility(View.GONE);
            commentForm.setVisibility(View.GONE);
        }
        trackView();
    }

    private void rate(float rating) {
        ContentValues values = new ContentValues(3);
        values.put("video_id", videoId);
        values.put("rating", rating);
        values.put("dirty_at", DateFormats.getServerFormat().format(new Date()));
        getContentResolver().insert(VideoRatingProvider.getContentUri(getActiveGathering().getId()), values);
        UploadManager.scheduleUpload(this);
    }

    private class VideoLoader extends FeatureResourceLoader {

        VideoLoader() {
            super(VideoActivity.this, VideoListActivity.class);
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            String[] projection = {"name", "subhead", "description", "average_rating",
                    "(SELECT rating FROM video_ratings WHERE video_ratings.video_id = videos._id) AS my_rating"};
            return new CursorLoader(VideoActivity.this, VideoProvider.getContentUri(getActiveGathering().getId(), videoId),
                    projection, null, null, null);
        }

        @Override
        public void onLoadFinishedWithRow(Loader<Cursor> loader, Cursor cursor) {
            binding.title.setText(cursor.getString(0));
            binding.subtitle.setText(cursor.getString(1));
            binding.subtitle.setVisibility(TextUtils.isEmpty(cursor.getString(1)) ? View.GONE : View.VISIBLE);
            binding.description.loadDataWithBaseURL(null, cursor.getString(2) != null ? cursor.getString(2) : "", "text/html", "utf-8", null);
            binding.averageRating.setRating(cursor.getFloat(3));
            binding.myRating.setRating(cursor.getFloat(4));
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
    }
}
