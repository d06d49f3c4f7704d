package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.RelatedLinkProvider;

public class RelatedLinkMapping extends SimpleMapping {

  public RelatedLinkMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return RelatedLinkProvider.getContentUri(gathering.getId());
  }

  public static class Record extends EntityJsonRecord {
    String resource_type;
    Long resource_id;
    String name;
    String url;
    Integer position;
  }

}
