package com.zenmebex.android.activities;

import android.os.Bundle;

/**
 * A feature's list screen: its layout holds the list fragment, under the feature's label.
 */
public abstract class EntityListActivity extends FeatureActivity {

    private final int layout;

    EntityListActivity(String featureType, int layout) {
        super(featureType, false);
        this.layout = layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        setTitle(getFeature().getLabel());
        trackView();
    }
}
