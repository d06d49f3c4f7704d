package com.zenmebex.android.activities;

import java.util.List;

/**
 * The identified visitor's schedule: the events assigned to them, one tab per day.
 */
public class ScheduledEventListActivity extends EventListActivity {

    public ScheduledEventListActivity() {
        super("schedule");
    }

    @Override
    void addEventSelection(List<String> selections, List<String> selectionArgs) {
        selections.add("events._id IN (SELECT _id FROM assigned_events)");
    }
}
