/*
 * Loader callbacks for a feature screen. When a cursor arrives, the views are cleared and the
 * first row goes to the subclass's onLoadFinishedWithRow. An empty cursor instead opens listClass
 * with the feature's type and finishes the parent.
 */
package com.zenmebex.android.util;

import android.content.Intent;
import android.database.Cursor;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.zenmebex.android.Activity;
import com.zenmebex.android.activities.FeatureActivity;

/**
 * Loads a resource for a given Feature Activity into the returned cursor,
 * or navigates to the list itself.
 */
public abstract class FeatureResourceLoader implements LoaderManager.LoaderCallbacks<Cursor> {
    protected FeatureActivity parent;
    Class<? extends Activity> listClass;

    public FeatureResourceLoader(FeatureActivity parent, Class<? extends Activity> listClass) {
        this.parent = parent;
        this.listClass = listClass;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        clearViews();

        // moveToFirst leaves the cursor on row 0, so subclasses can read the first row without
        // moving it.
        if(cursor.moveToFirst()) {
            onLoadFinishedWithRow(loader, cursor);
        } else {
            Intent intent = new Intent(parent, listClass);
            intent.putExtra("feature_type", parent.getFeature().getType());
            parent.startActivity(intent);
            // Finishing keeps the empty feature screen off the back stack, so Back from the list
            // does not return to it.
            parent.finish();
        }
    }

    /**
     * Empty by default. It runs before every result, including an empty one, so subclasses can
     * reset their views.
     */
    public void clearViews() {}

    public abstract void onLoadFinishedWithRow(Loader<Cursor> loader, Cursor cursor);
}
