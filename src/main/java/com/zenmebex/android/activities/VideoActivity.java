package com.zenmebex.android.activities;

public class VideoActivity extends FeatureActivity {

    public VideoActivity() {
        super("videos", false);
    }
}
