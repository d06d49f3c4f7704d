/*
 * Maps contact records into the gathering's contact provider. Every non-null field, including
 * owner and attendee ids and the note, goes to the column of the same name, and the server id goes
 * to _id.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.ContactProvider;

public class ContactMapping extends SimpleMapping {

  public ContactMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return ContactProvider.getContentUri(gathering.getId());
  }

  public static class Record extends EntityJsonRecord {
    Long owner_id;
    Long attendee_id;
    String full_name;
    String email;
    String phone;
    String organization;
    String job_title;
    String photo_url;
    String note;
  }

}
