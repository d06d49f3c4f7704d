package com.zenmebex.android.activities;

import com.zenmebex.android.data.configuration.GatheringConfiguration;

public class EventActivity extends FeatureActivity {

    public EventActivity() {
        super("events", false);
    }

    public long getEventId() {
        return getIntent().getLongExtra("event_id", 0L);
    }

    public GatheringConfiguration getGatheringConfiguration() {
        return getActiveGathering().getConfiguration();
    }
}
