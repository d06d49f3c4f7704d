/*
 * Binds the badges_view layout, whose root LinearLayout is the only view exposed, so callers get
 * no typed child fields. inflate creates and optionally attaches the layout, then hands it to
 * bind.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class BadgesViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    private BadgesViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BadgesViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BadgesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.badges_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BadgesViewBinding bind(@NonNull View rootView) {
        // With no child lookups, nothing else would reject a null root: casting null succeeds, and
        // the constructor would store it. This check keeps getRoot from ever returning null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new BadgesViewBinding((LinearLayout) rootView);
    }
}
