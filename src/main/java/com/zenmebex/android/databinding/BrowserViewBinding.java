/*
 * Binds the browser_view layout, exposing its root LinearLayout and the WebView inside it. Callers
 * inflate or bind a root, and bind confirms the WebView is present before building the binding.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class BrowserViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final WebView webView;

    private BrowserViewBinding(@NonNull LinearLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrowserViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrowserViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build fitting layout params. If attachToParent is true, it
        // must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.browser_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrowserViewBinding bind(@NonNull View rootView) {
        // With a single lookup, the labelled block has only one way out: either the WebView is
        // found and returned, or id is still web_view when the exception is built.
        int id;
        missingId: {
            id = R.id.web_view;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws after the WebView lookup has
            // already succeeded.
            return new BrowserViewBinding((LinearLayout) rootView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
