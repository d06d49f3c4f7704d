/*
 * Static helpers for the app's views: converting dp to pixels, judging and shifting colours,
 * applying a ColorMap's colours to text, icons, headers and checkable buttons, showing the soft
 * keyboard, and loading photos at a bounded size and upright orientation. None of them keeps
 * state; each colour helper reads its colours from the ColorMap it is given.
 */
package com.zenmebex.android.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.exifinterface.media.ExifInterface;

import com.zenmebex.android.data.configuration.ColorMap;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Colours, sizes and bitmaps for the app's views.
 */
public final class UI {

    public static int dpToPx(Context context, float dp) {
        // applyDimension multiplies by the display density. For example, 16dp at density 2.0 gives
        // 32.0, which rounds to 32 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static boolean isLightColor(int color) {
        return isLightColor(color, 0);
    }

    /**
     * Whether the colour's perceived brightness (0-255) is above the middle by more than margin.
     */
    public static boolean isLightColor(int color, int margin) {
        // Red, green and blue are weighted 0.299, 0.587 and 0.114, and alpha is ignored. For
        // example, pure red gives 76.2, which is dark, and white gives 255, which is light against
        // the threshold of 128 at margin 0.
        double brightness = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return brightness > 128 + margin;
    }

    /**
     * Moves a colour by fraction towards black when it is light, towards white when it is dark.
     */
    public static int offsetColor(int color, float fraction, boolean isLight) {
        // blendARGB mixes every channel, alpha included, linearly. Fraction 0 keeps the colour and
        // 1 gives pure black or white; for example, white at 0.1 with isLight true becomes grey
        // 229.
        return ColorUtils.blendARGB(color, isLight ? Color.BLACK : Color.WHITE, fraction);
    }

    public static int setColorAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    public static void setTextColor(ColorMap colors, TextView textView, ColorMap.TextColor textColor) {
        textView.setTextColor(colors.getColor(textColor));
    }

    /**
     * Colours each text view of root named in textColors.
     */
    public static void setTextColors(ColorMap colors, View root, Map<Integer, ColorMap.TextColor> textColors) {
        for (Map.Entry<Integer, ColorMap.TextColor> entry : textColors.entrySet()) {
            View view = root.findViewById(entry.getKey());
            // Ids not found under root, or bound to views other than TextView, are skipped without
            // error.
            if (view instanceof TextView) {
                setTextColor(colors, (TextView) view, entry.getValue());
            }
        }
    }

    public static void setIconColor(ColorMap colors, Drawable icon, ColorMap.TextColor textColor) {
        // SRC_ATOP paints the icon in one colour while keeping its shape and transparency.
        icon.setColorFilter(colors.getColor(textColor), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Checked buttons in the action colour, others in the secondary text colour.
     */
    public static ColorStateList compoundDrawableColorStateList(ColorMap colors) {
        // State sets are matched in order, so the checked set must come first. The empty set then
        // matches every other state.
        return new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{colors.getColor(ColorMap.TextColor.ACTION), colors.getColor(ColorMap.TextColor.SECONDARY)});
    }

    public static void addHeaderStyle(LinearLayout header, ColorMap colors) {
        header.setBackgroundColor(colors.getColor("header"));
    }

    public static void activateKeyboardOnEditText(EditText editText) {
        editText.requestFocus();
        // Focus is requested first, because showSoftInput acts on the focused view.
        InputMethodManager keyboard = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static Bitmap decodeStream(InputStream in, BitmapFactory.Options options) {
        return BitmapFactory.decodeStream(in, null, options);
    }

    /**
     * The EXIF orientation of a photo file, 0 when it has none.
     */
    public static int getPhotoOrientation(String path) {
        try {
            // A file without the orientation tag gives the default 0, which is
            // ExifInterface.ORIENTATION_UNDEFINED. A file that cannot be read also gives 0.
            return new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Turns a bitmap upright from its EXIF orientation.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        int degrees;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90: degrees = 90; break;
            case ExifInterface.ORIENTATION_ROTATE_180: degrees = 180; break;
            case ExifInterface.ORIENTATION_ROTATE_270: degrees = 270; break;
            // Normal, undefined and mirrored orientations return the same bitmap unchanged.
            default: return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // With 90 or 270 degrees, width and height swap in the result. Filter true smooths the
        // rotated pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Decodes an image so that its longer side is at most maxSize pixels.
     */
    public static Bitmap scaleBitmap(Context context, Uri uri, int maxSize) throws IOException {
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // The whole image is decoded at full size before any scaling. A stream that is not an
            // image decodes to null, which is returned.
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            return null;
        }
        // For example, 4000x3000 with maxSize 1000 gives scale 0.25 and a 1000x750 result. An
        // image already within maxSize keeps scale 1 and is returned unscaled.
        float scale = Math.min(1f, (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        return scale < 1f ? Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true) : bitmap;
    }
}
