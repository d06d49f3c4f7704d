/*
 * Draws the credits as bars from left to right in the map's order, each scaled against the largest
 * value, with its amount above and its category name below. setCredits swaps in a copy and asks
 * for a redraw.
 */
package com.zenmebex.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zenmebex.android.util.UI;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A bar chart of the credits earned per category: one bar per category, its amount above and its name below.
 */
public class CreditChartView extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Map<String, Float> credits = Collections.emptyMap();

    public CreditChartView(Context context) {
        this(context, null);
    }

    public CreditChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(UI.dpToPx(context, 160));
        TypedValue accent = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        barPaint.setColor(accent.data);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * Credits by category name, drawn in the map's order.
     */
    public void setCredits(Map<String, Float> credits) {
        // The copy keeps the caller's order and does not change when the caller later changes its
        // own map.
        this.credits = new LinkedHashMap<>(credits);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (credits.isEmpty()) {
            return;
        }
        // If every value is 0, the floor keeps the divisor above zero, so each bar gets height 0
        // rather than NaN.
        float max = Math.max(Collections.max(credits.values()), Float.MIN_VALUE);
        float line = textPaint.getFontSpacing();
        // One text line is kept below the bars for the names, and one above the tallest bar for
        // its amount.
        float bottom = getHeight() - getPaddingBottom() - line;
        float height = bottom - getPaddingTop() - line;
        // For example, at 400 px wide with no padding and 4 categories, each slot is 100; bars run
        // from x+25 to x+75, and text is centred at x+50.
        float slot = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / credits.size();
        float x = getPaddingLeft();
        for (Map.Entry<String, Float> credit : credits.entrySet()) {
            // With a bar area 100 tall, a value of 5 against a max of 10 puts the top 50 above the
            // bottom.
            float top = bottom - height * credit.getValue() / max;
            canvas.drawRect(x + slot / 4, top, x + slot * 3 / 4, bottom, barPaint);
            // "0.##" prints up to two decimals, so 2.5 shows as 2.5 and 3 as 3; the baseline sits
            // one descent above the bar top.
            canvas.drawText(new DecimalFormat("0.##").format(credit.getValue()), x + slot / 2, top - textPaint.descent(), textPaint);
            canvas.drawText(credit.getKey(), x + slot / 2, bottom + line - textPaint.descent(), textPaint);
            x += slot;
        }
    }
}
