package com.zenmebex.android.activities;

/**
 * The posters feature's events, one tab per day.
 */
public class PosterListActivity extends EventListActivity {

    public PosterListActivity() {
        super("posters");
    }
}
