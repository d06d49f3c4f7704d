/*
 * Maps video-to-term link records to VideoTermProvider rows of the given gathering. Each Record
 * keeps a video_id and a term_id, with its _id removed by LinkJsonRecord.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.VideoTermProvider;

public class VideoTermMapping extends SimpleMapping {

  public VideoTermMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return VideoTermProvider.getContentUri(gathering.getId());
  }

  public static class Record extends LinkJsonRecord {
    Long video_id;
    Long term_id;
  }

}
