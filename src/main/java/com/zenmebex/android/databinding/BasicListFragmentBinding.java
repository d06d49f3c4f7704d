/*
 * Binds the basic_list_fragment layout, exposing its root LinearLayout, a ListView and a TextView
 * meant for the empty state. Both children use platform IDs rather than app IDs. Any layout bound
 * here must therefore declare them with the android namespace, or bind throws and names the
 * missing one.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class BasicListFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final TextView empty;

    @NonNull
    public final ListView list;

    private BasicListFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView empty, @NonNull ListView list) {
        this.rootView = rootView;
        this.empty = empty;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BasicListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BasicListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets parent shape the layout params only. Adding to the
        // parent happens only when attachToParent is true.
        View root = inflater.inflate(R.layout.basic_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasicListFragmentBinding bind(@NonNull View rootView) {
        // id starts unset and is assigned before each lookup. Every break therefore reports the ID
        // just searched for: a missing list reports list, and a missing empty view stops before
        // list is tried.
        int id;
        missingId: {
            // This is android.R.id.empty, not an app ID, so the resource name in any error message
            // belongs to the android package.
            id = android.R.id.empty;
            TextView empty = rootView.findViewById(id);
            if (empty == null) {
                break missingId;
            }

            id = android.R.id.list;
            ListView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout.
            return new BasicListFragmentBinding((LinearLayout) rootView, empty, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
