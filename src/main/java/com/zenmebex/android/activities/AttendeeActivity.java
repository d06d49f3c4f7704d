package com.zenmebex.android.activities;

public class AttendeeActivity extends FeatureActivity {

    public AttendeeActivity() {
        super("attendees", false);
    }
}
