/*
 * Maps event–speaker link records into the gathering's event speaker provider. Each record carries
 * the event id, the speaker id and the speaker's position, through LinkJsonRecord.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.EventSpeakerProvider;

public class EventSpeakerMapping extends SimpleMapping {

  public EventSpeakerMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return EventSpeakerProvider.getContentUri(gathering.getId());
  }

  public static class Record extends LinkJsonRecord {
    Long event_id;
    Long speaker_id;
    Integer position;
  }

}
