package com.zenmebex.android.data.configuration;

import android.content.Context;
import android.database.Cursor;

import androidx.loader.content.Loader;

/**
 * One feature of a gathering (events, speakers, pages, ...), as its configuration lists it.
 */
public interface Feature {

    long getId();

    String getType();

    String getLabel();

    int getIconDrawableId(Context context);

    boolean isContributeNavigation();

    /**
     * A loader whose first column of the first row is the count shown on the feature's button,
     * or null when the feature shows no count.
     */
    Loader<Cursor> createBadgeLoader(Context context, Gathering gathering);

    Class<? extends android.app.Activity> getActivityClass();
}
