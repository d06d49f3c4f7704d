package com.zenmebex.android.activities;

public class PhotoActivity extends FeatureActivity {

    public PhotoActivity() {
        super("photos", false);
    }
}
