/*
 * Acts as LoaderManager callbacks for one content URI. onCreateLoader lets the subclass fill lists
 * of query parts, then builds a CursorLoader from them. Every finished or reset load swaps its
 * cursor into one adapter, which is created lazily. createAdapter must return a non-null adapter.
 * A null binder from createViewBinder leaves SimpleCursorAdapter's default binding.
 */
package com.zenmebex.android.data.loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the rows of a content URI into the SimpleCursorAdapter it creates. Subclasses make the
 * adapter and its view binder and fill the query's projection, conditions (joined with AND) and
 * sort order from the loader's arguments.
 */
public abstract class SimpleCursorAdapterLoader implements LoaderManager.LoaderCallbacks<Cursor> {

    protected Context context;
    private final int layout;
    private final Uri uri;
    /**
     * Created on the first getAdapter call and then reused, so the views and every load share one
     * adapter.
     */
    private SimpleCursorAdapter adapter;

    public SimpleCursorAdapterLoader(Context context, int layout, Uri uri) {
        this.context = context;
        this.layout = layout;
        this.uri = uri;
    }

    protected abstract SimpleCursorAdapter createAdapter(Context context, int layout);

    protected SimpleCursorAdapter.ViewBinder createViewBinder() {
        return null;
    }

    protected abstract void prepareQuery(Bundle args, List<String> projection, List<String> selections, List<String> selectionArgs, List<String> sortOrder);

    public SimpleCursorAdapter getAdapter() {
        if (adapter == null) {
            adapter = createAdapter(context, layout);
            // Set right after creation so the subclass binder is in place before any cursor
            // arrives.
            adapter.setViewBinder(createViewBinder());
        }
        return adapter;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        List<String> projection = new ArrayList<>();
        List<String> selections = new ArrayList<>();
        List<String> selectionArgs = new ArrayList<>();
        List<String> sortOrder = new ArrayList<>();
        // Missing arguments become an empty Bundle, so subclasses can read args without a null
        // check.
        prepareQuery(args != null ? args : new Bundle(), projection, selections, selectionArgs, sortOrder);
        // Example: selections "a = ?" and "b = ?" give "(a = ?) AND (b = ?)", so an OR inside one
        // part cannot spread across the AND. No selections give a null condition. Sort parts join
        // with commas, or give null when there are none.
        return new CursorLoader(context, uri, projection.toArray(new String[0]),
                selections.isEmpty() ? null : "(" + TextUtils.join(") AND (", selections) + ")",
                selectionArgs.toArray(new String[0]), sortOrder.isEmpty() ? null : TextUtils.join(", ", sortOrder));
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // swapCursor leaves the old cursor open, because the CursorLoader owns and closes the
        // cursors it delivers.
        getAdapter().swapCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Takes the cursor away from the adapter when the loader resets, so the list stops reading
        // a cursor the loader is about to close.
        getAdapter().swapCursor(null);
    }
}
