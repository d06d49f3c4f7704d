/*
 * Lists the infos of the current infos feature through InfoListLoader, which also handles a tapped
 * row by its id.
 */
package com.zenmebex.android.activities;

import com.zenmebex.android.R;
import com.zenmebex.android.data.loaders.InfoListLoader;
import com.zenmebex.android.data.loaders.SimpleCursorAdapterLoader;
import com.zenmebex.android.data.providers.InfoProvider;
import com.zenmebex.android.util.CursorHelper;

public class InfoListActivity extends FeatureListActivity {

    public InfoListActivity() {
        super("infos", R.layout.infos_view);
    }

    @Override
    SimpleCursorAdapterLoader createLoader() {
        // Uses InfoListLoader instead of the createLoader helper and gives it the gathering, the
        // infos URI and this feature's id.
        return new InfoListLoader(this, getActiveGathering(), InfoProvider.getContentUri(getActiveGathering().getId()), getFeature().getId());
    }

    /**
     * Only the row id is used, and the row cursor is ignored.
     */
    @Override
    void onRowClick(long id, CursorHelper row) {
        ((InfoListLoader) loader).onInfoClicked(id);
    }
}
