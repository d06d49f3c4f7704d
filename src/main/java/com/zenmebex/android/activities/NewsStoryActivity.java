package com.zenmebex.android.activities;

public class NewsStoryActivity extends FeatureActivity {

    public NewsStoryActivity() {
        super("news_stories", false);
    }
}
