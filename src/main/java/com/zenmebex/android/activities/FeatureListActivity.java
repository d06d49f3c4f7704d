/*
 * Builds the shared list screen for features whose entries come from a content provider.
 * Subclasses choose the layout, supply the loader and handle taps. The createLoader helper turns a
 * URI, columns and view ids into a loader whose adapter colors text by the gathering design.
 * onCreate calls createLoader only after the layout is set and the feature is resolved, then wires
 * the adapter, empty view and click listener, starts the loader with the intent extras and records
 * the view.
 */
package com.zenmebex.android.activities;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.zenmebex.android.R;
import com.zenmebex.android.data.ColoredCursorAdapter;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.loaders.SimpleCursorAdapterLoader;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.UI;
import com.zenmebex.android.widget.WebImageView;

import java.util.List;
import java.util.Map;

/**
 * A feature's list screen: its loader's rows in the layout's list (android.R.id.list) under the
 * feature's label; a tap on a row goes to onRowClick.
 */
public abstract class FeatureListActivity extends FeatureActivity {

    private final int layout;
    /**
     * Package-visible so that subclasses can reach their own loader, as InfoListActivity does when
     * a row is tapped; it is null until onCreate.
     */
    SimpleCursorAdapterLoader loader;

    FeatureListActivity(String featureType, int layout) {
        super(featureType, false);
        this.layout = layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        // Requires a configured feature of this type; if getFeature returns null, this line throws
        // a NullPointerException.
        setTitle(getFeature().getLabel());
        // Created after super.onCreate, so featureId and the active gathering are settled when
        // subclasses build their URI.
        loader = createLoader();
        ListView list = findViewById(android.R.id.list);
        TextView empty = findViewById(android.R.id.empty);
        empty.setText(R.string.no_items);
        UI.setTextColor(getGatheringDesign().getColors(), empty, ColorMap.TextColor.BODY);
        list.setEmptyView(empty);
        list.setAdapter(loader.getAdapter());
        // The id is the row's _id, and the item is the cursor already moved to the tapped row,
        // wrapped so that columns can be read by name.
        list.setOnItemClickListener((parent, view, position, id) -> onRowClick(id, new CursorHelper((Cursor) parent.getItemAtPosition(position))));
        // The intent extras become the loader's arguments.
        getLoaderManagerInstance().initLoader(generateLoaderId(), getIntent().getExtras(), loader);
        trackView();
    }

    abstract SimpleCursorAdapterLoader createLoader();

    abstract void onRowClick(long id, CursorHelper row);

    /**
     * The rows of uri (of this feature only when ofFeature), their from columns shown in the
     * item layout's to views through setViewValue.
     */
    SimpleCursorAdapterLoader createLoader(int itemLayout, Uri uri, boolean ofFeature, String sortOrder,
                                           String[] from, int[] to, Map<Integer, ColorMap.TextColor> textColors) {
        return new SimpleCursorAdapterLoader(this, itemLayout, uri) {
            @Override
            protected SimpleCursorAdapter createAdapter(Context context, int layout) {
                // Columns in from map, position by position, onto the view ids in to.
                return new ColoredCursorAdapter(getGatheringDesign().getColors(), textColors, context, layout, from, to);
            }

            @Override
            protected SimpleCursorAdapter.ViewBinder createViewBinder() {
                // Every view goes through setViewValue first, and a false return leaves that view
                // to the adapter's default binding.
                return FeatureListActivity.this::setViewValue;
            }

            @Override
            protected void prepareQuery(Bundle args, List<String> projection, List<String> selections, List<String> selectionArgs, List<String> sortOrders) {
                // All columns are fetched, so any from column and the row _id are available.
                projection.add("*");
                if (ofFeature) {
                    selections.add("feature_id = ?");
                    // The id is bound as an argument rather than pasted into the SQL, and it is
                    // read when the query is built.
                    selectionArgs.add(String.valueOf(getFeature().getId()));
                }
                sortOrders.add(sortOrder);
            }
        };
    }

    /**
     * Shows an image view's URL, and hides the image view of a row without one.
     */
    boolean setViewValue(View view, Cursor cursor, int column) {
        // A true return tells SimpleCursorAdapter the view is bound, and false lets it fall back
        // to its usual text binding.
        if (view instanceof WebImageView) {
            EntityActivity.showImage((WebImageView) view, cursor.getString(column));
            return true;
        }
        return false;
    }
}
