/*
 * Shows a web view's custom view full screen by adding it over the activity's decor view, hiding
 * the system bars and requesting landscape. Hiding it undoes all three. The system UI flags in
 * effect at construction are saved and restored on hide. customView and viewCallback carry the
 * state from onShowCustomView to onHideCustomView, which calls the stored callback and so relies
 * on a show having happened first.
 */
package com.zenmebex.android.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.zenmebex.android.R;

/**
 * Shows a web view's custom (video) view full screen over the activity's decor view.
 */
public class FullScreenChromeClient extends WebChromeClient {
    private static final int FULL_SCREEN_SETTING = View.SYSTEM_UI_FLAG_IMMERSIVE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_FULLSCREEN;

    private FrameLayout decorView;
    ViewGroup webView;
    View customView;
    Activity activity;
    private CustomViewCallback viewCallback;

    ViewGroup.LayoutParams matchParentLayout = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
    );

    int originalSystemUiVisibility;

    public FullScreenChromeClient(Activity activity, ViewGroup webContainer) {
        // The cast requires the window's decor view to be a FrameLayout; the custom view is added
        // directly to it.
        decorView = (FrameLayout) activity.getWindow().getDecorView();
        originalSystemUiVisibility = decorView.getSystemUiVisibility();
        this.activity = activity;
        webView = webContainer;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // The placeholder drawable is used only when the platform supplies no poster.
        Bitmap defaultPoster = super.getDefaultVideoPoster();
        if (defaultPoster != null) {
            return defaultPoster;
        }

        return BitmapFactory.decodeResource(activity.getResources(), R.drawable.video_placeholder);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second show while a view is displayed hides the current one and rejects the new view,
        // by reporting it hidden at once without adding it.
        if (customView != null) {
            onHideCustomView();
            callback.onCustomViewHidden();
            return;
        }
        this.viewCallback = callback;
        customView = view;
        decorView.addView(customView, matchParentLayout);
        decorView.setSystemUiVisibility(FULL_SCREEN_SETTING);

        // USER_LANDSCAPE lets the sensor choose either landscape direction while the view is full
        // screen.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
    }

    @Override
    public void onHideCustomView() {
        decorView.removeView(customView);
        customView = null;
        decorView.setSystemUiVisibility(originalSystemUiVisibility);
        // SCREEN_ORIENTATION_USER returns rotation to the user's preference, not to the requested
        // orientation before the show.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        viewCallback.onCustomViewHidden();
        viewCallback = null;
    }
}
