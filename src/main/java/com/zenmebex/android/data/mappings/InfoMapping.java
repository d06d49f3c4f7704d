/*
 * Maps info page records to InfoProvider rows of the given gathering. Each record carries its
 * owning feature_id, a name, an icon image URL and a body, and has no nested records.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.InfoProvider;

public class InfoMapping extends SimpleMapping {

  public InfoMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return InfoProvider.getContentUri(gathering.getId());
  }

  public static class Record extends EntityJsonRecord {
    Long feature_id;
    String name;
    String icon_image_url;
    String body;
  }

}
