/*
 * Shows the gathering's tracks as a list in which each tap toggles a track's selection and its
 * check mark. The selected ids start from the "selected_tracks" intent extra and live in
 * tracksMap. The row binder reads that map to draw check marks, and the click handler edits it.
 * getTrackValues hands the same map to the caller, and a loader fills the adapter with tracks
 * sorted by position, then name.
 */
package com.zenmebex.android.fragments;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.zenmebex.android.R;
import com.zenmebex.android.SupportListFragment;
import com.zenmebex.android.data.ColoredCursorAdapter;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.providers.TrackProvider;
import com.zenmebex.android.util.UI;

import java.util.HashMap;

public class TrackListFragment extends SupportListFragment implements LoaderManager.LoaderCallbacks<Cursor> {
	
	SimpleCursorAdapter adapter;
	HashMap<Long, String> tracksMap;
	ColorMap colorMap;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		colorMap = getGatheringDesign().getColors();
		// Keys are the selected track ids and the values are only placeholders; a missing extra
		// starts with nothing selected.
		tracksMap = (HashMap<Long, String>) getActivity().getIntent().getSerializableExtra("selected_tracks");
		if(tracksMap == null) tracksMap = new HashMap<Long, String>();
		final String cols[] = new String[] { "name" };
		final int[] to = new int[] {R.id.track_name};
		
		HashMap<Integer, ColorMap.TextColor> textColors = new HashMap<Integer, ColorMap.TextColor>();
		textColors.put(R.id.track_name, ColorMap.TextColor.PRIMARY);
		
		
		adapter = new ColoredCursorAdapter(colorMap, textColors, getActivity(), R.layout.track_list_item, null, cols, to);
		// Binds the name column itself; returning false for other views leaves them to the default
		// binding.
		adapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {			
			@Override
			public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
				boolean isSet = false;
				if(view.getId() == R.id.track_name) {
					isSet = true;
					
					TextView tv = (TextView) view;
					long trackId = cursor.getLong(cursor.getColumnIndex("_id"));
					// Check marks are redrawn from tracksMap on every bind, so recycled rows show
					// the right state.
					if(tracksMap.containsKey(trackId)) {
						selectTrack(tv);
					} else {
						unSelectTrack(tv);
					}
					
					String trackName = cursor.getString(cursor.getColumnIndex("name"));
					long parentTrackId = cursor.getLong(cursor.getColumnIndex("track_id"));
					// A track with a parent track_id above 0 gets a "›" marker and spaces before
					// its name, e.g. "›   Workshops".
					if(parentTrackId > 0) {
						tv.setText("\u203a   " + trackName);
					} else {
						tv.setText(trackName);
					}
				}
				return isSet;
			}
		});
		setListAdapter(adapter);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The loader arguments come from the host activity's intent extras.
		getLoaderManagerInstance().initLoader(generateLoaderId(), getActivity().getIntent().getExtras(), this);
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		TextView tv = v.findViewById(R.id.track_name);
		if(tracksMap.containsKey(id)) {
			tracksMap.remove(id);
			unSelectTrack(tv);
		} else {
			tracksMap.put(id, "");
			selectTrack(tv);
		}
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Sorts by position first and by name where positions tie.
		return new CursorLoader(getActivity(), TrackProvider.getContentUri(getGathering().getId()), new String[]{"tracks._id", "tracks.name", "tracks.track_id"}, null, null, "position ASC, name ASC");
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		// swapCursor does not close the old cursor; the loader keeps managing it.
		adapter.swapCursor(cursor);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		adapter.swapCursor(null);
	}
	
	private void selectTrack(TextView tv) {
		// mutate() gives this check mark its own state, so tinting it leaves other uses of the
		// drawable unchanged. Bounds are set because setCompoundDrawables does not size drawables
		// itself.
		Drawable checkMark = getActivity().getResources().getDrawable(R.drawable.icon_checkmark, null).mutate();
		checkMark.setBounds(0, 0, 65, 65);
		UI.setIconColor(colorMap, checkMark, ColorMap.TextColor.PRIMARY);
		tv.setCompoundDrawables(null, null, checkMark, null);
	}
	
	private void unSelectTrack(TextView tv) {
		tv.setCompoundDrawables(null, null, null, null);
	}

	/**
	 * Returns the live map, not a copy, so later taps keep changing what the caller holds.
	 */
	public HashMap<Long, String> getTrackValues() {
		return tracksMap;
	}

	
}
