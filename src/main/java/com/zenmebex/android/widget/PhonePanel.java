/*
 * Holds one panel's layout and style settings for PanelView, and panels sort by row alone.
 */
package com.zenmebex.android.widget;

import com.google.gson.JsonElement;

public class PhonePanel implements Comparable<PhonePanel>{

    public String id;
    public String kind;
    public String label;
    public double background_alpha;
    public String background_color;
    public int column;
    public int row;
    public int width;
    public int height;
    public JsonElement settings;
    /**
     * These flags are boxed and get unboxed by PanelView, so each one must be non-null there.
     */
    public Boolean pinned;
    public Boolean margin_left;
    public Boolean margin_top;
    public Boolean margin_right;
    public Boolean margin_bottom;
    public String primary_text_color;
    public long feature_id;


    @Override
    public int compareTo(PhonePanel second) {
        // Column is ignored, so panels in the same row compare as equal.
        return Integer.compare(row, second.row);
    }
}
