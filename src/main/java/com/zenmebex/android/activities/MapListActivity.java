/*
 * Lists the active gathering's maps by name with thumbnails and opens the tapped one in
 * MapActivity.
 */
package com.zenmebex.android.activities;

import android.content.Intent;

import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.loaders.SimpleCursorAdapterLoader;
import com.zenmebex.android.data.providers.MapProvider;
import com.zenmebex.android.util.CursorHelper;

import java.util.Collections;

public class MapListActivity extends FeatureListActivity {

    public MapListActivity() {
        super("maps", R.layout.maps_view);
    }

    @Override
    SimpleCursorAdapterLoader createLoader() {
        // Only the name view gets a color (primary). The thumbnail has no text color entry.
        return createLoader(R.layout.map_list_item, MapProvider.getContentUri(getActiveGathering().getId()), true, "_id",
                new String[]{"name", "thumbnail_url"}, new int[]{R.id.map_list_name, R.id.map_list_thumbnail},
                Collections.singletonMap(R.id.map_list_name, ColorMap.TextColor.PRIMARY));
    }

    @Override
    void onRowClick(long id, CursorHelper row) {
        // The row id goes under map_id, the key MapActivity passes to its base class, and this
        // feature's id goes under feature_id.
        startActivity(new Intent(this, MapActivity.class).putExtra("map_id", id).putExtra("feature_id", getFeature().getId()));
    }
}
