/*
 * Lets the user pick which event tracks to filter by, and returns the chosen track-id-to-name map
 * to the caller as the "selected_tracks" result extra. The screen hosts a TrackListFragment, and
 * the menu actions clear or confirm its selection. They also enforce the feature's "track
 * required" rule. TracksDelegate loads a saved selection from shared preferences, launches this
 * activity and receives its result, then passes the tracks to ITrackListener objects.
 * TrackMenuItemManager is one such listener: it loads the gathering's tracks into the static
 * trackNamesMap and switches the filter menu icon on or off to match the selection.
 */
package com.zenmebex.android.activities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.zenmebex.android.Activity;
import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.providers.TrackProvider;
import com.zenmebex.android.fragments.TrackListFragment;
import com.zenmebex.android.util.PreferencesHelper;
import com.zenmebex.android.util.UI;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TrackListActivity extends Activity  {

    /**
     * Shared by every instance and replaced as a whole each time a track load finishes;
     * TracksDelegate.getTrackNamesMap hands out whichever map is current.
     */
    static LongSparseArray<String> trackNamesMap = new LongSparseArray<>();

    ActionBar actionBar;
    TrackListFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.track_list_title);

        // Set the layout containing a header and the tracks list
        setContentView(R.layout.track_list_activity);

        // Get the tracks fragment
        fragment  = (TrackListFragment)getSupportFragmentManager()
                .findFragmentById(R.id.track_list_fragment);

        actionBar = getSupportActionBar();

        // Runs after actionBar is fetched, because the theme chosen depends on whether an action
        // bar exists.
        applyDesignCustomizations();
    }

    @Override protected void applyDesignCustomizations() {
        super.applyDesignCustomizations();

        ColorMap colors = getCurrentDesign().getColors();

        // The choice between light and dark theme follows the brightness of the "bg" colour.
        boolean isLightBgColor = UI.isLightColor(colors.getColor("bg"));

        // Apply any ActionBar customizations.
        if (actionBar != null) {
            setTheme(isLightBgColor ? R.style.LightTheme : R.style.DarkTheme);
            actionBar.setBackgroundDrawable(colors.getDrawable("toolbar"));
            actionBar.setStackedBackgroundDrawable(colors.getDrawable("button_bg"));
        } else {
            setTheme(isLightBgColor ? R.style.LightTheme_NoActionBar : R.style.DarkTheme_NoActionBar);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.tracks_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Clearing is refused when tracks are required. Otherwise an empty map is returned, which
        // the caller reads as "no filter".
        if (item.getItemId() == R.id.action_clear) {
            if (getEventsFeature().isTrackRequired()) {
                Toast.makeText(
                        this,
                        getResources().getString(R.string.please_select_tracks),
                        Toast.LENGTH_LONG
                ).show();
                return true;
            } else {
                // Build the response so the caller can just save or reset the filter
                Intent resultIntent = new Intent();
                resultIntent.putExtra("selected_tracks", new HashMap<Long, String>());
                setResult(Activity.RESULT_OK, resultIntent);

                // Close the list
                finish();

                return true;
            }

        } else if (item.getItemId() == R.id.action_done) {
            HashMap<Long, String> selectedTracks = fragment.getTrackValues();

            // If there's at least one track selected
            if (selectedTracks != null  && !(selectedTracks.isEmpty() && getEventsFeature().isTrackRequired())) {
                // Build the response so the caller can just apply the filter
                Intent resultIntent = new Intent();
                resultIntent.putExtra("selected_tracks", selectedTracks);
                setResult(Activity.RESULT_OK, resultIntent);

                // Close the list
                finish();

                return true;

            } else {
                Toast.makeText(
                        this,
                        getResources().getString(R.string.please_select_tracks),
                        Toast.LENGTH_LONG
                ).show();
                return true;
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Connects a host activity to the track filter: it keeps the last loaded selection in
     * tracksMap and forwards every new selection to its listeners in the order they were added.
     */
    public static class TracksDelegate {

        final Activity activity;
        String featureType;

        ArrayList<ITrackListener> listeners = new ArrayList<>();
        HashMap<Long, String> tracksMap;

        public TracksDelegate(Activity activity, String featureType) {
            this.featureType = featureType;
            this.activity = activity;
        }

        /**
         * For example, featureType "events" gives "events_selected_tracks".
         */
        public String savedTracksKey() {
            return String.format("%s_selected_tracks", featureType);
        }

        public LongSparseArray<String> getTrackNamesMap() {
            return trackNamesMap;
        }

        public void addListener(ITrackListener listener) {
            listeners.add(listener);
        }

        /**
         * The key also includes the active gathering id, for example
         * "gatherings/7/events_selected_tracks", so each gathering keeps its own selection.
         */
        public void loadTracks() {

            // Updates the mapped tracks
            String key = String.format(
                    Locale.US,
                    "gatherings/%d/%s",
                    activity.getActiveGathering().getId(),
                    savedTracksKey()
            );

            PreferencesHelper helper = new PreferencesHelper(
                    activity,
                    activity.getSharedPreferences("application", Context.MODE_PRIVATE)
            );

            String json = helper.getString(key);
            // When nothing has been saved, tracksMap keeps its earlier value and no listener is
            // notified.
            if (json != null) {
                Gson gson = new Gson();
                Type type = new TypeToken<HashMap<Long, String>>(){}.getType();
                tracksMap = gson.fromJson(json, type);
                updateTracks(tracksMap);
            }
        }

        public void startActivity() {
            Intent intent = new Intent(activity, TrackListActivity.class);
            // tracksMap may be null here if loadTracks found nothing saved. Request code 0 is not
            // checked in onActivityResult.
            intent.putExtra("selected_tracks", tracksMap);
            this.activity.startActivityForResult(intent, 0);
        }

        /**
         * Reacts to any request code. Only RESULT_OK results, which always carry the
         * "selected_tracks" extra from TrackListActivity, reach the listeners.
         */
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK) {
                // Updates the tracks
                tracksMap = (HashMap<Long, String>) data.getSerializableExtra("selected_tracks");
                updateTracks(tracksMap);
            }
        }

        public void updateTracks(HashMap<Long, String> tracks) {
            for(ITrackListener listener: listeners) {
                listener.onTracksChanged(tracks);
            }
        }
    }


    public interface ITrackListener {
        void onTracksChanged(Map<Long, String> tracks);
    }

    /**
     * Keeps the track-filter menu item in step with the data. It hides the item while the
     * gathering has no tracks, and shows the on or off icon depending on whether a selection is
     * active.
     */
    public static class TrackMenuItemManager implements LoaderManager.LoaderCallbacks<Cursor>,
            ITrackListener {
        final MenuItem menuItem;
        final Context context;
        private final long gatheringId;
        TracksDelegate tracksDelegate;

        public TrackMenuItemManager(Context context, TracksDelegate tracksDelegate, Menu menu,
                                    long gatheringId) {

            this.context = context;
            this.gatheringId = gatheringId;
            this.tracksDelegate = tracksDelegate;
            // Registers itself with the delegate, so every later selection change updates the
            // icon.
            this.tracksDelegate.addListener(this);

            this.menuItem = menu.findItem(R.id.action_track_filter);
        }

        @Override
        public void onTracksChanged(Map<Long, String> tracks) {
            // A null or empty map both mean no filter, so both show the off icon.
            this.menuItem.setIcon(tracks != null && !tracks.isEmpty() ?
                    R.drawable.icon_tracks_on : R.drawable.icon_tracks_off);
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Loads id and name for every track in this gathering, ordered by position and then by
            // name.
            return new CursorLoader(
                    context,
                    TrackProvider.getContentUri(gatheringId),
                    new String[]{
                            "tracks._id",
                            "tracks.name"
                    },
                    null,
                    null,
                    "position ASC, name ASC"
            );
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

            // Creates a map from track_id to track_name
            trackNamesMap = new LongSparseArray<>();

            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                int idIndex = cursor.getColumnIndex("_id");
                int nameIndex = cursor.getColumnIndex("name");
                trackNamesMap.put(cursor.getLong(idIndex), cursor.getString(nameIndex));
            }

            // Hide the menu option if there are no tracks
            menuItem.setVisible(trackNamesMap.size() > 0);

            // Update the track menu
            if (trackNamesMap.size() > 0) {
                // The saved selection is applied only when tracks exist, and it updates the icon
                // through onTracksChanged.
                tracksDelegate.loadTracks();
            }

        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    }
}
