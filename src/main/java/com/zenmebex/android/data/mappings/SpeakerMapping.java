/*
 * Maps speaker records to SpeakerProvider rows of the given gathering. Each record has its profile
 * text, two photo URLs and a raw list of extra fields.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.google.gson.JsonArray;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.SpeakerProvider;

public class SpeakerMapping extends SimpleMapping {

  public SpeakerMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return SpeakerProvider.getContentUri(gathering.getId());
  }

  public static class Record extends EntityJsonRecord {
    String full_name;
    String photo_url;
    String circle_photo_url;
    /**
     * featured_position is boxed, so it stays null for a speaker sent without it.
     */
    Integer featured_position;
    String kind;
    String organization;
    String job_title;
    String biography;
    JsonArray fields;
  }

}
