/*
 * Shows one news story of the active gathering. onCreateContent inflates the binding, shows the
 * related links for the news_story type and starts a comment list loader for this story. It also
 * attaches the new-comment form. showEntity then fills the title, the head image, the terms and
 * the body from the loaded row. The comments and the form both use getEntityId, so the entity id
 * must be known when onCreateContent runs.
 */
package com.zenmebex.android.activities;

import android.net.Uri;

import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.loaders.CommentListLoader;
import com.zenmebex.android.data.providers.NewsStoryProvider;
import com.zenmebex.android.databinding.NewsStoryViewBinding;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.UI;
import com.zenmebex.android.util.WebViews;
import com.zenmebex.android.widget.NewCommentForm;

/**
 * A news story: head image, terms, body, related links, and its approved comments with the form
 * for a new one.
 */
public class NewsStoryActivity extends EntityActivity {

    NewsStoryViewBinding binding;

    public NewsStoryActivity() {
        super("news_stories", "news_story_id", NewsStoryListActivity.class);
    }

    @Override
    void onCreateContent() {
        binding = NewsStoryViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UI.setTextColor(colors, binding.newsStoryTerms, ColorMap.TextColor.SECONDARY);
        showLinks(binding.linkList, "news_story");

        // show points the loader at the comment fragment view before initLoader registers it.
        CommentListLoader commentLoader = new CommentListLoader(this, getActiveGathering(), "news_story", getEntityId());
        commentLoader.show(binding.commentListFragment);
        getLoaderManagerInstance().initLoader(generateLoaderId(), null, commentLoader);
        // The form is given news_stories, the plural, while the links and comments above use
        // news_story.
        new NewCommentForm(this, findViewById(R.id.new_comment_form_view), "news_stories", getEntityId());
    }

    @Override
    Uri getContentUri(long gatheringId, long id) {
        return NewsStoryProvider.getContentUri(gatheringId, id);
    }

    @Override
    void showEntity(CursorHelper story) {
        setTitle(story.getString("title"));
        String imageUrl = story.getString("feature_image_url");
        // A null URL leaves the head image view untouched rather than hidden.
        if (imageUrl != null) {
            binding.newsHeadImage.setImageURL(imageUrl);
        }
        binding.newsStoryTerms.setText(story.getString("terms"));
        // The body is shown in the news_body web view by id through WebViews, not through the
        // binding.
        WebViews.displayFragment(this, R.id.news_body, story.getString("body"));
    }
}
