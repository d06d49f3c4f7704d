/*
 * Adds a blank, transparent panel that takes up vertical space equal to the panel's height in
 * rows.
 */
package com.zenmebex.android.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;

public class PanelSpacerView extends PanelView {
    public PanelSpacerView(Context context) {
        super(context);
    }

    public PanelSpacerView(Context context, final PhonePanel panel, ViewGroup parentView, ColorMap colorMap) {
        super(context, panel, parentView, colorMap);
        this.setHeightInRows(panel.height);

        setBackgroundColor(this.getResources().getColor(R.color.transparent));
    }
}
