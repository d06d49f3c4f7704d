/*
 * Maps video rating records, each a video_id and a Double rating, to VideoRatingProvider rows of
 * the given gathering, with no nested records.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.VideoRatingProvider;

public class VideoRatingMapping extends SimpleMapping {

  public VideoRatingMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return VideoRatingProvider.getContentUri(gathering.getId());
  }

  public static class Record extends EntityJsonRecord {
    Long video_id;
    Double rating;
  }

}
