package com.zenmebex.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zenmebex.android.databinding.ActionButtonBinding;

/**
 * A button of an ActionButtonBar: an icon and a label, with a progress bar in place of the icon while busy.
 */
public class ActionButton extends LinearLayout {

    final ActionButtonBinding binding;

    public ActionButton(Context context) {
        this(context, null);
    }

    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        binding = ActionButtonBinding.inflate(LayoutInflater.from(context), this);
        hideProgressBar();
    }

    public void setLabel(String label, float alpha) {
        binding.label.setText(label);
        binding.label.setAlpha(alpha);
    }

    /**
     * Fills the button with the theme's accent colour.
     */
    public void setHighlighted(boolean highlighted) {
        TypedValue accent = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        setBackgroundColor(highlighted ? accent.data : Color.TRANSPARENT);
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
