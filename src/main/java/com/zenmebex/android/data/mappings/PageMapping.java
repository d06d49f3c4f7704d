/*
 * Turns a page record from JSON into a row for one gathering's pages table. The constructor
 * registers the nested Record class, and getContentUri sends every record class to that
 * gathering's page URI. Record writes its id, feature id and body.
 */
package com.zenmebex.android.data.mappings;

import android.content.ContentValues;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.BaseColumns;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.PageProvider;

public class PageMapping extends SimpleMapping {

  public PageMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return PageProvider.getContentUri(gathering.getId());
  }

  public static class Record extends EntityJsonRecord {

    Long feature_id;

    String body;

    @Override
    public ContentValues toContentValues(Resources resources, Gathering gathering) {
      ContentValues values = new ContentValues(3);
      // The id inherited from EntityJsonRecord becomes the row's _ID, so a page keeps the same key
      // it has in the JSON.
      values.put(BaseColumns._ID, id);
      values.put(PageProvider.Column.FEATURE_ID, feature_id);
      values.put(PageProvider.Column.BODY, body);
      return values;
    }
  }

}
