package com.zenmebex.android.activities;

public class MessageActivity extends FeatureActivity {

    public MessageActivity() {
        super("messages", false);
    }
}
