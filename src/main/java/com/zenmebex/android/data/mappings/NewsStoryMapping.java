/*
 * Maps news story records to NewsStoryProvider rows of the given gathering. Each record has its
 * feature_id, text parts, a publish time and two image URLs.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.NewsStoryProvider;

public class NewsStoryMapping extends SimpleMapping {

  public NewsStoryMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return NewsStoryProvider.getContentUri(gathering.getId());
  }

  public static class Record extends EntityJsonRecord {
    Long feature_id;
    String title;
    String summary;
    String body;
    String published_at;
    /**
     * terms is a single string rather than a list.
     */
    String terms;
    String thumbnail_url;
    String feature_image_url;
  }

}
