package com.zenmebex.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.zenmebex.android.util.Log;
import com.zenmebex.android.util.UI;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * A TextView that loads images on its borders asynchronously.
 */
public class WebTextImageView extends AppCompatTextView {
    static final String LOG_TAG = "org.example.conference.WebTextImageView";

    // call holds a reference to a pending image request
    private Call call;

    private Runnable onLoadFinished;

    public WebTextImageView(Context context) {
        super(context);
    }

    public WebTextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebTextImageView(Context context, Drawable left) {
        super(context);
        setCompoundDrawables(left, null, null, null);
    }

    /**
     * Sets a callback to be run on the main thread once an image load has finished.
     */
    public void setOnLoadFinished(Runnable listener) {
        onLoadFinished = listener;
    }

    /**
     * Cancel any outstanding asynchronous image fetching request if the View is detached from Window
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if( call != null ) {
            ImageLoader.getInstance(getContext()).cancelRequest(call);
        }
    }

    public void setImageURL(String url) {
        setImageURL(url, 0, 0, false);
    }

    public void setImageURL(String url, boolean round) {
        setImageURL(url, 0, 0, round);
    }

    public void setImageURL(String url, int height, int width) {
        setImageURL(url, height, width, false);
    }

    /**
     * Fetches an image at the specific URL and
     * sets the left compound image to the result
     */
    public void setImageURL(String url, int height, int width, final boolean round) {
        setTag(url);

        call = ImageLoader.getInstance(getContext()).asyncRequest(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(LOG_TAG, "Unexpected response " + e.getMessage());
                new Handler(Looper.getMainLooper()).post(() -> onImageLoadFinished(null, height, width, round));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    Log.e(LOG_TAG, "Unexpected response " + response.code());
                }

                final InputStream in = response.body().byteStream();
                final Bitmap result = UI.decodeStream(in, null);
                if( in != null )
                    in.close();

                Runnable r = () -> {
                    // The view may have been reused for another URL in the
                    // meantime. Only update the View if the tag has
                    // not changed
                    if (getTag() != null && getTag().toString().equals(url)) {
                        onImageLoadFinished(result, height, width, round);
                    }
                };

                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(r);
            }
        });
    }

    private void onImageLoadFinished(Bitmap result, int height, int width, boolean round) {
        if (result != null) {
            int h = height > 0 ? height : result.getHeight();
            int w = width > 0 ? width : result.getWidth();

            RoundedBitmapDrawable imgDrawable = RoundedBitmapDrawableFactory.create(getResources(), result);
            imgDrawable.setBounds(0, 0, w, h);
            imgDrawable.setCircular(round);

            setCompoundDrawables(imgDrawable, null, null, null);
        }

        if (onLoadFinished != null) {
            onLoadFinished.run();
        }
    }
}
