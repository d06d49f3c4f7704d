package com.zenmebex.android.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.loaders.CommentListLoader;
import com.zenmebex.android.data.loaders.RelatedLinkListLoader;
import com.zenmebex.android.data.loaders.SimpleCursorAdapterLoader;
import com.zenmebex.android.data.providers.NewsStoryProvider;
import com.zenmebex.android.databinding.NewsStoryViewBinding;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.FeatureResourceLoader;
import com.zenmebex.android.util.UI;
import com.zenmebex.android.util.WebViews;
import com.zenmebex.android.widget.NewCommentForm;
import com.zenmebex.android.widget.StaticHeaderListView;


/**
 * A news story: head image, terms, body, related links, and its approved comments with the form
 * for a new one.
 */
public class NewsStoryActivity extends FeatureActivity {

    NewsStoryViewBinding binding;
    long newsStoryId;

    public NewsStoryActivity() {
        super("news_stories", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewsStoryViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        newsStoryId = getIntent().getLongExtra("news_story_id", 0L);
        ColorMap colors = getGatheringDesign().getColors();
        UI.setTextColor(colors, binding.newsStoryTerms, ColorMap.TextColor.SECONDARY);

        getLoaderManagerInstance().initLoader(generateLoaderId(), null, new FeatureResourceLoader(this, NewsStoryListActivity.class) {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                return new CursorLoader(NewsStoryActivity.this, NewsStoryProvider.getContentUri(getActiveGathering().getId(), newsStoryId),
                        new String[]{"title", "body", "terms", "feature_image_url"}, null, null, null);
            }

            @Override
            public void onLoadFinishedWithRow(Loader<Cursor> loader, Cursor cursor) {
                CursorHelper story = new CursorHelper(cursor);
                setTitle(story.getString("title"));
                String imageUrl = story.getString("feature_image_url");
                if (imageUrl != null) {
                    binding.newsHeadImage.setImageURL(imageUrl);
                }
                binding.newsStoryTerms.setText(story.getString("terms"));
                WebViews.displayFragment(NewsStoryActivity.this, R.id.news_body, story.getString("body"));
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
            }
        });

        RelatedLinkListLoader links = new RelatedLinkListLoader(this, getActiveGathering(), "news_story", newsStoryId);
        links.show(binding.linkList);
        getLoaderManagerInstance().initLoader(generateLoaderId(), null, links);

        StaticHeaderListView comments = new StaticHeaderListView(this);
        comments.setOrientation(LinearLayout.VERTICAL);
        comments.setHeaderAndBorder(getString(R.string.comments), colors);
        binding.commentListFragment.addView(comments);
        SimpleCursorAdapterLoader commentLoader = new CommentListLoader(this, getActiveGathering(), "news_story", newsStoryId);
        comments.setAdapter(commentLoader.getAdapter());
        getLoaderManagerInstance().initLoader(generateLoaderId(), null, commentLoader);
        new NewCommentForm(this, findViewById(R.id.new_comment_form_view), "news_stories", newsStoryId);
    }
}
