package com.zenmebex.android.activities;

import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.zenmebex.android.data.providers.MapProvider;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.FeatureResourceLoader;
import com.zenmebex.android.widget.WebImageView;

/**
 * A map's image under its name.
 */
public class MapActivity extends FeatureActivity {

    WebImageView imageView;

    public MapActivity() {
        super("maps", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new WebImageView(this);
        setContentView(imageView);
        long mapId = getIntent().getLongExtra("map_id", 0L);
        getLoaderManagerInstance().initLoader(generateLoaderId(), null, new FeatureResourceLoader(this, MapListActivity.class) {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                return new CursorLoader(MapActivity.this, MapProvider.getContentUri(getActiveGathering().getId(), mapId), new String[]{"name", "image_url"}, null, null, null);
            }

            @Override
            public void onLoadFinishedWithRow(Loader<Cursor> loader, Cursor cursor) {
                CursorHelper map = new CursorHelper(cursor);
                setTitle(map.getString("name"));
                imageView.setImageURL(map.getString("image_url"));
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
            }
        });
    }
}
