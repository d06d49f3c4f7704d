package com.zenmebex.android.activities;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.loaders.SimpleCursorAdapterLoader;
import com.zenmebex.android.data.providers.NewsStoryProvider;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.TimeFormats;

import java.util.HashMap;
import java.util.Map;

/**
 * The feature's news stories, newest first.
 */
public class NewsStoryListActivity extends FeatureListActivity {

    static final Map<Integer, ColorMap.TextColor> TEXT_COLORS = new HashMap<>();

    static {
        TEXT_COLORS.put(R.id.news_story_title, ColorMap.TextColor.PRIMARY);
        TEXT_COLORS.put(R.id.news_story_summary, ColorMap.TextColor.BODY);
        TEXT_COLORS.put(R.id.news_date, ColorMap.TextColor.TERTIARY);
        TEXT_COLORS.put(R.id.news_story_terms, ColorMap.TextColor.SECONDARY);
    }

    public NewsStoryListActivity() {
        super("news_stories", R.layout.news_feeds_view);
    }

    @Override
    SimpleCursorAdapterLoader createLoader() {
        return createLoader(R.layout.news_story_list_item, NewsStoryProvider.getContentUri(getActiveGathering().getId()), true, "published_at DESC",
                new String[]{"feature_image_url", "title", "published_at", "summary", "terms", "thumbnail_url"},
                new int[]{R.id.news_feature_image, R.id.news_story_title, R.id.news_date, R.id.news_story_summary, R.id.news_story_terms, R.id.news_thumbnail_image},
                TEXT_COLORS);
    }

    @Override
    boolean setViewValue(View view, Cursor cursor, int column) {
        if (view.getId() == R.id.news_date) {
            ((TextView) view).setText(TimeFormats.format(this, getActiveGathering(), cursor.getString(column), TimeFormats.FormatName.monthDayYear));
            return true;
        }
        return super.setViewValue(view, cursor, column);
    }

    @Override
    void onRowClick(long id, CursorHelper row) {
        startActivity(new Intent(this, NewsStoryActivity.class).putExtra("news_story_id", id).putExtra("feature_id", getFeature().getId()));
    }
}
