package com.zenmebex.android.data;

import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.mappings.IJsonRecord;

/**
 * How a server resource's JSON becomes rows: the record class Gson reads it into, the classes of
 * the records nested in it, and the content URI that takes each class's rows.
 */
public interface IMapping {

    Class<? extends IJsonRecord> getRecordClass();

    Class<? extends IJsonRecord>[] getAssociatedRecordClasses();

    Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering);
}
