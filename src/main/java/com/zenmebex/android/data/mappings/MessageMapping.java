/*
 * Maps message records to MessageProvider rows of the given gathering. Each record carries its
 * author's id and kind, the sender's name, a subject and a body.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.MessageProvider;

public class MessageMapping extends SimpleMapping {

  public MessageMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return MessageProvider.getContentUri(gathering.getId());
  }

  public static class Record extends EntityJsonRecord {
    Long author_id;
    String author_kind;
    String sender_name;
    String subject;
    /**
     * sent_at is kept as the server's string.
     */
    String sent_at;
    String body;
  }

}
