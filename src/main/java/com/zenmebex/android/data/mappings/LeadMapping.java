/*
 * Maps lead records to LeadProvider rows of the given gathering. Each lead names its owner_id and
 * the person's contact details.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.google.gson.JsonObject;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.LeadProvider;

public class LeadMapping extends SimpleMapping {

  public LeadMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return LeadProvider.getContentUri(gathering.getId());
  }

  public static class Record extends EntityJsonRecord {
    Long owner_id;
    String full_name;
    String email;
    String phone;
    String organization;
    String job_title;
    String note;
    /**
     * custom_fields may hold any JSON object and is kept as a Gson JsonObject.
     */
    JsonObject custom_fields;
    /**
     * scanned_at is kept as the string the server sends; no date parsing happens here.
     */
    String scanned_at;
  }

}
