/*
 * Maps badge records into the gathering's badge provider, with name, description and image URL in
 * same-named columns and the id in _id.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.BadgeProvider;

public class BadgeMapping extends SimpleMapping {

  public BadgeMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return BadgeProvider.getContentUri(gathering.getId());
  }

  public static class Record extends EntityJsonRecord {
    String name;
    String description;
    String image_url;
  }

}
