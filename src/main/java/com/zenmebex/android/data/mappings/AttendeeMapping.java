/*
 * Maps attendee records into the gathering's attendee provider. Each plain field goes to the
 * column of the same name, and the category terms are stored joined.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.AttendeeProvider;

public class AttendeeMapping extends SimpleMapping {

  public AttendeeMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return AttendeeProvider.getContentUri(gathering.getId());
  }

  public static class Record extends CategorizedJsonRecord {
    String full_name;
    String email;
    String lead_code;
    String photo_url;
    String organization;
    String job_title;
    String biography;
    /**
     * Any JSON shape is stored as its JSON text, because EntityJsonRecord writes every JsonElement
     * with toString.
     */
    JsonElement custom_fields;
    /**
     * This array is likewise stored as JSON text in a badges column.
     */
    JsonArray badges;
    Long exhibitor_id;
    Boolean staff;
  }

}
