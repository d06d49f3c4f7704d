/*
 * Maps check-in records into the gathering's check-in provider. Each record holds which attendee
 * checked in, the kind and id of the resource, and when, each in its same-named column.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.CheckInProvider;

public class CheckInMapping extends SimpleMapping {

  public CheckInMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return CheckInProvider.getContentUri(gathering.getId());
  }

  public static class Record extends EntityJsonRecord {
    Long attendee_id;
    String kind;
    Long resource_id;
    String checked_in_at;
  }

}
