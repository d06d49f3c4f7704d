/*
 * Maps exhibitor-to-video link records to ExhibitorVideoProvider rows of the given gathering. Each
 * Record keeps an exhibitor_id and a video_id, and its _id is removed by LinkJsonRecord.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.ExhibitorVideoProvider;

public class ExhibitorVideoMapping extends SimpleMapping {

  public ExhibitorVideoMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return ExhibitorVideoProvider.getContentUri(gathering.getId());
  }

  public static class Record extends LinkJsonRecord {
    Long exhibitor_id;
    Long video_id;
  }

}
