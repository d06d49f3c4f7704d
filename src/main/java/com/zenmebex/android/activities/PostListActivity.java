package com.zenmebex.android.activities;

import com.zenmebex.android.R;

public class PostListActivity extends SocialListActivity {

    public PostListActivity() {
        super("posts");
    }

    @Override
    int getContentViewId() {
        return R.layout.posts_view;
    }
}
