/*
 * Lays out an icon over a label, centred, and lets callers swap the icon for a progress bar while
 * busy or fill the button with the active gathering's colours. The label's text colours from the
 * inflated layout are kept so that removing the highlight restores them.
 */
package com.zenmebex.android.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zenmebex.android.Application;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.databinding.ActionButtonBinding;

/**
 * A button of an ActionButtonBar: an icon and a label, with a progress bar in place of the icon while busy.
 */
public class ActionButton extends LinearLayout {

    /**
     * Package-visible so that ActionButtonBar can set the icon image directly.
     */
    final ActionButtonBinding binding;
    private final ColorStateList labelColors;

    public ActionButton(Context context) {
        this(context, null);
    }

    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        binding = ActionButtonBinding.inflate(LayoutInflater.from(context), this);
        // Read right after inflation and before any highlight, so it holds the layout's own colour
        // states.
        labelColors = binding.label.getTextColors();
        hideProgressBar();
    }

    public void setLabel(String label, float alpha) {
        binding.label.setText(label);
        binding.label.setAlpha(alpha);
    }

    /**
     * Fills the button with the active gathering's button colour, its label in the button text colour.
     */
    public void setHighlighted(boolean highlighted) {
        // Colours are looked up on each call, so the app context must be the app's Application and
        // have an active gathering.
        ColorMap colors = ((Application) getContext().getApplicationContext()).getActiveGathering().getDesign().getColors();
        setBackgroundColor(highlighted ? colors.getColor("button_bg") : Color.TRANSPARENT);
        // A highlight sets one colour for every state; unhighlighting puts back the saved states.
        binding.label.setTextColor(highlighted ? ColorStateList.valueOf(colors.getColor(ColorMap.TextColor.BUTTON)) : labelColors);
    }

    public void showProgressBar() {
        binding.icon.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
        binding.icon.setVisibility(View.VISIBLE);
    }
}
