package com.zenmebex.android.data.loaders;

/**
 * Event lists: the columns of an event row.
 */
public class EventListLoader {

    public static final String[] EVENTS_PROJECTION = {
            "events._id AS _id",
            "events.name AS name",
            "(SELECT name FROM locations WHERE locations._id = events.location_id) AS location_name",
            "starts_at",
            "ends_at",
    };
}
