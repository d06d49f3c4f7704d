package com.zenmebex.android.data.mappings;

import android.net.Uri;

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

  public static class Record extends EntityJsonRecord {
    String image_url;
    String full_name;
    String email;
    String organization;
    String job_title;
  }

}
