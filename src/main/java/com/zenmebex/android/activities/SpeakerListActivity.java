package com.zenmebex.android.activities;

import com.zenmebex.android.R;

public class SpeakerListActivity extends EntityListActivity {

    public SpeakerListActivity() {
        super("speakers", R.layout.speakers_view);
    }
}
