/*
 * Binds the breakout_events_fragment layout, whose top element is itself a StaticHeaderListView.
 * The same object is therefore exposed both as the root and as the list field.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.StaticHeaderListView;

public final class BreakoutEventsFragmentBinding implements ViewBinding {
    private final StaticHeaderListView rootView;

    @NonNull
    public final StaticHeaderListView list;

    /**
     * rootView and list always receive the same reference from bind, so changes made through
     * either field affect the one view.
     */
    private BreakoutEventsFragmentBinding(@NonNull StaticHeaderListView rootView, @NonNull StaticHeaderListView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public StaticHeaderListView getRoot() {
        return rootView;
    }

    @NonNull
    public static BreakoutEventsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BreakoutEventsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.breakout_events_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BreakoutEventsFragmentBinding bind(@NonNull View rootView) {
        // bind performs no child lookups here, so this explicit check is the only thing that stops
        // a null root from being wrapped.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The list is the root view cast directly, not a child found by ID. A layout whose top
        // element is a different type throws ClassCastException here.
        StaticHeaderListView list = (StaticHeaderListView) rootView;

        return new BreakoutEventsFragmentBinding((StaticHeaderListView) rootView, list);

    }
}
