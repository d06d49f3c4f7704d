package com.zenmebex.android.activities;

import com.zenmebex.android.R;

/**
 * One photo (extra photo_id) with its comments: a post screen of the photos feature.
 */
public class PhotoActivity extends PostActivity {

    public PhotoActivity() {
        super("photos", "photo_id");
    }

    @Override
    int getContentViewId() {
        return R.layout.photo_view;
    }
}
