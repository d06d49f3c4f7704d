/*
 * Base list fragment that shows a cursor from a subclass-supplied loader in a subclass-supplied
 * ColoredCursorAdapter, and turns row clicks into subclass-built intents. The adapter is created
 * in onCreate, before onActivityCreated starts the loader with this fragment as its callbacks, so
 * load results always find the adapter set.
 */
package com.zenmebex.android.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.zenmebex.android.ListFragment;
import com.zenmebex.android.data.ColoredCursorAdapter;

public abstract class BasicListFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    ColoredCursorAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = createListAdapter();
        setListAdapter(adapter);
    }

    public abstract ColoredCursorAdapter createListAdapter();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getLoaderManagerInstance().initLoader(generateLoaderId(), null, this);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        startActivity(getListItemClickIntent(id));
    }

    public abstract Intent getListItemClickIntent(long id);

    @Override
    public abstract Loader<Cursor> onCreateLoader(int id, Bundle bundle);

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // The new cursor is swapped in; onLoaderReset swaps in null so the adapter stops
        // referencing a cursor the loader is releasing.
        adapter.swapCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        adapter.swapCursor(null);
    }
}
