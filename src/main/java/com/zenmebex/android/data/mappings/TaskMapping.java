/*
 * Maps task records to TaskProvider rows of the given gathering. Each record carries its
 * feature_id, a name, a due time, terms, a description and a done flag.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.TaskProvider;

public class TaskMapping extends SimpleMapping {

  public TaskMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return TaskProvider.getContentUri(gathering.getId());
  }

  public static class Record extends EntityJsonRecord {
    Long feature_id;
    String name;
    String due_at;
    String terms;
    String description;
    /**
     * done is a boxed Boolean, so it stays null when the server omits it.
     */
    Boolean done;
  }

}
