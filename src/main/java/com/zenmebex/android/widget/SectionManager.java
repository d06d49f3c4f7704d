package com.zenmebex.android.widget;

import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

/**
 * Shows a section header in the rows of a cursor list: the header (a TextView in the row) shows the section
 * column's value in the first row of each section and is hidden in the others.
 */
public class SectionManager {

    public static final SectionManager NULL = new SectionManager(null, View.NO_ID) {
        @Override
        public void updateView(View view, Cursor cursor) {
        }

        @Override
        public void onLoadFinished(Cursor cursor) {
        }
    };

    private final String sectionColumn;
    private final int headerViewId;
    private final Set<Integer> sectionStarts = new HashSet<>();

    public SectionManager(String sectionColumn, int headerViewId) {
        this.sectionColumn = sectionColumn;
        this.headerViewId = headerViewId;
    }

    public void updateView(View view, Cursor cursor) {
        TextView header = view.findViewById(headerViewId);
        boolean starts = sectionStarts.contains(cursor.getPosition());
        header.setVisibility(starts ? View.VISIBLE : View.GONE);
        if (starts) {
            header.setText(cursor.getString(cursor.getColumnIndexOrThrow(sectionColumn)));
        }
    }

    public void onLoadFinished(Cursor cursor) {
        sectionStarts.clear();
        if (cursor == null) {
            return;
        }
        int column = cursor.getColumnIndexOrThrow(sectionColumn);
        String previous = null;
        for (cursor.moveToPosition(-1); cursor.moveToNext(); ) {
            String section = cursor.getString(column);
            if (cursor.isFirst() || !TextUtils.equals(section, previous)) {
                sectionStarts.add(cursor.getPosition());
            }
            previous = section;
        }
        cursor.moveToPosition(-1);
    }
}
