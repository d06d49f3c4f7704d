/*
 * Lists the events that the selection arguments pick, sorted by start time then name, using
 * event_list_item rows. The projection adds three computed columns, and a view binder draws the
 * time, the speaker names and the track color bars. All other columns are left to the adapter,
 * colored by TEXT_COLORS. A tap opens EventActivity with the event and feature ids.
 */
package com.zenmebex.android.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.zenmebex.android.R;
import com.zenmebex.android.activities.EventActivity;
import com.zenmebex.android.data.ColoredCursorAdapter;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.loaders.EventListLoader;
import com.zenmebex.android.data.mappings.ServerEventDateTimeFormatter;
import com.zenmebex.android.data.providers.EventProvider;
import com.zenmebex.android.util.ArrayUtils;
import com.zenmebex.android.util.TimeFormats;
import com.zenmebex.android.util.UI;

import java.util.HashMap;
import java.util.Map;

/**
 * The events its arguments select (feature_id, selection, selection_args), by start time, in
 * event_list_item rows; a tap opens the event.
 */
public class EventListFragment extends BasicListFragment {

    /**
     * Adds three columns: category_terms plus two correlated subqueries that pack each event's
     * speaker names and track colors into '|'-joined strings, for example "Ana|Bo". An event with
     * no speakers or tracks gets NULL, which the binder hides.
     */
    static final String[] PROJECTION = ArrayUtils.append(ArrayUtils.append(ArrayUtils.append(EventListLoader.EVENTS_PROJECTION,
            "category_terms"),
            "(SELECT GROUP_CONCAT(speakers.full_name, '|') FROM events_speakers JOIN speakers ON events_speakers.speaker_id = speakers._id WHERE events_speakers.event_id = events._id) AS speaker_names"),
            "(SELECT GROUP_CONCAT(tracks.color, '|') FROM events_tracks JOIN tracks ON events_tracks.track_id = tracks._id WHERE events_tracks.event_id = events._id) AS track_colors");

    /**
     * Parallel to VIEW_IDS: column i binds to view i, so both arrays must keep the same order and
     * length. name, starts_at and location_name must come from EVENTS_PROJECTION.
     */
    static final String[] COLUMNS = {"name", "starts_at", "location_name", "category_terms", "speaker_names", "track_colors"};
    static final int[] VIEW_IDS = {R.id.event_list_name, R.id.event_time, R.id.event_location, R.id.event_list_category_terms, R.id.event_list_speakers, R.id.track_colors};
    /**
     * Only four views get a color here; the binder colors the speaker names itself, and the track
     * bars take their colors from the row.
     */
    static final Map<Integer, ColorMap.TextColor> TEXT_COLORS = new HashMap<>();

    static {
        TEXT_COLORS.put(R.id.event_list_name, ColorMap.TextColor.PRIMARY);
        TEXT_COLORS.put(R.id.event_time, ColorMap.TextColor.SECONDARY);
        TEXT_COLORS.put(R.id.event_location, ColorMap.TextColor.TERTIARY);
        TEXT_COLORS.put(R.id.event_list_category_terms, ColorMap.TextColor.TERTIARY);
    }

    public static EventListFragment newInstance(long featureId, String selection, String[] selectionArgs) {
        // Capacity 3 fits the three arguments put below.
        Bundle arguments = new Bundle(3);
        arguments.putLong("feature_id", featureId);
        arguments.putString("selection", selection);
        arguments.putStringArray("selection_args", selectionArgs);
        EventListFragment fragment = new EventListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public ColoredCursorAdapter createListAdapter() {
        Gathering gathering = getGathering();
        ColorMap colors = gathering.getDesign().getColors();
        // Built once per adapter and reused for every row's time text.
        ServerEventDateTimeFormatter formatter = new ServerEventDateTimeFormatter(getResources(), gathering.getTimeZone(), TimeFormats.getFormats(gathering));

        ColoredCursorAdapter adapter = new ColoredCursorAdapter(colors, TEXT_COLORS, getActivity(), R.layout.event_list_item, COLUMNS, VIEW_IDS);
        // Returning true means the view is fully bound here; returning false leaves it to the
        // adapter's own binding.
        adapter.setViewBinder((view, cursor, columnIndex) -> {
            // A null value hides the view, so an event without a location, speakers or tracks
            // shows no empty line.
            String value = cursor.getString(columnIndex);
            view.setVisibility(value != null ? View.VISIBLE : View.GONE);
            if (value == null) {
                return true;
            }
            // The value here is starts_at; ends_at is looked up by name and must be in the
            // projection, or getColumnIndexOrThrow throws.
            if (view.getId() == R.id.event_time) {
                ((TextView) view).setText(formatter.formatEventTime(value, cursor.getString(cursor.getColumnIndexOrThrow("ends_at"))));
            } else if (view.getId() == R.id.event_list_speakers) {
                LinearLayout speakers = (LinearLayout) view;
                // Rows are recycled, so earlier children are removed before adding this row's
                // speakers.
                speakers.removeAllViews();
                // The pipe is escaped because split takes a regex; an unescaped "|" would split
                // between every character.
                for (String name : value.split("\\|")) {
                    TextView speaker = new TextView(view.getContext());
                    speaker.setText(name);
                    UI.setTextColor(colors, speaker, ColorMap.TextColor.SECONDARY);
                    speakers.addView(speaker);
                }
            } else if (view.getId() == R.id.track_colors) {
                LinearLayout trackColors = (LinearLayout) view;
                // Cleared first because a recycled row may still hold another event's bars.
                trackColors.removeAllViews();
                for (String color : value.split("\\|")) {
                    View bar = new View(view.getContext());
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse, so each stored track color must be a form it accepts, such as
                    // "#RRGGBB".
                    bar.setBackgroundColor(Color.parseColor(color));
                    // Each track gets a bar 24 dp wide and 4 dp high, in the order GROUP_CONCAT
                    // returns.
                    trackColors.addView(bar, new LinearLayout.LayoutParams(UI.dpToPx(view.getContext(), 24), UI.dpToPx(view.getContext(), 4)));
                }
            } else {
                // The name, location and category terms take the adapter's default binding.
                return false;
            }
            return true;
        });
        return adapter;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        // Rows are ordered by starts_at, and events that start together are ordered by name; the
        // selection and its arguments come straight from newInstance.
        return new CursorLoader(getActivity(), EventProvider.getContentUri(getGathering().getId()), PROJECTION,
                requireArguments().getString("selection"), requireArguments().getStringArray("selection_args"), "starts_at, name");
    }

    @Override
    public Intent getListItemClickIntent(long id) {
        // The list row id is passed as event_id, with the feature id carried over from the
        // arguments.
        return new Intent(getActivity(), EventActivity.class)
                .putExtra("event_id", id)
                .putExtra("feature_id", requireArguments().getLong("feature_id"));
    }
}
