/*
 * Part of the VectorMaster stand-in: reads a <vector> drawable resource (its size, its viewport and
 * its named <path> elements with their colours) and draws it scaled into given bounds.
 */
package com.sdsmdg.harjot.vectormaster;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;

import com.sdsmdg.harjot.vectormaster.models.PathModel;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the drawable's XML once, in the constructor. The vector tag sets the viewport and the
 * pixel size, and each path tag adds a path model in document order. Group tags and their
 * transforms are skipped, so paths inside a group draw untransformed. Drawing scales viewport
 * units to the given bounds and then restores the canvas.
 */
class VectorModel {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    final List<PathModel> paths = new ArrayList<>();
    float viewportWidth = 1;
    float viewportHeight = 1;
    int width;
    int height;

    VectorModel(Resources resources, int resId) {
        try (XmlResourceParser parser = resources.getXml(resId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("vector".equals(parser.getName())) {
                    viewportWidth = parser.getAttributeFloatValue(ANDROID, "viewportWidth", 1);
                    viewportHeight = parser.getAttributeFloatValue(ANDROID, "viewportHeight", 1);
                    TypedArray size = resources.obtainAttributes(parser, new int[]{android.R.attr.height, android.R.attr.width});
                    height = size.getDimensionPixelSize(0, 0);
                    width = size.getDimensionPixelSize(1, 0);
                    size.recycle();
                } else if ("path".equals(parser.getName())) {
                    paths.add(new PathModel(parser.getAttributeValue(ANDROID, "name"),
                            parser.getAttributeValue(ANDROID, "pathData"),
                            color(resources, parser, "fillColor"), color(resources, parser, "strokeColor"),
                            parser.getAttributeFloatValue(ANDROID, "fillAlpha", 1),
                            parser.getAttributeFloatValue(ANDROID, "strokeWidth", 0)));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read vector resource " + resId, e);
        }
    }

    private static int color(Resources resources, XmlResourceParser parser, String name) {
        int ref = parser.getAttributeResourceValue(ANDROID, name, 0);
        return ref != 0 ? resources.getColor(ref, null) : parser.getAttributeIntValue(ANDROID, name, 0);
    }

    PathModel getPathModelByName(String name) {
        for (PathModel path : paths) {
            if (name.equals(path.getName())) {
                return path;
            }
        }
        return null;
    }

    void draw(Canvas canvas, int width, int height) {
        int save = canvas.save();
        canvas.scale(width / viewportWidth, height / viewportHeight);
        for (PathModel path : paths) {
            path.draw(canvas);
        }
        canvas.restoreToCount(save);
    }
}
