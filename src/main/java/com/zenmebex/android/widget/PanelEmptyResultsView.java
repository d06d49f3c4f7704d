/*
 * A panel with no content of its own: both constructors only pass through to PanelView.
 */
package com.zenmebex.android.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.zenmebex.android.data.configuration.ColorMap;

public class PanelEmptyResultsView extends PanelView {

    public PanelEmptyResultsView(Context context) {
        super(context);
    }

    public PanelEmptyResultsView(Context context, PhonePanel phonePanel, ViewGroup root, ColorMap colorMap) {
        super (context, phonePanel, root, colorMap);
    }
}
