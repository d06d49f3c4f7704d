/*
 * Maps credit records to MyCreditProvider rows of the given gathering, one Record class with no
 * nested records.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.MyCreditProvider;

public class MyCreditMapping extends SimpleMapping {

  public MyCreditMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return MyCreditProvider.getContentUri(gathering.getId());
  }

  public static class Record extends EntityJsonRecord {
    String event_name;
    /**
     * amount is a Double, so fractional credits are kept; credit_types is a single string, not a
     * list.
     */
    Double amount;
    String awarded_at;
    String credit_types;
  }

}
