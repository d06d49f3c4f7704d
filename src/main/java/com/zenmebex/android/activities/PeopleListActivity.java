package com.zenmebex.android.activities;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.util.CursorHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * A list of people (or exhibitors) whose rows hide their empty views; a tap opens the row's
 * detail screen with the row's id in "&lt;kind&gt;_id".
 */
public abstract class PeopleListActivity extends FeatureListActivity {

    private final Class<? extends android.app.Activity> detailActivity;
    private final String idExtra;

    PeopleListActivity(String featureType, int layout, Class<? extends android.app.Activity> detailActivity, String idExtra) {
        super(featureType, layout);
        this.detailActivity = detailActivity;
        this.idExtra = idExtra;
    }

    /**
     * The first view's text in the primary colour, the others' in the secondary.
     */
    static Map<Integer, ColorMap.TextColor> textColors(int... viewIds) {
        Map<Integer, ColorMap.TextColor> textColors = new HashMap<>();
        for (int viewId : viewIds) {
            textColors.put(viewId, textColors.isEmpty() ? ColorMap.TextColor.PRIMARY : ColorMap.TextColor.SECONDARY);
        }
        return textColors;
    }

    @Override
    boolean setViewValue(View view, Cursor cursor, int column) {
        return EntityActivity.showValue(view, cursor, column);
    }

    @Override
    void onRowClick(long id, CursorHelper row) {
        startActivity(new Intent(this, detailActivity).putExtra(idExtra, id).putExtra("feature_id", getFeature().getId()));
    }
}
