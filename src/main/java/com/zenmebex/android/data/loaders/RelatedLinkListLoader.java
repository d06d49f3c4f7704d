/*
 * Lists one resource's links from the gathering's link provider. prepareQuery selects rows by
 * resource type and id. The adapter shows each name in the design's action color. show wires a tap
 * to open that row's URL. The url column is projected but not displayed, because the click
 * listener reads it from the cursor row that was tapped.
 */
package com.zenmebex.android.data.loaders;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.zenmebex.android.R;
import com.zenmebex.android.activities.LinkListActivity;
import com.zenmebex.android.data.ColoredCursorAdapter;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.LinkProvider;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.widget.StaticHeaderListView;

import java.util.Collections;
import java.util.List;

/**
 * The links of one resource (e.g. a news story or a task), which open on a tap.
 */
public class RelatedLinkListLoader extends SimpleCursorAdapterLoader {

    /**
     * Read from the design once at construction and shared by the adapter's text color and the
     * list header.
     */
    final ColorMap colors;
    final String resourceType;
    final long resourceId;

    public RelatedLinkListLoader(Context context, Gathering gathering, String resourceType, long resourceId) {
        // This URI covers every link of the gathering; the resource conditions narrow it to one
        // resource.
        super(context, R.layout.related_link_list_item, LinkProvider.getContentUri(gathering.getId()));
        this.colors = gathering.getDesign().getColors();
        this.resourceType = resourceType;
        this.resourceId = resourceId;
    }

    @Override
    protected SimpleCursorAdapter createAdapter(Context context, int layout) {
        // Only the name column is bound, and only its view gets a design color, the action text
        // color.
        return new ColoredCursorAdapter(colors, Collections.singletonMap(R.id.link_name, ColorMap.TextColor.ACTION), context, layout,
                new String[]{"name"}, new int[]{R.id.link_name});
    }

    @Override
    protected void prepareQuery(Bundle args, List<String> projection, List<String> selections, List<String> selectionArgs, List<String> sortOrder) {
        projection.add("_id");
        projection.add("name");
        projection.add("url");
        // The two conditions are added separately; the base class wraps each in parentheses and
        // joins them with AND, and the arguments follow in the same order.
        selections.add("resource_type = ?");
        selectionArgs.add(resourceType);
        selections.add("resource_id = ?");
        selectionArgs.add(String.valueOf(resourceId));
        // Ordering by row id gives the list a stable order between loads.
        sortOrder.add("_id");
    }

    /**
     * Shows the links in the list, under the related links header.
     */
    public void show(StaticHeaderListView list) {
        list.setHeaderAndBorder(context.getString(R.string.related_links), colors);
        list.setAdapter(getAdapter());
        // getItemAtPosition gives the adapter's cursor moved to the tapped row, so url is read
        // from that link's row.
        list.setOnItemClickListener((parent, view, position, id) ->
                LinkListActivity.openLink(context, new CursorHelper((Cursor) parent.getItemAtPosition(position)).getString("url")));
    }
}
