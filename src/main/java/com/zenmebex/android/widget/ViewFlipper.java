package com.zenmebex.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's ViewFlipper, root of tweet_fragment, which flips between its tweets.
 */
public class ViewFlipper extends android.widget.ViewFlipper {

    public ViewFlipper(Context context) {
        super(context);
    }

    public ViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
