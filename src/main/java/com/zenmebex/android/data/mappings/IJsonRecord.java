package com.zenmebex.android.data.mappings;

import android.content.ContentValues;
import android.content.res.Resources;

import com.zenmebex.android.data.configuration.Gathering;

import java.util.Map;

/**
 * One record of a server resource, as Gson reads it (JSON keys are its field names).
 */
public interface IJsonRecord {

    ContentValues toContentValues(Resources resources, Gathering gathering);

    /**
     * The records nested in this one by their class, or null: a Map of Class to List of records.
     */
    Map getAssociatedRecords();
}
