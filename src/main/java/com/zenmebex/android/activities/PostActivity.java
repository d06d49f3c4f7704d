package com.zenmebex.android.activities;

public class PostActivity extends FeatureActivity {

    public PostActivity() {
        super("posts", false);
    }
}
