/*
 * Maps event-to-track link records from the server to EventTrackProvider rows of the given
 * gathering. Each Record keeps only event_id and track_id, since LinkJsonRecord removes the _id.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.EventTrackProvider;

public class EventTrackMapping extends SimpleMapping {

  public EventTrackMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return EventTrackProvider.getContentUri(gathering.getId());
  }

  public static class Record extends LinkJsonRecord {
    Long event_id;
    Long track_id;
  }

}
