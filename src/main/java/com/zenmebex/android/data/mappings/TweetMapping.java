/*
 * Maps tweet records to TweetProvider rows of the given gathering. Each record has the tweet's id,
 * author details, text and time.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.TweetProvider;

public class TweetMapping extends SimpleMapping {

  public TweetMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return TweetProvider.getContentUri(gathering.getId());
  }

  public static class Record extends EntityJsonRecord {
    Long tweet_id;
    String profile_image_url;
    String author_name;
    String screen_name;
    String text;
    /**
     * time is kept as the server's string.
     */
    String time;
  }

}
