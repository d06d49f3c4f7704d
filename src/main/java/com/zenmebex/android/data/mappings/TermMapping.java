/*
 * Maps term records, each carrying only a name beside the base entity fields, to TermProvider rows
 * of the given gathering.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.TermProvider;

public class TermMapping extends SimpleMapping {

  public TermMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return TermProvider.getContentUri(gathering.getId());
  }

  public static class Record extends EntityJsonRecord {
    String name;
  }

}
