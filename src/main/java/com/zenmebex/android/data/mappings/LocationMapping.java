/*
 * Maps location records, each carrying just a name beside the base entity fields, to
 * LocationProvider rows of the given gathering.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.LocationProvider;

public class LocationMapping extends SimpleMapping {

  public LocationMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return LocationProvider.getContentUri(gathering.getId());
  }

  public static class Record extends EntityJsonRecord {
    String name;
  }

}
