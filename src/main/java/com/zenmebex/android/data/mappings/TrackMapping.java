/*
 * Maps track records to TrackProvider rows of the given gathering. Each record has its own
 * track_id, a name, a position and a color, with no nested records.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.TrackProvider;

public class TrackMapping extends SimpleMapping {

  public TrackMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return TrackProvider.getContentUri(gathering.getId());
  }

  public static class Record extends EntityJsonRecord {
    Long track_id;
    String name;
    Integer position;
    String color;
  }

}
