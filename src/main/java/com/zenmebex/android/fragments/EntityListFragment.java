package com.zenmebex.android.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.zenmebex.android.activities.FeatureActivity;
import com.zenmebex.android.data.ColoredCursorAdapter;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.widget.WebImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * The rows of one table of the active gathering, each in the layout's views (the first in the
 * primary text colour), sorted by a column. A tap opens the row's detail screen with the row's id
 * in "&lt;kind&gt;_id" and the host's feature id.
 */
public abstract class EntityListFragment extends BasicListFragment {

    final int layout;
    final String[] columns;
    final int[] viewIds;
    private final String sortColumn;
    private final Class<? extends android.app.Activity> detailActivity;
    private final String idExtra;

    EntityListFragment(int layout, String[] columns, int[] viewIds, String sortColumn, Class<? extends android.app.Activity> detailActivity, String idExtra) {
        this.layout = layout;
        this.columns = columns;
        this.viewIds = viewIds;
        this.sortColumn = sortColumn;
        this.detailActivity = detailActivity;
        this.idExtra = idExtra;
    }

    abstract Uri getContentUri(long gatheringId);

    @Override
    public ColoredCursorAdapter createListAdapter() {
        ColoredCursorAdapter adapter = new ColoredCursorAdapter(getGatheringDesign().getColors(), textColors(viewIds), requireContext(), layout, columns, viewIds);
        adapter.setViewBinder(new ViewBinder());
        return adapter;
    }

    static Map<Integer, ColorMap.TextColor> textColors(int... viewIds) {
        Map<Integer, ColorMap.TextColor> textColors = new HashMap<>();
        for (int viewId : viewIds) {
            textColors.put(viewId, textColors.isEmpty() ? ColorMap.TextColor.PRIMARY : ColorMap.TextColor.SECONDARY);
        }
        return textColors;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        return new CursorLoader(requireContext(), getContentUri(getGathering().getId()), null, null, null, sortColumn + " COLLATE NOCASE");
    }

    @Override
    public Intent getListItemClickIntent(long id) {
        return new Intent(getContext(), detailActivity)
                .putExtra(idExtra, id)
                .putExtra("feature_id", ((FeatureActivity) requireActivity()).getFeature().getId());
    }

    /**
     * Shows a column's text in a TextView and the image at its URL in a WebImageView, and hides
     * the view when the column is empty.
     */
    public static class ViewBinder implements SimpleCursorAdapter.ViewBinder {
        @Override
        public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
            String value = cursor.getString(columnIndex);
            view.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
            if (view instanceof WebImageView) {
                if (!TextUtils.isEmpty(value)) {
                    ((WebImageView) view).setImageURL(value);
                }
            } else {
                ((TextView) view).setText(value);
            }
            return true;
        }
    }
}
