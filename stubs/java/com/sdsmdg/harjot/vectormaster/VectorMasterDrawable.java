/*
 * Stand-in for VectorMaster's VectorMasterDrawable (see VectorMasterView here): a drawable made
 * from a vector drawable resource, of that vector's size, whose named paths the app can recolour.
 */
package com.sdsmdg.harjot.vectormaster;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.sdsmdg.harjot.vectormaster.models.PathModel;

public class VectorMasterDrawable extends Drawable {

    private final VectorModel model;

    public VectorMasterDrawable(Context context, int resId) {
        model = new VectorModel(context.getResources(), resId);
    }

    public PathModel getPathModelByName(String name) {
        return model.getPathModelByName(name);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        model.draw(canvas, bounds.width(), bounds.height());
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return model.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return model.height;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
