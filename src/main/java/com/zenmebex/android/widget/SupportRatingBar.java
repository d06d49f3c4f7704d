/*
 * A rating bar that, on API level 24 only, overwrites the private mTouchProgressOffset field of
 * AbsSeekBar with 0.6f through reflection, from both constructors.
 */
package com.zenmebex.android.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.AbsSeekBar;

import androidx.appcompat.widget.AppCompatRatingBar;

import java.lang.reflect.Field;

public class SupportRatingBar extends AppCompatRatingBar {

    public SupportRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        resetTouchOffset();
    }

    public SupportRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        resetTouchOffset();
    }

    // A hack for Nougat
    private void resetTouchOffset() {
        // Other API levels keep the framework default; if the field is missing or inaccessible,
        // the stack trace is printed and the default stays.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            try {
                Field field = AbsSeekBar.class.getDeclaredField("mTouchProgressOffset");
                field.setAccessible(true);
                field.set(this, 0.6f);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

}
