package com.zenmebex.android.util;

import android.app.Activity;
import android.database.Cursor;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmebex.android.data.configuration.ColorMap;

import java.util.Map;

/**
 * Shows the first row of a cursor in the text views of one layout, one column per view id, in the
 * design's text colours. The layout is hidden while there is no row.
 */
public class SimpleViewAdapter {

    private final LinearLayout layout;
    private final String[] columns;
    private final int[] viewIds;

    public SimpleViewAdapter(Activity activity, LinearLayout layout, ColorMap colors,
                             Map<Integer, ColorMap.TextColor> textColors, String[] columns, int[] viewIds) {
        this.layout = layout;
        this.columns = columns;
        this.viewIds = viewIds;
        UI.setTextColors(colors, layout, textColors);
    }

    public void swapCursor(Cursor cursor) {
        boolean hasRow = cursor != null && cursor.moveToFirst();
        layout.setVisibility(hasRow ? LinearLayout.VISIBLE : LinearLayout.GONE);
        if (hasRow) {
            CursorHelper helper = new CursorHelper(cursor);
            for (int i = 0; i < columns.length; i++) {
                ((TextView) layout.findViewById(viewIds[i])).setText(helper.getString(columns[i]));
            }
        }
    }
}
