/*
 * Maps leaderboard records to LeaderboardProvider rows of the given gathering. Besides the base
 * entity fields, each record carries only a position.
 */
package com.zenmebex.android.data.mappings;

import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.LeaderboardProvider;

public class LeaderboardMapping extends SimpleMapping {

  public LeaderboardMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return LeaderboardProvider.getContentUri(gathering.getId());
  }

  public static class Record extends EntityJsonRecord {
    Integer position;
  }

}
