package com.zenmebex.android.activities;

public class SpeakerActivity extends FeatureActivity {

    public SpeakerActivity() {
        super("speakers", false);
    }
}
