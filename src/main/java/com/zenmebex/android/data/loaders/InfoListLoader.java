/*
 * Lists info entries from a content URI, optionally restricted to one feature, and opens
 * InfoActivity when an entry is tapped. SimpleCursorAdapterLoader drives the query: prepareQuery
 * supplies the columns and the filter, createAdapter builds the row adapter, and createViewBinder
 * fills in each row's name and icon. The gathering supplies the primary text color, which is
 * applied on every bind. featureId both filters the query and is passed on to the activity.
 */
package com.zenmebex.android.data.loaders;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.zenmebex.android.R;
import com.zenmebex.android.activities.InfoActivity;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.widget.StaticHeaderListView;
import com.zenmebex.android.widget.WebImageView;

import java.util.Arrays;
import java.util.List;

public class InfoListLoader extends SimpleCursorAdapterLoader {

    /**
     * _id is included because cursor adapters require that column; the other two columns feed the
     * row views.
     */
    public static final String[] PROJECTION = {"_id", "name", "icon_image_url"};

    /**
     * Paired by position with VIEW_IDS: name goes to info_name and icon_image_url goes to
     * info_icon.
     */
    public static final String[] DISPLAY_COLUMNS = {"name", "icon_image_url"};
    public static final int[] VIEW_IDS = {R.id.info_name, R.id.info_icon};
    Gathering gathering;
    long featureId;

    public InfoListLoader(Context context, Gathering gathering, Uri uri, long featureId) {
        super(context, R.layout.info_list_item, uri);
        this.gathering = gathering;
        this.featureId = featureId;
    }

    @Override
    protected SimpleCursorAdapter createAdapter(Context context, int layout) {
        return new StaticHeaderListView.SimpleCursorAdapter(context, R.layout.info_list_item, null, DISPLAY_COLUMNS, VIEW_IDS) {
            @Override
            public void bindView(View view, Context context, Cursor cursor) {
                // The color is set on every bind so that recycled rows also get it, and it is set
                // before the superclass writes the values.
                TextView infoName = view.findViewById(R.id.info_name);
                infoName.setTextColor(gathering.getDesign().getColors().getColor(ColorMap.TextColor.PRIMARY));
                super.bindView(view, context, cursor);
            }
        };
    }

    @Override
    protected SimpleCursorAdapter.ViewBinder createViewBinder() {
        return new SimpleCursorAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
                String value = cursor.getString(columnIndex);
                // A null or empty value hides the view and returns false, which hands the view
                // back to SimpleCursorAdapter's default binding.
                if ((view.getId() == R.id.info_name) && setViewVisibility(view, value)) {
                    ((TextView) view).setText(value);
                    return true;
                }

                if ((view.getId() == R.id.info_icon) && setViewVisibility(view, value)) {
                    ((WebImageView) view).setImageURL(value);
                    return true;
                }

                return false;
            }

            private Boolean setViewVisibility(View view, String value) {
                if (value != null && !value.isEmpty()) {
                    view.setVisibility(View.VISIBLE);
                    return true;
                } else {
                    view.setVisibility(View.GONE);
                    return false;
                }
            }
        };
    }

    @Override
    protected void prepareQuery(Bundle args, List<String> projection, List<String> selections, List<String> selectionArgs, List<String> sortOrder) {
        projection.addAll(Arrays.asList(InfoListLoader.PROJECTION));

        // A zero or negative id adds no filter, so every row at the URI is listed.
        if (featureId > 0) {
            selections.add("feature_id = ?");
            selectionArgs.add(String.valueOf(featureId));
        }
    }

    public void onInfoClicked(long infoId) {
        Intent intent = new Intent(context, InfoActivity.class);
        intent.putExtra("info_id", infoId);
        // The extra is left out for a non-positive id, which matches the unfiltered query.
        if (featureId > 0) {
            intent.putExtra("feature_id", featureId);
        }

        context.startActivity(intent);
    }
}
