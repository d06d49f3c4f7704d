/*
 * Shows the visitor's credits for the active gathering, with a chart header as the list's first
 * item. The anonymous SimpleCursorAdapterLoader supplies a colored adapter, a view binder for the
 * amount and the award date, and the query's projection and sort order. When a load finishes, the
 * base handling runs first, and then sumByCreditType walks the same cursor to feed the chart.
 * sumByCreditType leaves the cursor past its last row.
 */
package com.zenmebex.android.activities;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.loader.content.Loader;

import com.zenmebex.android.R;
import com.zenmebex.android.data.ColoredCursorAdapter;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.loaders.SimpleCursorAdapterLoader;
import com.zenmebex.android.data.providers.MyCreditProvider;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.TimeFormats;
import com.zenmebex.android.widget.CreditChartView;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The credits the visitor was awarded, newest first, under a chart of their sum per credit type.
 */
public class MyCreditsListActivity extends FeatureListActivity {

    /**
     * Assigned in onCreate after the base setup, and filled with sums in onLoadFinished.
     */
    private CreditChartView chartView;

    public MyCreditsListActivity() {
        super("my_credits", R.layout.basic_list_fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = findViewById(android.R.id.list);
        // Inflated against the list only for its layout params, not attached. addHeaderView
        // attaches it.
        chartView = (CreditChartView) getLayoutInflater().inflate(R.layout.chart_header_view, list, false);
        // isSelectable is false, so the header takes list position 0 but cannot be clicked.
        list.addHeaderView(chartView, null, false);
    }

    @Override
    SimpleCursorAdapterLoader createLoader() {
        // Built directly rather than through the shared createLoader helper, so the adapter,
        // binder, query and load handling can each be overridden.
        return new SimpleCursorAdapterLoader(this, R.layout.my_credit_list_item, MyCreditProvider.getContentUri(getActiveGathering().getId())) {
            @Override
            protected SimpleCursorAdapter createAdapter(Context context, int layout) {
                Map<Integer, ColorMap.TextColor> textColors = new HashMap<>();
                textColors.put(R.id.event_name, ColorMap.TextColor.PRIMARY);
                textColors.put(R.id.amount, ColorMap.TextColor.SECONDARY);
                textColors.put(R.id.credit_types, ColorMap.TextColor.SECONDARY);
                textColors.put(R.id.awarded_at, ColorMap.TextColor.TERTIARY);
                // Columns and view ids pair by position, for example amount with R.id.amount.
                return new ColoredCursorAdapter(getGatheringDesign().getColors(), textColors, context, layout,
                        new String[]{"event_name", "amount", "credit_types", "awarded_at"},
                        new int[]{R.id.event_name, R.id.amount, R.id.credit_types, R.id.awarded_at});
            }

            @Override
            protected SimpleCursorAdapter.ViewBinder createViewBinder() {
                return (view, cursor, column) -> {
                    if (view.getId() == R.id.amount) {
                        ((TextView) view).setText(new DecimalFormat("0.##").format(cursor.getFloat(column)));
                        return true;
                    } else if (view.getId() == R.id.awarded_at) {
                        ((TextView) view).setText(TimeFormats.format(context, getActiveGathering(), cursor.getString(column), TimeFormats.FormatName.monthDayYear));
                        return true;
                    }
                    // false lets the adapter bind event_name and credit_types as plain text.
                    return false;
                };
            }

            @Override
            protected void prepareQuery(Bundle args, List<String> projection, List<String> selections,
                                        List<String> selectionArgs, List<String> sortOrder) {
                // _id must be projected, because cursor adapters need it. amount and credit_types
                // are also read by sumByCreditType from this same cursor.
                projection.addAll(Arrays.asList("_id", "event_name", "amount", "credit_types", "awarded_at"));
                sortOrder.add("awarded_at DESC");
            }

            @Override
            public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
                super.onLoadFinished(cursorLoader, cursor);
                // The chart is rebuilt from the full result on every load.
                chartView.setCredits(sumByCreditType(cursor));
            }
        };
    }

    @Override
    void onRowClick(long id, CursorHelper row) {
    }

    /**
     * The credits' amounts summed per type; a credit of several types ("CPD, Ethics") counts for each.
     */
    static Map<String, Float> sumByCreditType(Cursor cursor) {
        // LinkedHashMap keeps types in the order first met, which under the sort order means
        // newest credit first.
        Map<String, Float> sums = new LinkedHashMap<>();
        int amount = cursor.getColumnIndexOrThrow("amount");
        int types = cursor.getColumnIndexOrThrow("credit_types");
        // Starting at -1 makes moveToNext visit row 0 first, whatever position the adapter left
        // the cursor at.
        for (cursor.moveToPosition(-1); cursor.moveToNext(); ) {
            // A credit with null types adds to no sum.
            if (cursor.isNull(types)) {
                continue;
            }
            // Types are trimmed before use. A row "CPD, Ethics" worth 2 followed by a row "CPD"
            // worth 1.5 gives CPD 3.5 and Ethics 2. A type listed twice in one row adds that row's
            // amount twice.
            for (String type : cursor.getString(types).split(",")) {
                Float sum = sums.get(type.trim());
                sums.put(type.trim(), (sum != null ? sum : 0f) + cursor.getFloat(amount));
            }
        }
        return sums;
    }
}
