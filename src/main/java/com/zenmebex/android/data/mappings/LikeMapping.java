/*
 * Turns a like record from JSON into a row for one gathering's likes table. The constructor
 * registers the nested Record class, and getContentUri sends every record class to that
 * gathering's like URI. Record fills two columns.
 */
package com.zenmebex.android.data.mappings;

import android.content.ContentValues;
import android.content.res.Resources;
import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.LikeProvider;

public class LikeMapping extends SimpleMapping {

  public LikeMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return LikeProvider.getContentUri(gathering.getId());
  }

  public static class Record extends EntityJsonRecord {

    String kind;
    Long resource_id;

    @Override
    public ContentValues toContentValues(Resources resources, Gathering gathering) {
      ContentValues values = new ContentValues(2);
      // The record's resource_id is stored as the entity id, and the inherited id is not written,
      // so a row names the liked thing rather than the like itself.
      values.put(LikeProvider.Column.ENTITY_ID, resource_id);
      values.put(LikeProvider.Column.KIND, kind);
      return values;
    }
  }

}
