package com.zenmebex.android.activities;

import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.loaders.SimpleCursorAdapterLoader;
import com.zenmebex.android.data.providers.PollProvider;
import com.zenmebex.android.util.CursorHelper;

import java.util.Collections;

public class PollListActivity extends FeatureListActivity {

    public PollListActivity() {
        super("polls", R.layout.polls_view);
    }

    @Override
    SimpleCursorAdapterLoader createLoader() {
        return createLoader(R.layout.poll_list_item, PollProvider.getContentUri(getActiveGathering().getId()), true, "_id",
                new String[]{"name"}, new int[]{R.id.poll_name}, Collections.singletonMap(R.id.poll_name, ColorMap.TextColor.PRIMARY));
    }

    @Override
    void onRowClick(long id, CursorHelper row) {
        LinkListActivity.openLink(this, row.getString("url"));
    }
}
