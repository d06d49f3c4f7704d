/*
 * Builds and styles a vertical LinearLayout for one configured panel. The full constructor adds
 * the view to its parent first, then sets height, margins, colors and background, reading the
 * layout params the parent attached. The panel's four margin flags decide both the spacing and
 * which corners of the chosen background shapes are rounded, and the three drawable getters share
 * that rule. Height can be set in pixels or as a number of rows on a 24-row screen grid.
 * getSettingValue reads entries shaped like {"key": {"value": ...}} from the panel's settings
 * object.
 */
package com.zenmebex.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenmebex.android.Activity;
import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.util.UI;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public class PanelView extends LinearLayout {

    int alpha;
    JsonObject panelSettings;
    PhonePanel myPanel;
    String background_color;
    int primaryTextColor;
    ViewGroup root;
    ColorMap colors;

    public PanelView(Context context) {
        super(context);
    }

    /**
     * addView comes first because it attaches layout params to this view, which the casts below
     * and in setupMargins rely on; the params must be LinearLayout.LayoutParams.
     */
    public PanelView(Context context, PhonePanel panel, ViewGroup parent, ColorMap colors){
        super(context);
        this.root = parent;
        this.colors = colors;
        this.myPanel = panel;
        // The panel's settings must be a JSON object, since Gson's getAsJsonObject throws
        // IllegalStateException for any other element.
        this.panelSettings = panel.settings.getAsJsonObject();
        parent.addView(this);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(lp);
        setupMargins();
        // setupColors must run before setupBackground, which reads alpha and background_color.
        setupColors(panel);
        setupBackground(this);
        setOrientation(LinearLayout.VERTICAL);
    }

    public int getPanelBackgroundColor(){
        // Parsed on each call, so a background_color string that Color.parseColor rejects throws
        // IllegalArgumentException here.
        return Color.parseColor(background_color);
    }

    public void setHeightInPixels(int height){
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
        lp.height = height;
        setLayoutParams(lp);
    }

    /**
     * The grid unit is 1/24 of the larger of the screen width and the usable height, which is the
     * display height minus the status bar and the action bar. For example, on a 1080x1920 display
     * with a 63 px status bar and a 147 px action bar, the usable height is 1710. That beats 1080,
     * so a row is 1710/24 = 71 px after truncation, and 4 rows come to 284 px. The context must be
     * the app's Activity for the cast below to succeed.
     */
    public int setHeightInRows(int rows){

        Point size = new Point();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getSize(size);

        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the platform has no status_bar_height dimen, the identifier is 0 and no status bar
        // height is subtracted.
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        int action_bar_height = 0;
        TypedValue tv = new TypedValue();
        if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            action_bar_height = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }

        int height = size.x;
        int screen_height = size.y - statusBarHeight - action_bar_height;

        if (screen_height > height){
            height = screen_height;
        }

        LinearLayout.LayoutParams lp = (LayoutParams) getLayoutParams();
        int single_row_height = height / 24;
        int rows_height = single_row_height * rows;
        lp.height = rows_height;
        setLayoutParams(lp);

        return rows_height;
    }

    void setupColors(PhonePanel panel){
        background_color = panel.background_color;
        double alpha_percentage = panel.background_alpha;
        // background_alpha is a fraction scaled to 0–255 and truncated, so 0.5 becomes 127.
        alpha = (int) (255.0 * alpha_percentage);
        primaryTextColor = Color.parseColor(panel.primary_text_color);
    }

    /**
     * Insets are 3 dp top and bottom and 6 dp left and right. Each flag is a boxed Boolean, so a
     * null flag throws NullPointerException when unboxed.
     */
    void setupMargins(){
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
        if (myPanel.margin_top){
            lp.topMargin = UI.dpToPx(getContext(), 3);
        } else {
            lp.topMargin = 0;
        }

        if (myPanel.margin_bottom){
            lp.bottomMargin = UI.dpToPx(getContext(), 3);
        } else {
            lp.bottomMargin = 0;
        }

        if (myPanel.margin_right){
            lp.rightMargin = UI.dpToPx(getContext(), 6);
        } else {
            lp.rightMargin = 0;
        }

        if (myPanel.margin_left){
            lp.leftMargin = UI.dpToPx(getContext(), 6);
        } else {
            lp.leftMargin = 0;
        }

        setLayoutParams(lp);
    }

    /**
     * An edge's corners are rounded only when the panel is inset on that edge and on both sides.
     * For example, with top, left and right set and bottom unset, the result is rounded_rect_top.
     */
    int getBackgroundDrawable(){
        boolean showTopCorners = myPanel.margin_top && myPanel.margin_left && myPanel.margin_right;
        boolean showBottomCorners = myPanel.margin_bottom && myPanel.margin_left && myPanel.margin_right;

        if (showBottomCorners && showTopCorners){
            return R.drawable.rounded_rect_all;
        } else if (showBottomCorners && !showTopCorners){
            return R.drawable.rounded_rect_bottom;
        } else if (showTopCorners && !showBottomCorners){
            return R.drawable.rounded_rect_top;
        } else {
            return R.drawable.rect;
        }
    }

    /**
     * Same corner rule as getBackgroundDrawable, but it picks the left-edge variants for a header
     * strip.
     */
    int getLeftHeaderDrawable(){
        boolean showTopCorners = myPanel.margin_top && myPanel.margin_left && myPanel.margin_right;
        boolean showBottomCorners = myPanel.margin_bottom && myPanel.margin_left && myPanel.margin_right;

        if (showTopCorners && showBottomCorners){
            return R.drawable.rounded_rect_left;
        } else if (showTopCorners) {
            return R.drawable.rounded_rect_top_left;
        } else if (showBottomCorners){
            return R.drawable.rounded_rect_bottom_left;
        } else {
            return R.drawable.rect;
        }
    }

    /**
     * Only the top corners can round here, under the same top, left and right condition.
     */
    int getHeaderDrawable(){

        boolean showTopCorners = myPanel.margin_top && myPanel.margin_left && myPanel.margin_right;

        if (showTopCorners){
            return R.drawable.rounded_rect_top;
        } else {
            return R.drawable.rect;
        }
    }

    void setupBackground(View v){

        // set the background shape and tint it with the panel color
        v.setBackgroundResource(getBackgroundDrawable());

        Drawable background = v.getBackground();
        background.setAlpha(alpha);
        // SRC_ATOP paints the panel color only where the shape has pixels, so rounded corners keep
        // their shape after tinting.
        background.setColorFilter(Color.parseColor(background_color), PorterDuff.Mode.SRC_ATOP);

    }

    /**
     * Returns null when the key is absent, when its object lacks "value", or when "value" is JSON
     * null. An entry that is not an object makes getAsJsonObject throw.
     */
    JsonElement getSettingValue(String key){

        JsonElement setting = panelSettings.get(key);
        if (setting == null){
            return null;
        }

        JsonObject value = panelSettings.get(key).getAsJsonObject();
        if (value != null && value.get("value") != null){
            if (value.get("value") != JsonNull.INSTANCE){
                return value.get("value");
            }
        }

        return null;
    }
}
