/*
 * Lists the active gathering's links, each with a name, a description and an image, through the
 * createLoader and onRowClick hooks of FeatureListActivity. A tap on a row opens that row's url.
 * openLink is public and static, so any Context can call it without this activity.
 */
package com.zenmebex.android.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.loaders.SimpleCursorAdapterLoader;
import com.zenmebex.android.data.providers.LinkProvider;
import com.zenmebex.android.util.CursorHelper;

import java.util.HashMap;
import java.util.Map;

public class LinkListActivity extends FeatureListActivity {

    /**
     * Maps each row view id to the design text color it is painted with. The static block below
     * fills it once.
     */
    static final Map<Integer, ColorMap.TextColor> TEXT_COLORS = new HashMap<>();

    static {
        TEXT_COLORS.put(R.id.link_name, ColorMap.TextColor.PRIMARY);
        TEXT_COLORS.put(R.id.link_description, ColorMap.TextColor.SECONDARY);
    }

    public LinkListActivity() {
        super("links", R.layout.links_view);
    }

    @Override
    SimpleCursorAdapterLoader createLoader() {
        // Rows come from the active gathering's link URI, sorted by _id. The three columns bind by
        // position to the three view ids, so both arrays must keep the same length and order.
        return createLoader(R.layout.link_list_item, LinkProvider.getContentUri(getActiveGathering().getId()), true, "_id",
                new String[]{"name", "description", "image_url"}, new int[]{R.id.link_name, R.id.link_description, R.id.link_image}, TEXT_COLORS);
    }

    @Override
    void onRowClick(long id, CursorHelper row) {
        // The target comes from the clicked row's url column, and the row id is not used.
        openLink(this, row.getString("url"));
    }

    /**
     * Opens the URL in the app that views it, or says that no app can.
     */
    public static void openLink(Context context, String url) {
        try {
            // Only ActivityNotFoundException is caught. When no installed app handles ACTION_VIEW
            // for the URI, a long toast shows instead and nothing opens.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.no_browser_app, Toast.LENGTH_LONG).show();
        }
    }
}
