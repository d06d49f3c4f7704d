package com.zenmebex.android.activities;

public class SocialListActivity extends FeatureActivity {

    public SocialListActivity() {
        super("activity_feed", false);
    }
}
