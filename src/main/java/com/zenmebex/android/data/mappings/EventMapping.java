/*
 * Maps event records into the gathering's event provider. Plain fields go to same-named columns,
 * and three day columns are derived from the start and end times in the gathering's time zone and
 * formats.
 */
package com.zenmebex.android.data.mappings;

import android.content.ContentValues;
import android.content.res.Resources;
import android.net.Uri;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.EventProvider;
import com.zenmebex.android.util.TimeFormats;

public class EventMapping extends SimpleMapping {

  public EventMapping() {
    super(Record.class);
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    return EventProvider.getContentUri(gathering.getId());
  }

  public static class Record extends EntityJsonRecord {
    Long feature_id;
    String name;
    Long location_id;
    String starts_at;
    String ends_at;
    /**
     * A plain string here, so it is stored exactly as the server sends it and is not joined from a
     * list.
     */
    String category_terms;
    String description;
    String image_url;
    String credits;
    Boolean reservable;
    String webinar_url;
    String webinar_secret;
    String check_in_code;
    String check_in_type;
    String check_in_starts_at;
    String check_in_ends_at;

    @Override
    public ContentValues toContentValues(Resources resources, Gathering gathering) {
      ContentValues values = super.toContentValues(resources, gathering);
      // Without starts_at none of day_time, day or day_name is written. ends_at is passed on as is
      // and may be null.
      if (starts_at != null) {
        // Built from the gathering's time zone and formats, so the derived columns follow the
        // gathering's local dates rather than the device's.
        ServerEventDateTimeFormatter formatter = new ServerEventDateTimeFormatter(resources, gathering.getTimeZone(), TimeFormats.getFormats(gathering));
        values.put("day_time", formatter.formatEventDayTime(starts_at, ends_at));
        // A yyyy-MM-dd key, which sorts as text in date order.
        values.put("day", formatter.format(starts_at, "yyyy-MM-dd"));
        values.put("day_name", formatter.formatEventDay(starts_at));
      }
      return values;
    }
  }

}
