/*
 * Maps video records to VideoProvider rows of the given gathering. Each record carries its
 * feature_id, display text, a thumbnail, an average rating and media fields.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.VideoProvider;

public class VideoMapping extends SimpleMapping {

  public VideoMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return VideoProvider.getContentUri(gathering.getId());
  }

  public static class Record extends EntityJsonRecord {
    Long feature_id;
    String name;
    String subhead;
    String description;
    String thumbnail_url;
    /**
     * average_rating is a Double, so it stays null when the server omits it.
     */
    Double average_rating;
    String playlist_url;
    String media_url;
    String media_uuid;
    String media_secret;
  }

}
