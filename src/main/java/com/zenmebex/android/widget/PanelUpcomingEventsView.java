/*
 * Shows the active gathering's events that start in a window around now, one per page. Each page
 * has the start time, a relative "starts in / started ago" label, the location and up to three
 * speaker photos. UpcomingEventLoader queries events between now minus inclusionTimeAfter minutes
 * and now plus inclusionTimeBefore minutes. onLoadFinished turns the rows into UpcomingEvent
 * objects in upcomingEvents and calls reload(). generateView builds each page from that list,
 * binding the widget fields with bindView before applyTheme colours them, and a tap opens
 * EventActivity for that event.
 */
package com.zenmebex.android.widget;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.zenmebex.android.Activity;
import com.zenmebex.android.R;
import com.zenmebex.android.activities.EventActivity;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.providers.EventProvider;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.DateFormats;
import com.zenmebex.android.util.UI;
import com.sdsmdg.harjot.vectormaster.VectorMasterView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class PanelUpcomingEventsView extends PanelPagingView {

    /**
     * Filled only by onLoadFinished and read by index in generateView.
     */
    List<UpcomingEvent> upcomingEvents;

    /**
     * These fields are rebound on every generateView call, so they always point at the page built
     * last. applyTheme depends on this, so it must run after bindView.
     */
    TextView eventName;
    TextView eventLocation;
    TextView startTime;
    TextView untilStartTime;
    FrameLayout header;
    VectorMasterView clock;
    VectorMasterView pin;

    public PanelUpcomingEventsView(Context context) {
        super(context);
    }

    public PanelUpcomingEventsView(Context context, PhonePanel panel, final ViewGroup parent, ColorMap colorMap) {
        super(context, panel, parent, colorMap, 1f);
        // Fixes the height at 124dp, converted to pixels.
        super.setHeightInPixels(UI.dpToPx(getContext(), 124));
    }

    boolean fadeAnimation() {
        // Fading is on when there is no "fade" setting.
        return getSettingValue("fade") != null ? getSettingValue("fade").getAsBoolean() : true;
    }

    public int getDisplayLimit() {
        // Defaults to 8 events. The value is passed into the content URI, not the SQL.
        return getSettingValue("displayLimit") != null ? getSettingValue("displayLimit").getAsInt() : 8;
    }

    @Override
    void setupData(PhonePanel panel) {
        Activity activity = ((Activity)getContext());
        activity.getLoaderManagerInstance().initLoader(activity.generateLoaderId(), activity.getIntent().getExtras(), new UpcomingEventLoader());
    }

    int getNumberOfItems() {
        // Created empty on first use, so the count is zero before any load.
        if (upcomingEvents == null) upcomingEvents = new ArrayList<>();
        return upcomingEvents.size();
    }

    @Override
    ViewGroup generateView(final ViewGroup parent, int index) {

        final RelativeLayout output = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.panel_upcoming_events_view, parent, false);
        final UpcomingEvent event = upcomingEvents.get(index);

        bindView(output);
        // The event captured here belongs to this page, so the tap opens its own id.
        output.setOnClickListener(view -> {
            startEventActivity(event);
        });

        // A start that failed to parse is stored as null and shown as "Unknown" in both fields.
        if (event.startDate != null) {
            // "h:mm a" gives a 12-hour time with an AM/PM marker, such as 9:05 PM, in the default
            // locale and time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.getDefault());
            startTime.setText(sdf.format(event.startDate));
            untilStartTime.setText(timeDistanceFromNow(event.startDate));
        } else {
            startTime.setText("Unknown");
            untilStartTime.setText("Unknown");
        }

        eventName.setText(event.name);
        eventLocation.setText(event.location);

        LinearLayout speakerImages = output.findViewById(R.id.speaker_images);
        // After a load this array is never null: it is empty when the event has no speakers and
        // otherwise holds the URLs the query joined, up to three.
        for (String url : event.speakerImageUrls) {
            speakerImages.addView(new SpeakerImageView(getContext(), url));
        }

        applyTheme();

        return output;
    }

    @Override
    ViewGroup generatePlaceholder(final ViewGroup parent) {
        RelativeLayout placeholder = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.panel_no_upcoming_events_view, parent, false);
        TextView noEvents = placeholder.findViewById(R.id.no_events);
        // The placeholder's only themed part is the no-events text, which takes the primary text
        // colour.
        noEvents.setTextColor(primaryTextColor);
        return placeholder;
    }

    private void bindView(final ViewGroup output) {
        header = output.findViewById(R.id.header);
        clock = output.findViewById(R.id.clock_icon);
        pin = output.findViewById(R.id.pin_icon);
        startTime = output.findViewById(R.id.start_time);
        untilStartTime = output.findViewById(R.id.until_start_time);
        eventName = output.findViewById(R.id.event_name);
        eventLocation = output.findViewById(R.id.event_location);
    }

    private void applyTheme() {
        View[] themeableItemsList = {startTime, untilStartTime, eventName, eventLocation, clock, pin};

        for(View view : themeableItemsList) {

            // Text views get the primary text colour. The two vector icons get it as the fill of
            // their path named "outline".
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(primaryTextColor);
            }
            else if (view instanceof VectorMasterView) {
                ((VectorMasterView) view).getPathModelByName("outline").setFillColor(primaryTextColor);
            }
        }

        header.setBackgroundResource(getHeaderDrawable());
        // background_color is a colour string. It is parsed once to offset by 0.04 and once to
        // test its lightness. The header then takes that tint and the panel alpha.
        int backgroundColor = UI.offsetColor(Color.parseColor(background_color),0.04f, UI.isLightColor(Color.parseColor(background_color)));
        header.getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
        header.getBackground().setAlpha(alpha);
    }

    /**
     * Starts in the same UTC minute count as "Starting now"; otherwise the difference is phrased
     * in words. For example, a start 2 hours 5 minutes ahead gives "Starts in 2 hours, 5 minutes".
     */
    private String timeDistanceFromNow(Date startDate) {
        Date now = new Date();
        if (equal(startDate, now)) {
            return "Starting now";
        } else if (startDate.after(now)) {
            long diff = startDate.getTime() - now.getTime();
            return String.format(Locale.getDefault(), "Starts in %s", timeDiffInNaturalLanguage(diff));
        } else if (startDate.before(now)) {
            long diff = now.getTime() - startDate.getTime();
            return String.format(Locale.getDefault(), "Started %s ago", timeDiffInNaturalLanguage(diff));
        } else {
            return "Unknown";
        }
    }

    /**
     * Returns at most two units. Weeks and days are added when non-zero; hours and minutes only
     * while fewer than two parts exist. For 9 days 3 hours 20 minutes: days is 9 and weeks 1,
     * giving "1 weeks, 2 days", and the hours and minutes are dropped. Under one minute every unit
     * is zero and the result is an empty string.
     */
    private String timeDiffInNaturalLanguage(long diff) {

        List<String> output = new ArrayList<>();
        long days = TimeUnit.MILLISECONDS.toDays(diff);
        long weeks = Math.round(Math.floor(days / 7));

        if (weeks != 0) {
            output.add(String.format(Locale.getDefault(), "%d weeks", weeks));
        }

        if (days % 7 != 0) {
            output.add(String.format(Locale.getDefault(), "%d days", days - weeks * 7));
        }

        // Hours come from what is left after whole days, and minutes from what is left after whole
        // hours, so hours stay within 0 to 23 and minutes within 0 to 59.
        long hours = TimeUnit.MILLISECONDS.toHours(diff - TimeUnit.DAYS.toMillis(days));
        if (hours != 0 && output.size() < 2) {
            output.add(String.format(Locale.getDefault(), "%d hours", hours));
        }

        long minutes = TimeUnit.MILLISECONDS.toMinutes(diff - TimeUnit.DAYS.toMillis(days) - TimeUnit.HOURS.toMillis(hours));
        if (minutes != 0 && output.size() < 2) {
            output.add(String.format(Locale.getDefault(), "%d minutes", minutes));
        }

        return TextUtils.join(", ", output);
    }

    private void startEventActivity(UpcomingEvent event) {
        Intent intent = new Intent(getContext(), EventActivity.class);
        // EventActivity receives the event's row id under the event_id extra.
        intent.putExtra("event_id", event.id);
        getContext().startActivity(intent);
    }

    /**
     * Compares the UTC year, day of year, hour and minute, ignoring seconds. So 10:05:01 and
     * 10:05:59 match, but 10:05:59 and 10:06:00 do not.
     */
    private Boolean equal(Date d1, Date d2) {
        Calendar gc1 = getUTCCalendarInstance(d1);
        Calendar gc2 = getUTCCalendarInstance(d2);
        return gc1.get(Calendar.YEAR) == gc2.get(Calendar.YEAR) &&
                gc1.get(Calendar.DAY_OF_YEAR) == gc2.get(Calendar.DAY_OF_YEAR) &&
                gc1.get(Calendar.HOUR_OF_DAY) == gc2.get(Calendar.HOUR_OF_DAY) &&
                gc1.get(Calendar.MINUTE) == gc2.get(Calendar.MINUTE);
    }

    private Calendar getUTCCalendarInstance(Date date) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTime(date);
        return calendar;
    }

    class UpcomingEventLoader implements LoaderManager.LoaderCallbacks<Cursor> {
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {

            Date today = new Date();

            int openTime = getSettingValue("inclusionTimeAfter") != null ? getSettingValue("inclusionTimeAfter").getAsInt() : 15;
            Calendar startTime = getUTCCalendarInstance(today);
            // Calendar is lenient by default, so a negative minute rolls back into the previous
            // hour. At 10:05 UTC with the default 15, the start becomes 09:50.
            startTime.set(Calendar.MINUTE, (startTime.get(Calendar.MINUTE) - openTime));

            int closeTime = getSettingValue("inclusionTimeBefore") != null ? getSettingValue("inclusionTimeBefore").getAsInt() : 30;
            Calendar endTime = getUTCCalendarInstance(today);
            // Minutes past 59 roll forward the same way: 10:45 plus the default 30 becomes 11:15.
            endTime.set(Calendar.MINUTE, (endTime.get(Calendar.MINUTE) + closeTime));

            // Besides id, name and start time, two subqueries add the location's name and up to
            // three speaker photo URLs. The photo URLs are ordered by speaker position and joined
            // with '|' into one string.
            String[] projection = new String[] {
                  "events._id AS _id",
                  "events.name AS name",
                  "(SELECT name FROM locations WHERE locations._id = events.location_id LIMIT 1) AS location_name",
                  "starts_at", "(SELECT GROUP_CONCAT(photo_url, '|') FROM (SELECT speakers.photo_url from events_speakers "
                            + "JOIN speakers ON events_speakers.speaker_id = speakers._id "
                            + "WHERE events_speakers.event_id = events._id "
                            + "ORDER BY events_speakers.position LIMIT 3)) AS speaker_image_urls"
            };

            // The window bounds use the same server date format that onLoadFinished uses to parse
            // starts_at.
            String[] selectionArgs = new String[] {
                DateFormats.getServerFormat().format(startTime.getTime()),
                DateFormats.getServerFormat().format(endTime.getTime())
            };

            // The strict bounds exclude events starting exactly at either edge. Results come
            // earliest start first, and the count is capped through the limit in the URI.
            CursorLoader loader = new CursorLoader(
                    getContext(),
                    EventProvider.getContentUri(
                            ((Activity)getContext()).getGDApplication().getActiveGathering().getId(),
                            getDisplayLimit()),
                    projection,
                    "starts_at > ? AND starts_at < ?",
                    selectionArgs,
                    "starts_at"
            );

            return loader;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

            if (upcomingEvents == null) {
                upcomingEvents = new ArrayList<>();
            }

            upcomingEvents.clear();

            CursorHelper helper = new CursorHelper(cursor);
            // On an empty cursor, isAfterLast is true at once, so the list stays empty.
            cursor.moveToFirst();
            while(!cursor.isAfterLast()) {
                UpcomingEvent event = new UpcomingEvent();
                event.id = helper.getLong("_id");
                event.name = helper.getString("name");

                // When the location subquery finds nothing, the default "No Location" stays.
                if (helper.getString("location_name") != null) {
                    event.location = helper.getString("location_name");
                }

                try {
                    event.startDate = DateFormats.getServerFormat().parse(helper.getString("starts_at"));
                } catch (ParseException e) {
                    event.startDate = null;
                }

                String speakerImageUrlsString = helper.getString("speaker_image_urls");
                // split takes a regex, so the pipe is escaped. A null column, meaning no speakers,
                // becomes an empty array.
                event.speakerImageUrls = speakerImageUrlsString != null ? speakerImageUrlsString.split("\\|") : new String[0];

                upcomingEvents.add(event);
                cursor.moveToNext();
            }

            // reload() runs only after every row has been added.
            reload();
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    }

    /**
     * Holder for one event row. location starts as "No Location", and only a non-null
     * location_name replaces it.
     */
    class UpcomingEvent {
        long id;
        String name;
        String location = "No Location";
        Date startDate;
        String[] speakerImageUrls;
    }

    class SpeakerImageView extends WebImageView {

        public SpeakerImageView(Context context) {
            super(context);
        }

        /**
         * Sized for the speaker_images row: 40dp wide, the parent's height, and a 4dp left margin.
         */
        public SpeakerImageView(Context context, String url) {
            super(context);
            setImageURL(url);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UI.dpToPx(getContext(), 40), ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(UI.dpToPx(getContext(), 4), 0, 0, 0);
            setLayoutParams(params);
        }

        public void onImageLoadFinished(Bitmap bitmap) {
            // A failed image load sets the view to GONE, so it takes no space in the row.
            if (bitmap == null) {
                setVisibility(GONE);
            } else {
                setImageBitmap(bitmap);
            }
        }
    }

}
