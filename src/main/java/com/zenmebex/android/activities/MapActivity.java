/*
 * Shows one map of the active gathering through the getContentUri and showEntity hooks of
 * EntityActivity. The content is a single WebImageView, titled with the map's name and loaded from
 * its image_url. "map_id" is the same extra key that MapListActivity puts on the intent.
 */
package com.zenmebex.android.activities;

import android.net.Uri;

import com.zenmebex.android.data.providers.MapProvider;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.widget.WebImageView;

/**
 * A map's image under its name.
 */
public class MapActivity extends EntityActivity {

    WebImageView imageView;

    public MapActivity() {
        super("maps", "map_id", MapListActivity.class);
    }

    @Override
    void onCreateContent() {
        imageView = new WebImageView(this);
        setContentView(imageView);
    }

    @Override
    Uri getContentUri(long gatheringId, long id) {
        return MapProvider.getContentUri(gatheringId, id);
    }

    @Override
    void showEntity(CursorHelper map) {
        setTitle(map.getString("name"));
        imageView.setImageURL(map.getString("image_url"));
    }
}
