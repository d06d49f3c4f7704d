/*
 * Loads one profile row and builds its fields into a container; subclasses choose the URI, the
 * extra columns, the field groups and the header colors. onCreateLoader rebuilds the shared group
 * map and builds the projection. onLoadFinished clears every group, lets each FieldDescriptor add
 * and bind its view, then shows only the groups that received children and themes their headers.
 * hasProfile reports whether the last load found a row.
 */
package com.zenmebex.android.data.loaders;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.zenmebex.android.Activity;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.descriptors.FieldDescriptor;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.UI;

import java.util.ArrayList;
import java.util.List;

public abstract class ProfileLoader implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Maps a group view id to its header view id, or to null when the group has no header. The map
     * is static, so every instance shares it, and each call to onCreateLoader replaces its
     * contents.
     */
    private static SparseArray<Integer> fieldGroups = new SparseArray<>();
    private final Activity activity;
    private final List<? extends FieldDescriptor> fieldDescriptors;
    private ViewGroup container;
    final long gatheringId;
    /**
     * Null until the first load finishes, so hasProfile returns null before then.
     */
    private Boolean profileFound;

    public ProfileLoader(Activity activity, ViewGroup container, List<? extends FieldDescriptor> fieldDescriptors, long gatheringId) {
        this.activity = activity;
        this.container = container;
        this.fieldDescriptors = fieldDescriptors;
        this.gatheringId = gatheringId;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        fieldGroups.clear();
        populateFieldGroups(fieldGroups);
        List<String> projection = new ArrayList<>();
        // Subclass columns come first, followed by one column per field descriptor in list order.
        customizeProjection(projection);
        for (FieldDescriptor fieldDescriptor : fieldDescriptors) {
            projection.add(fieldDescriptor.getColumnName());
        }
        return new CursorLoader(activity, contentUri(gatheringId), projection.toArray(new String[0]), null, null, null);
    }

    abstract Uri contentUri(long gatheringId);

    abstract void populateFieldGroups(SparseArray<Integer> fieldGroups);

    abstract void customizeProjection(List<String> projection);

    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
        // Emptying and hiding the groups first keeps views from an earlier load from staying on
        // screen when the data changes.
        for (int i = 0; i < fieldGroups.size(); i++) {
            ViewGroup group = container.findViewById(fieldGroups.keyAt(i));
            group.setVisibility(View.GONE);
            group.removeAllViews();

            if (fieldGroups.valueAt(i) != null) {
                container.findViewById(fieldGroups.valueAt(i)).setVisibility(View.GONE);
            }
        }

        if (cursor.moveToFirst()) {
            profileFound = true;
            CursorHelper cursorHelper = new CursorHelper(cursor);
            for (FieldDescriptor fieldDescriptor : fieldDescriptors) {
                fieldDescriptor.addAndBindView(activity, activity.getGatheringDesign(), container, cursorHelper, false);
            }
        } else {
            profileFound = false;
            for (FieldDescriptor fieldDescriptor : fieldDescriptors) {
                // With no row, each descriptor still gets a call with a null helper, so it adds
                // its view without data.
                fieldDescriptor.addAndBindView(activity, activity.getGatheringDesign(), container, null, false);
            }
        }

        for (int i = 0; i < fieldGroups.size(); i++) {
            ViewGroup group = container.findViewById(fieldGroups.keyAt(i));
            // Only groups that some descriptor filled are shown; an empty group and its header
            // stay hidden.
            if (group.getChildCount() > 0) {
                group.setVisibility(View.VISIBLE);
                if (fieldGroups.valueAt(i) != null) {
                    TextView header = container.findViewById(fieldGroups.valueAt(i));
                    header.setVisibility(View.VISIBLE);
                    themeSectionHeader(header);
                }
            }
        }
    }

    private void themeSectionHeader(TextView headerView) {
        ColorMap colorMap = activity.getGatheringDesign().getColors();
        // A null background role leaves the header background untouched; otherwise the color is
        // offset by 0.1, using a flag from isLightColor, and given alpha 190.
        if(sectionHeaderBackgroundColor() != null) {
            int backgroundColor = colorMap.getColor(sectionHeaderBackgroundColor());
            headerView.setBackgroundColor( UI.setColorAlpha(UI.offsetColor(backgroundColor, 0.1f, UI.isLightColor(backgroundColor)),190) );
        }
        headerView.setTextColor(colorMap.getColor(sectionHeaderTextColor()));
    }

    abstract ColorMap.TextColor sectionHeaderBackgroundColor();

    abstract ColorMap.TextColor sectionHeaderTextColor();

    public Boolean hasProfile() {
        return profileFound;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> cursorLoader) {
    }
}
