package com.zenmebex.android.activities;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.zenmebex.android.R;
import com.zenmebex.android.data.ColoredCursorAdapter;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.loaders.RelatedLinkListLoader;
import com.zenmebex.android.data.loaders.SimpleCursorAdapterLoader;
import com.zenmebex.android.data.providers.NewsStoryProvider;
import com.zenmebex.android.data.providers.SocialObjectProvider;
import com.zenmebex.android.databinding.NewsStoryViewBinding;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.FeatureResourceLoader;
import com.zenmebex.android.util.TimeFormats;
import com.zenmebex.android.util.UI;
import com.zenmebex.android.util.WebViews;
import com.zenmebex.android.widget.NewCommentForm;
import com.zenmebex.android.widget.StaticHeaderListView;
import com.zenmebex.android.widget.WebImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A news story: head image, terms, body, related links, and its approved comments with the form
 * for a new one.
 */
public class NewsStoryActivity extends FeatureActivity {

    static final Map<Integer, ColorMap.TextColor> COMMENT_TEXT_COLORS = new HashMap<>();

    static {
        COMMENT_TEXT_COLORS.put(R.id.comment_author_name, ColorMap.TextColor.PRIMARY);
        COMMENT_TEXT_COLORS.put(R.id.comment_created_at, ColorMap.TextColor.TERTIARY);
        COMMENT_TEXT_COLORS.put(R.id.comment_text, ColorMap.TextColor.BODY);
    }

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
        SimpleCursorAdapterLoader commentLoader = new CommentLoader();
        comments.setAdapter(commentLoader.getAdapter());
        getLoaderManagerInstance().initLoader(generateLoaderId(), null, commentLoader);
        new NewCommentForm(this, findViewById(R.id.new_comment_form_view), "news_stories", newsStoryId);
    }

    /**
     * The story's approved comments, oldest first.
     */
    class CommentLoader extends SimpleCursorAdapterLoader {

        CommentLoader() {
            super(NewsStoryActivity.this, R.layout.comment_static_list_item, SocialObjectProvider.getContentUri(getActiveGathering().getId()));
        }

        @Override
        protected SimpleCursorAdapter createAdapter(Context context, int layout) {
            return new ColoredCursorAdapter(getGatheringDesign().getColors(), COMMENT_TEXT_COLORS, context, layout,
                    new String[]{"author_name", "author_photo_url", "created_at", "text"},
                    new int[]{R.id.comment_author_name, R.id.comment_author_photo, R.id.comment_created_at, R.id.comment_text});
        }

        @Override
        protected SimpleCursorAdapter.ViewBinder createViewBinder() {
            return (view, cursor, column) -> {
                if (view instanceof WebImageView) {
                    if (!cursor.isNull(column)) {
                        ((WebImageView) view).setImageURL(cursor.getString(column));
                    }
                    return true;
                }
                if (view.getId() == R.id.comment_created_at) {
                    ((TextView) view).setText(TimeFormats.format(context, getActiveGathering(), cursor.getString(column), TimeFormats.FormatName.monthDayTime));
                    return true;
                }
                return false;
            };
        }

        @Override
        protected void prepareQuery(Bundle args, List<String> projection, List<String> selections, List<String> selectionArgs, List<String> sortOrder) {
            projection.add("*");
            selections.add("kind = 'comment' AND resource_type = 'news_story' AND approved = 1 AND resource_id = ?");
            selectionArgs.add(String.valueOf(newsStoryId));
            sortOrder.add("created_at");
        }
    }
}
