package com.zenmebex.android.activities;

public class InfoActivity extends FeatureActivity {

    public InfoActivity() {
        super("infos", false);
    }
}
