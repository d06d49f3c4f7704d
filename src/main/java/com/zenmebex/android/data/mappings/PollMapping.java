/*
 * Maps poll records, each a feature_id, a name and a url, to PollProvider rows of the given
 * gathering.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.PollProvider;

public class PollMapping extends SimpleMapping {

  public PollMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return PollProvider.getContentUri(gathering.getId());
  }

  public static class Record extends EntityJsonRecord {
    Long feature_id;
    String name;
    String url;
  }

}
