package com.zenmebex.android.activities;

public class ExhibitorActivity extends FeatureActivity {

    public ExhibitorActivity() {
        super("exhibitors", false);
    }
}
