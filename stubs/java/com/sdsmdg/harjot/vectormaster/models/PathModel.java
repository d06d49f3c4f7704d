/*
 * Stand-in for VectorMaster's PathModel (com.sdsmdg.harjot:vectormaster is served by no registry):
 * one named <path> of a vector drawable, with the colours it is drawn in.
 */
package com.sdsmdg.harjot.vectormaster.models;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.PathParser;

/**
 * Keeps one parsed path and draws it with a new anti-aliased paint. It is filled when the fill
 * colour has alpha, with that alpha scaled by fillAlpha, then stroked when the stroke colour has
 * alpha and the width is positive.
 */
public class PathModel {

    final String name;
    private final Path path;
    private int fillColor;
    private int strokeColor;
    private float fillAlpha;
    private final float strokeWidth;

    public PathModel(String name, String pathData, int fillColor, int strokeColor, float fillAlpha, float strokeWidth) {
        this.name = name;
        this.path = PathParser.createPathFromPathData(pathData);
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.fillAlpha = fillAlpha;
        this.strokeWidth = strokeWidth;
    }

    public String getName() {
        return name;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setFillAlpha(float fillAlpha) {
        this.fillAlpha = fillAlpha;
    }

    public void draw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (Color.alpha(fillColor) != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            paint.setAlpha(Math.round(Color.alpha(fillColor) * fillAlpha));
            canvas.drawPath(path, paint);
        }
        if (Color.alpha(strokeColor) != 0 && strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(strokeColor);
            paint.setStrokeWidth(strokeWidth);
            canvas.drawPath(path, paint);
        }
    }
}
