package com.zenmebex.android.activities;

import com.zenmebex.android.R;

public class AttendeeListActivity extends EntityListActivity {

    public AttendeeListActivity() {
        super("attendees", R.layout.attendees_view);
    }
}
