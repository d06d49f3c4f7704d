package com.zenmebex.android.activities;

import com.zenmebex.android.R;
import com.zenmebex.android.data.loaders.SimpleCursorAdapterLoader;
import com.zenmebex.android.data.loaders.SurveyListLoader;
import com.zenmebex.android.data.providers.SurveyProvider;
import com.zenmebex.android.util.CursorHelper;

public class SurveyListActivity extends FeatureListActivity {

    public SurveyListActivity() {
        super("surveys", R.layout.surveys_view);
    }

    @Override
    SimpleCursorAdapterLoader createLoader() {
        return new SurveyListLoader(this, getActiveGathering(), SurveyProvider.getContentUri(getActiveGathering().getId()));
    }

    @Override
    void onRowClick(long id, CursorHelper row) {
        ((SurveyListLoader) loader).onSurveyClicked(id, 0L, 0L);
    }
}
