package com.zenmebex.android.activities;

import com.zenmebex.android.R;

public class PhotoListActivity extends SocialListActivity {

    public PhotoListActivity() {
        super("photos");
    }

    @Override
    int getContentViewId() {
        return R.layout.photos_view;
    }
}
