/*
 * Creates each ActionButton with its icon, a fully opaque label and a click listener, and appends
 * it to the row.
 */
package com.zenmebex.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of ActionButtons of equal width.
 */
public class ActionButtonBar extends LinearLayout {

    public ActionButtonBar(Context context) {
        super(context);
    }

    public ActionButtonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionButton addButton(int iconResId, String label, View.OnClickListener listener) {
        ActionButton button = new ActionButton(getContext());
        button.binding.icon.setImageResource(iconResId);
        button.setLabel(label, 1f);
        button.setOnClickListener(listener);
        // Zero width with weight 1 gives every button an equal share of the row, whatever its
        // label's length.
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }
}
