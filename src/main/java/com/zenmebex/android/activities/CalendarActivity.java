package com.zenmebex.android.activities;

import java.util.List;

/**
 * Every event of the gathering, of all its event features, one tab per day.
 */
public class CalendarActivity extends EventListActivity {

    public CalendarActivity() {
        super("calendar");
    }

    @Override
    void addEventSelection(List<String> selections, List<String> selectionArgs) {
    }
}
