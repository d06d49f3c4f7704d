/*
 * Lists the active gathering's exhibitors by name, ignoring case, and each row shows the name,
 * sponsor level, location, category terms and logo.
 */
package com.zenmebex.android.activities;

import com.zenmebex.android.R;
import com.zenmebex.android.data.loaders.SimpleCursorAdapterLoader;
import com.zenmebex.android.data.providers.ExhibitorProvider;

public class ExhibitorListActivity extends PeopleListActivity {

    /**
     * The order matches the column array in createLoader, so the i-th column fills the i-th view,
     * and the same ids are handed to textColors.
     */
    private static final int[] VIEW_IDS = {R.id.exhibitor_name, R.id.exhibitor_sponsor_level, R.id.exhibitor_location, R.id.exhibitor_terms, R.id.exhibitor_image};

    public ExhibitorListActivity() {
        super("exhibitors", R.layout.exhibitors_view, ExhibitorActivity.class, "exhibitor_id");
    }

    @Override
    SimpleCursorAdapterLoader createLoader() {
        // Passing false skips the feature_id filter, so every exhibitor of the gathering is
        // listed.
        return createLoader(R.layout.exhibitor_list_item, ExhibitorProvider.getContentUri(getActiveGathering().getId()), false, "name COLLATE NOCASE",
                new String[]{"name", "sponsor_level", "location_name", "category_terms", "logo_url"}, VIEW_IDS, textColors(VIEW_IDS));
    }
}
