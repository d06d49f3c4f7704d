package com.zenmebex.android.activities;

public class MemberActivity extends FeatureActivity {

    public MemberActivity() {
        super("members", false);
    }
}
