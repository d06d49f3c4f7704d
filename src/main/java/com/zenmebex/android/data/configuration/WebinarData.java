/*
 * Wraps a single Webinar held in a field named data.
 */
package com.zenmebex.android.data.configuration;

public class WebinarData {
    Webinar data;

    public Webinar getWebinar() {
        return data;
    }
}
