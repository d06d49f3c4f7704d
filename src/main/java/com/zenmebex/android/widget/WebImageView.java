/*
 * Fetches the image at a URL through the shared ImageLoader and shows it once it is decoded, with
 * an optional placeholder in the meantime. The URL is stored as the view's tag. Results arrive on
 * OkHttp threads and are posted to the main thread, where they are dropped unless the tag still
 * holds the same URL, so a reused view never shows an older image. A new request, or detaching
 * from the window, cancels the pending call.
 */
package com.zenmebex.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenmebex.android.util.Log;
import com.zenmebex.android.util.UI;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * An image view that shows the image at a URL, fetched in the background.
 */
public class WebImageView extends AppCompatImageView {

    /**
     * The latest request, kept so it can be cancelled.
     */
    private Call call;

    public WebImageView(Context context) {
        super(context);
    }

    public WebImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURL(String url) {
        setImageURL(url, null);
    }

    /**
     * Shows placeholder (when not null) until the image at url has loaded.
     */
    public void setImageURL(final String url, Drawable placeholder) {
        // Set before the request starts, so a late result for a previous URL fails the check in
        // deliver.
        setTag(url);
        if (placeholder != null) {
            setImageDrawable(placeholder);
        }
        if (call != null) {
            ImageLoader.getInstance(getContext()).cancelRequest(call);
        }
        call = ImageLoader.getInstance(getContext()).asyncRequest(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A null bitmap leaves the placeholder, or the previous image, in place.
                deliver(url, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Bitmap bitmap = null;
                if (response.isSuccessful()) {
                    try (InputStream in = response.body().byteStream()) {
                        bitmap = UI.decodeStream(in, null);
                    }
                } else {
                    Log.e("WebImageView", "Unexpected response " + response.code() + " for " + url);
                }
                // Closed on both branches before delivery; the stream was already closed by
                // try-with-resources.
                response.close();
                deliver(url, bitmap);
            }
        });
    }

    private void deliver(final String url, final Bitmap bitmap) {
        // The view may be touched only on the main thread, so the result is handed over through
        // the main looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            // The view may show another URL by now.
            if (url.equals(getTag())) {
                onImageLoadFinished(bitmap);
            }
        });
    }

    /**
     * Receives the loaded image, or null when it could not be loaded.
     */
    public void onImageLoadFinished(Bitmap bitmap) {
        if (bitmap != null) {
            setImageBitmap(bitmap);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (call != null) {
            ImageLoader.getInstance(getContext()).cancelRequest(call);
        }
    }
}
