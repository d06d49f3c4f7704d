/*
 * Wraps a layout whose root is itself a single TextView, so the root and webinarName refer to the
 * same view object. inflate follows the usual pattern: it inflates without attaching, optionally
 * adds the view to the parent, then delegates to bind.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class WebinarListItemBinding implements ViewBinding {
    @NonNull private final TextView rootView;

    @NonNull public final TextView webinarName;

    private WebinarListItemBinding(@NonNull TextView rootView, @NonNull TextView webinarName) {
        this.rootView = rootView;
        this.webinarName = webinarName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static WebinarListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebinarListItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.webinar_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebinarListItemBinding bind(@NonNull View rootView) {
        // A null view is rejected explicitly, with the parameter name as the message; a root that
        // is not a TextView instead fails with ClassCastException on the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed because the text view is the root.
        TextView webinarName = (TextView) rootView;

        return new WebinarListItemBinding((TextView) rootView, webinarName);
    }
}
