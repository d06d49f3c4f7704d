/*
 * Maps event-to-video link records to EventVideoProvider rows of the given gathering. Each Record
 * holds an event_id and a video_id, and LinkJsonRecord removes any _id it would carry.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.EventVideoProvider;

public class EventVideoMapping extends SimpleMapping {

  public EventVideoMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return EventVideoProvider.getContentUri(gathering.getId());
  }

  public static class Record extends LinkJsonRecord {
    Long event_id;
    Long video_id;
  }

}
