package com.zenmebex.android.data.mappings;

import android.content.ContentValues;
import android.content.res.Resources;
import android.provider.BaseColumns;

import com.zenmebex.android.data.configuration.Gathering;

/**
 * A record of a table that links two others by their ids and has no _id: an id that the server
 * sends with it is not stored.
 */
public abstract class LinkJsonRecord extends EntityJsonRecord {

  @Override
  public ContentValues toContentValues(Resources resources, Gathering gathering) {
    ContentValues values = super.toContentValues(resources, gathering);
    values.remove(BaseColumns._ID);
    return values;
  }
}
