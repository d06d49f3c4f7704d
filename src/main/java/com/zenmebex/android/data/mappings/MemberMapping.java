/*
 * Maps member records to MemberProvider rows of the given gathering. Each record has profile
 * details and four separate groups of fields.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.google.gson.JsonArray;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.MemberProvider;

public class MemberMapping extends SimpleMapping {

  public MemberMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return MemberProvider.getContentUri(gathering.getId());
  }

  public static class Record extends CategorizedJsonRecord {
    String image_url;
    String full_name;
    String email;
    String organization;
    String job_title;
    /**
     * The family, involvement, personal and professional groups arrive as separate raw JsonArrays
     * and are kept apart.
     */
    JsonArray family_fields;
    JsonArray involvement_fields;
    JsonArray personal_fields;
    JsonArray professional_fields;
  }

}
