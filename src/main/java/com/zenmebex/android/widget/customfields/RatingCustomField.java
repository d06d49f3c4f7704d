/*
 * Shows a custom field as a star rating bar whose star count comes from the "max" option, which
 * must be present. When read-only the bar is an indicator the user cannot change; otherwise each
 * rating change is sent to the change listener as a JSON number. setValue and applyTheme use the
 * bar made in createSubViews, so that call must come first.
 */
package com.zenmebex.android.widget.customfields;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.core.graphics.drawable.DrawableCompat;

import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.BasicFeature;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.util.UI;
import com.zenmebex.android.widget.SupportRatingBar;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public class RatingCustomField extends CustomFieldView {
    RatingBar bar;

    public RatingCustomField(Context context, BasicFeature.CustomField customField, Boolean readOnly) {
        super(context, customField, readOnly);
    }

    @Override
    public void createSubViews() {
        super.createSubViews();
        // The small style is used for read-only display, the indicator style otherwise.
        int style = readOnly ? R.attr.ratingBarStyleSmall : R.attr.ratingBarStyleIndicator;
        bar = new SupportRatingBar(getContext(), null, style);
        bar.setIsIndicator(isReadOnly());

        int max = getIntOption("max");
        bar.setNumStars(max);
        // A step of 1.0 limits ratings to whole stars.
        bar.setStepSize(1.0f);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START;
        params.topMargin = UI.dpToPx(getContext(), 2.0f);
        bar.setLayoutParams(params);
        addView(bar);

        // fromUser is not checked, so a rating set through setValue is also reported to the
        // listener when one is set.
        bar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if(onChangeListener != null) {
                onChangeListener.onChanged(new JsonPrimitive(rating));
            }
        });
    }

    @Override
    public void applyTheme(ColorMap colorMap) {
        super.applyTheme(colorMap);
        // Tints the bar's progress drawable with the body text color.
        DrawableCompat.setTint(bar.getProgressDrawable(), colorMap.getColor(ColorMap.TextColor.BODY.colorName));
    }

    @Override
    public void setValue(JsonElement elementValue) {
        if(!elementValue.isJsonNull()) {
            float value = elementValue.getAsFloat();
            // A zero or negative value leaves the current rating unchanged, as does a JSON null.
            if(value > 0) {
                bar.setRating(value);
            }
        }
    }
}
