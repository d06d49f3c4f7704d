/*
 * Binds the chart_header_view layout, which consists of one CreditChartView used as the root. The
 * chartView field is that same root object, so getRoot and chartView always return one instance.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.CreditChartView;

public final class ChartHeaderViewBinding implements ViewBinding {
    private final CreditChartView rootView;

    @NonNull
    public final CreditChartView chartView;

    private ChartHeaderViewBinding(@NonNull CreditChartView rootView, @NonNull CreditChartView chartView) {
        this.rootView = rootView;
        this.chartView = chartView;
    }

    @Override
    @NonNull
    public CreditChartView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChartHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChartHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chart_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChartHeaderViewBinding bind(@NonNull View rootView) {
        // No findViewById call follows that would fail on null, so this check alone keeps a null
        // root from being stored in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The chart view is the root itself, cast rather than looked up. Any other root type
        // throws ClassCastException here.
        CreditChartView chartView = (CreditChartView) rootView;

        return new ChartHeaderViewBinding((CreditChartView) rootView, chartView);

    }
}
