/*
 * Maps exhibitor records from the server to ExhibitorProvider rows of the given gathering, using
 * one Record class with no nested records.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.google.gson.JsonArray;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.ExhibitorProvider;

public class ExhibitorMapping extends SimpleMapping {

  public ExhibitorMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return ExhibitorProvider.getContentUri(gathering.getId());
  }

  public static class Record extends CategorizedJsonRecord {
    String name;
    String logo_url;
    String sponsor_level;
    String location_name;
    String description;
    /**
     * fields is left as a raw Gson JsonArray, so its items are not turned into typed objects here.
     */
    JsonArray fields;
    String website_url;
    String email;
    String phone;
  }

}
