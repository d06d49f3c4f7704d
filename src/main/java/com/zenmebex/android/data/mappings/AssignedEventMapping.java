/*
 * Maps assigned-event records, which hold only the server id, into the gathering's assigned event
 * provider. Every record class goes to the same URI.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.AssignedEventProvider;

public class AssignedEventMapping extends SimpleMapping {

  public AssignedEventMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return AssignedEventProvider.getContentUri(gathering.getId());
  }

  public static class Record extends EntityJsonRecord {
  }

}
