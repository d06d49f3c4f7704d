/*
 * Maps link records to LinkProvider rows of the given gathering. Each record has a resource_type
 * and resource_id, a url, and display text and image.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.LinkProvider;

public class LinkMapping extends SimpleMapping {

  public LinkMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return LinkProvider.getContentUri(gathering.getId());
  }

  /**
   * It extends EntityJsonRecord, not LinkJsonRecord, so unlike the link-table records its _id is
   * not removed.
   */
  public static class Record extends EntityJsonRecord {
    Long feature_id;
    String resource_type;
    Long resource_id;
    String name;
    String description;
    String image_url;
    String url;
  }

}
