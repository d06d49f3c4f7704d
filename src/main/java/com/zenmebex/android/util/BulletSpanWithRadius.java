/*
 * Draws a filled round bullet in a paragraph's leading margin, with a configurable radius and gap.
 * The indent it reserves is twice the radius plus the gap. The bullet is drawn only on the span's
 * first line, centred between that line's top and bottom. On hardware-accelerated canvases a
 * cached circle path is drawn; otherwise a circle is drawn directly.
 */
package com.zenmebex.android.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/**
 * Bullet span whose bullet radius can be configured.
 */
public class BulletSpanWithRadius implements LeadingMarginSpan {
    private Path mBulletPath = null;

    private final int mGapWidth;
    private final int mBulletRadius;
    private final boolean mWantColor;
    private final int mColor;

    public BulletSpanWithRadius(int gapWidth, int radius) {
        mGapWidth = gapWidth;
        mBulletRadius = radius;
        mWantColor = false;
        mColor = 0;
    }

    public int getLeadingMargin(boolean first) {
        // The indent is the bullet's diameter plus the gap; for example, radius 4 and gap 2
        // reserve 10 pixels.
        return 2 * mBulletRadius + mGapWidth;
    }

    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir,
                                  int top, int baseline, int bottom,
                                  CharSequence text, int start, int end,
                                  boolean first, Layout l) {
        Spanned sp = (Spanned) text;
        int st = sp.getSpanStart(this);
        // The bullet is drawn only when this line starts where the span starts, so a wrapped
        // paragraph gets one bullet.
        if (st == start) {
            // The Paint is shared with text drawing, so its style is saved here and restored once
            // the bullet is drawn.
            Paint.Style prevStyle = p.getStyle();
            int prevColor = 0;
            if (mWantColor) {
                prevColor = p.getColor();
                p.setColor(mColor);
            }

            p.setStyle(Paint.Style.FILL);

            if (c.isHardwareAccelerated()) {
                // The path is built once, centred at the origin, and reused; the canvas
                // translation places it for each line.
                if (mBulletPath == null) {
                    mBulletPath = new Path();
                    mBulletPath.addCircle(0.0f, 0.0f, 1.2f * mBulletRadius, Path.Direction.CW);
                }

                c.save();
                // dir is -1 for right-to-left text, so the centre moves left of x. For example,
                // radius 5, x 0 and dir 1 put the centre at 7.
                c.translate(x + dir * (mBulletRadius * 1.2f + 1), (top + bottom) / 2.0f);
                c.drawPath(mBulletPath, p);
                c.restore();
            } else {
                // The software path draws radius mBulletRadius at x plus dir times (radius + 1),
                // which is smaller than the 1.2-times path circle.
                c.drawCircle(x + dir * (mBulletRadius + 1), (top + bottom) / 2.0f, mBulletRadius, p);
            }

            if (mWantColor) {
                p.setColor(prevColor);
            }

            p.setStyle(prevStyle);
        }
    }
}
