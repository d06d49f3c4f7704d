package com.zenmebex.android.data.configuration;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * A design's colors by name ("bg", "toolbar", "button_bg", "header", "primary_text", ...), each a
 * "#rrggbb" or "#aarrggbb" string as the configuration JSON gives it.
 */
public class ColorMap extends HashMap<String, String> {

    public enum TextColor {
        PRIMARY("primary_text"),
        SECONDARY("secondary_text"),
        TERTIARY("tertiary_text"),
        BODY("body_text"),
        ACTION("action_text"),
        BUTTON("button_text");

        public final String colorName;

        TextColor(String colorName) {
            this.colorName = colorName;
        }
    }

    /**
     * A name the map does not hold gives black.
     */
    public int getColor(String name) {
        String value = get(name);
        return value != null ? Color.parseColor(value) : Color.BLACK;
    }

    public int getColor(TextColor textColor) {
        return getColor(textColor.colorName);
    }

    public Drawable getDrawable(String name) {
        return new ColorDrawable(getColor(name));
    }
}
