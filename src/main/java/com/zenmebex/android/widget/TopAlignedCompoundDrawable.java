/*
 * Wraps another drawable, passing through its size, alpha, color filter and opacity, and draws it
 * shifted vertically by an offset computed from the canvas height, the inner drawable's height and
 * an optional margin.
 */
package com.zenmebex.android.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public class TopAlignedCompoundDrawable extends Drawable {

    private Drawable innerDrawable;
    private int margin;

    public TopAlignedCompoundDrawable(Drawable inner, int margin) {
        this.innerDrawable = inner;
        this.margin = margin;
    }

    public TopAlignedCompoundDrawable(Drawable inner) {
        this.innerDrawable = inner;
        this.margin = 0;
    }

    @Override
    public int getIntrinsicWidth() {
        return innerDrawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return innerDrawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        // The offset is -canvasHeight/2 + innerHeight/2 + margin, using integer halves and the
        // inner drawable's own bounds, which this class never sets, so the caller must size the
        // inner drawable. Example: canvas 100, inner 20, margin 4 gives -50 + 10 + 4 = -36, moving
        // the drawing 36 pixels up.
        int innerHeight2 = innerDrawable.getBounds().height() / 2;
        int canvasHeight2 = canvas.getHeight() / 2;

        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save();
        canvas.translate(0, -canvasHeight2 + innerHeight2 + margin);
        innerDrawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        innerDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        innerDrawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return innerDrawable.getOpacity();
    }

}
