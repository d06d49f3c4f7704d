package com.zenmebex.android.fragments;

import android.net.Uri;

import com.zenmebex.android.R;
import com.zenmebex.android.activities.ExhibitorActivity;
import com.zenmebex.android.data.providers.ExhibitorProvider;

public class ExhibitorListFragment extends EntityListFragment {

    public ExhibitorListFragment() {
        super(R.layout.exhibitor_list_item,
                new String[]{"name", "sponsor_level", "location_name", "category_terms", "logo_url"},
                new int[]{R.id.exhibitor_name, R.id.exhibitor_sponsor_level, R.id.exhibitor_location, R.id.exhibitor_terms, R.id.exhibitor_image},
                "name", ExhibitorActivity.class, "exhibitor_id");
    }

    @Override
    Uri getContentUri(long gatheringId) {
        return ExhibitorProvider.getContentUri(gatheringId);
    }
}
