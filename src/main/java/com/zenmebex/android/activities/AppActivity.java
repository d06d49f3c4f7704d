/*
 * Base for activities that theme themselves from the current design. applyDesignCustomizations
 * caches the design's ColorMap in colors and then styles the action bar, plus the buttons and edit
 * texts that subclasses supply through abstract hooks. The design comes from the active gathering,
 * else from a gathering resolved from the intent extras, else from the app-wide design.
 * toolbarColor and buttonColor read the cached map, so they work only after
 * applyDesignCustomizations has run.
 */
package com.zenmebex.android.activities;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.zenmebex.android.Activity;
import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.AppDesign;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.configuration.Gathering;

public abstract class AppActivity extends Activity {

    protected ColorMap colors;

    @Override
    protected void applyDesignCustomizations() {
        super.applyDesignCustomizations();

        findViewById(android.R.id.content).setBackgroundColor(Color.WHITE);

        // Must be set before themeButtons and themeEditTexts, because both call toolbarColor,
        // which reads this field.
        this.colors = getCurrentDesign().getColors();
        themeActionBar(colors.getDrawable("toolbar"), colors.getDrawable("button_bg"));
        themeButtons(buttons());
        themeEditTexts(editTextViews());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The caller sees the up-arrow exit as a cancel.
            setResult(RESULT_CANCELED);
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    protected void themeActionBar(Drawable backdropDrawable, Drawable topDrawable) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Picks the theme by whether the window has a support action bar. Without one, the
            // no-action-bar variant is used.
            setTheme(R.style.DarkTheme);
            actionBar.setBackgroundDrawable(backdropDrawable);
            actionBar.setStackedBackgroundDrawable(topDrawable);
            // Showing only the custom view hides the default title. The title is set on the custom
            // layout's action_bar_title view below, which that layout must contain or the cast and
            // setText fail.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.login_abs_layout);
            actionBar.setDisplayHomeAsUpEnabled(true);
            ((TextView) findViewById(R.id.action_bar_title)).setText(actionBarTitleResource());
        } else {
            setTheme(R.style.DarkTheme_NoActionBar);
        }
    }

    protected void themeButtons(AppCompatButton[] buttonViews) {
        for (AppCompatButton button : buttonViews) {
            // Buttons are tinted with the toolbar color, not with buttonColor.
            button.setSupportBackgroundTintList(ColorStateList.valueOf(toolbarColor()));
            button.setTextColor(Color.WHITE);
        }
    }

    protected void themeEditTexts(AppCompatEditText[] editTextViews) {
        for (AppCompatEditText editText : editTextViews) {
            editText.setSupportBackgroundTintList(ColorStateList.valueOf(toolbarColor()));
        }
    }
    
    protected Gathering getGathering() {
        // Falls back to the gathering that the app configuration resolves from this activity's
        // intent extras.
        return getActiveGathering() != null ? getActiveGathering() :
                getAppConfiguration().getGathering(getIntent().getExtras());
    }

    @Override
    protected AppDesign getCurrentDesign() {
        // Uses the app-wide design when neither the active gathering nor the extras give a
        // gathering.
        return getGathering() != null ? getGathering().getDesign() : getAppDesign();
    }

    protected abstract AppCompatButton[] buttons();
    protected abstract AppCompatEditText[] editTextViews();
    protected abstract int actionBarTitleResource();

    protected int toolbarColor() {
        return colors.getColor("toolbar");
    }

    protected int buttonColor() {
        return colors.getColor("button_bg");
    }

}
