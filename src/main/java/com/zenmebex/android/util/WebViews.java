package com.zenmebex.android.util;

import android.app.Activity;
import android.webkit.WebView;

public final class WebViews {

    /**
     * Shows an HTML fragment in the activity's web view with that id.
     */
    public static void displayFragment(Activity activity, int webViewId, String html) {
        WebView webView = activity.findViewById(webViewId);
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * Loads a page with scripts and DOM storage on, and lets its videos go full screen.
     */
    public static void loadUrlFullFeatured(WebView webView, String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new FullScreenChromeClient((Activity) webView.getContext(), webView));
        webView.loadUrl(url);
    }
}
