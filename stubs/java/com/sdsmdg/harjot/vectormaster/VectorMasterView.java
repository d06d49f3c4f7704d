/*
 * Stand-in for VectorMaster's VectorMasterView (com.sdsmdg.harjot:vectormaster is served by no
 * registry): a view that draws the vector drawable named by its app:vector_src attribute and lets
 * the app recolour its named paths.
 */
package com.sdsmdg.harjot.vectormaster;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.sdsmdg.harjot.vectormaster.models.PathModel;

public class VectorMasterView extends View {

    private final int resId;
    private final VectorModel model;

    public VectorMasterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = context.getResources().getIdentifier("vector_src", "attr", context.getPackageName());
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{attr});
        resId = values.getResourceId(0, 0);
        values.recycle();
        model = resId != 0 ? new VectorModel(context.getResources(), resId) : null;
    }

    public int getResID() {
        return resId;
    }

    public PathModel getPathModelByName(String name) {
        return model != null ? model.getPathModelByName(name) : null;
    }

    public void update() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (model != null) {
            model.draw(canvas, getWidth(), getHeight());
        }
    }
}
