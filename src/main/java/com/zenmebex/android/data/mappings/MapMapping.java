/*
 * Maps map records to MapProvider rows of the given gathering. Each record has its feature_id, a
 * name, a thumbnail URL and a full image URL.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.MapProvider;

public class MapMapping extends SimpleMapping {

  public MapMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return MapProvider.getContentUri(gathering.getId());
  }

  public static class Record extends EntityJsonRecord {
    Long feature_id;
    String name;
    String thumbnail_url;
    String image_url;
  }

}
