/*
 * Maps event–survey pairs into the gathering's event survey provider. event_id and survey_id go to
 * their columns and the server id to _id, with null fields skipped.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.EventSurveyProvider;

public class EventSurveyMapping extends SimpleMapping {

  public EventSurveyMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return EventSurveyProvider.getContentUri(gathering.getId());
  }

  public static class Record extends EntityJsonRecord {
    Long event_id;
    Long survey_id;
  }

}
