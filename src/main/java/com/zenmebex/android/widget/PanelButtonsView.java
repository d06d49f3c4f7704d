/*
 * Builds a horizontal row of navigation buttons for a panel. The constructor reads a list of
 * feature ids from the panel's "buttons" setting and looks each one up among the active
 * gathering's enabled features. It keeps only the features that contribute navigation and gives
 * each kept feature an equal share of the display width. The height comes from the panel's row
 * count, and an optional right margin is taken off the width before it is divided.
 */
package com.zenmebex.android.widget;

import android.content.Context;
import android.graphics.Point;
import android.view.ViewGroup;

import com.zenmebex.android.Activity;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.configuration.Feature;
import com.zenmebex.android.util.UI;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

public class PanelButtonsView extends PanelView {

    public PanelButtonsView(Context context) {
        super(context);
    }

    public PanelButtonsView(Context context, PhonePanel phonePanel, ViewGroup root, ColorMap colorMap) {
        super(context, phonePanel, root, colorMap);
        setOrientation(HORIZONTAL);

        int margin = 0;

        int panelHeightInPixels = setHeightInRows(phonePanel.height);

        JsonArray buttons = new JsonArray();
        if (getSettingValue("buttons") != null) {
            buttons = getSettingValue("buttons").getAsJsonArray();
        }

        // Ids that are missing from the enabled features, or whose feature does not contribute
        // navigation, are dropped, so there can be fewer buttons than entries in the setting.
        List<Feature> tabFeatures = new ArrayList<Feature>(buttons.size());
        for (int i = 0; i < buttons.size(); i++) {
            Feature feature = getFeature(buttons.get(i).getAsLong());
            if (feature != null && feature.isContributeNavigation()) {
                tabFeatures.add(feature);
            }
        }

        if (myPanel.margin_right) {
            // 16dp space for margin_right
            margin = UI.dpToPx(context, 16);
        }

        Point size = new Point();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getSize(size);
        for (int i = 0; i < tabFeatures.size(); i++) {
            PanelButtonView button = new PanelButtonView(context, tabFeatures.get(i), primaryTextColor);
            // Integer division drops the remainder: a 1080-pixel display with a 48-pixel margin
            // and three features gives (1080 - 48) / 3 = 344 pixels per button. With no features
            // the loop never runs, so there is no division by zero.
            button.setSize((size.x - margin) / tabFeatures.size(), panelHeightInPixels);
            addView(button);
        }
    }

    /**
     * The lookup goes through the root view's context, cast to the app's Activity. The result is
     * null when the id is not enabled, which the constructor treats as absent.
     */
    Feature getFeature(long id) {
        return ((Activity)root.getContext()).getGDApplication().getActiveGathering().getConfiguration().getFeatures().getEnabled().get(id);
    }
}
