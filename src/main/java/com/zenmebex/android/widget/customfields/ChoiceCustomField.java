/*
 * Shows a custom field whose options come from the field's "choices" array. When read-only it
 * renders the stored value as text in one TextView. Otherwise it builds one CheckBox per choice
 * when the "multiple" option is true, or one RadioButton per choice when it is not. createSubViews
 * must run before applyTheme and setValue, because both use the views it creates. setValue checks
 * the buttons whose text matches a stored string and keeps the unmatched strings in
 * unknownChoices. Each click rebuilds the whole value through saveChoices, appending the unmatched
 * strings so they are kept.
 */
package com.zenmebex.android.widget.customfields;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenmebex.android.data.configuration.BasicFeature;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.util.BulletSpanWithRadius;
import com.zenmebex.android.util.UI;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChoiceCustomField extends CustomFieldView {

    /**
     * Choice labels read in createSubViews; each element is read with getAsString and becomes one
     * button's text.
     */
    JsonArray choices = null;

    /**
     * Buttons in the same order as the choices; findButton, applyTheme, saveChoices and the click
     * handler all walk this list. It stays empty in read-only mode.
     */
    List<CompoundButton> buttons = new ArrayList<>();
    boolean multipleSelection = false;
    /**
     * Stored values that match no button label, kept so saveChoices can send them back unchanged;
     * refilled on each editable setValue call.
     */
    List<String> unknownChoices = new ArrayList<>();
    ColorMap colorMap;
    /**
     * In single-selection mode, the radio button last checked by a click or by setValue, or null
     * when none is; used to spot a second click on the same button.
     */
    private CompoundButton selectedButton;
    /**
     * Created only in read-only mode, so it is null for editable fields.
     */
    private TextView textView;

    public ChoiceCustomField(Context context, ColorMap colorMap, BasicFeature.CustomField customField, Boolean readOnly) {
        super(context, customField, readOnly);
        this.colorMap = colorMap;
    }

    @Override
    public void createSubViews() {
        super.createSubViews();

        // getBooleanOption falls back to false when "multiple" is absent, giving radio buttons.
        multipleSelection = getBooleanOption("multiple", false);
        choices = getArrayOption("choices");

        if(readOnly) {
            textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, VALUE_FONT_SIZE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(params);
            addView(textView);
        } else {
            // Clearing keeps the list from holding buttons from an earlier createSubViews call.
            buttons.clear();

            Iterator<JsonElement> it = choices.iterator();
            while(it.hasNext()) {
                JsonElement element = it.next();

                CompoundButton button;
                if(multipleSelection) {
                    button = new CheckBox(getContext());
                } else {
                    button = new RadioButton(getContext());

                }
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, VALUE_FONT_SIZE);
                buttons.add(button);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The negative margin shifts each button 6dp to the left of the layout's content
                // edge.
                params.leftMargin = UI.dpToPx(getContext(), -6.0f);
                button.setLayoutParams(params);
                // Android has already checked the RadioButton, or toggled the CheckBox, before
                // this listener runs, so the handler sees the new state.
                button.setOnClickListener(v -> {
                    // The buttons are plain children of this LinearLayout, not of a RadioGroup, so
                    // single selection is enforced here by unchecking every other button.
                    if(!multipleSelection) {
                        for(CompoundButton otherButton: buttons) {
                            if(otherButton != v) {
                                otherButton.setChecked(false);
                            }
                        }
                        if(selectedButton == v) { // clicking the selected radio button again deselects it
                            button.setChecked(false);
                            selectedButton = null;
                        } else {
                            // Example: with A selected, a click on B unchecks A in the loop above
                            // and records B here. A second click on A stays checked by itself, so
                            // the branch above unchecks it and leaves nothing selected.
                            selectedButton = button;
                        }
                    }
                    // Runs in both modes after the check states are final, so the listener gets
                    // the full current selection.
                    saveChoices();
                });
                // The button text doubles as the stored value; findButton and saveChoices match on
                // it.
                button.setText(element.getAsString());
                addView(button);
            }
        }
    }

    @Override
    public void applyTheme(ColorMap colorMap) {
        super.applyTheme(colorMap);
        if(readOnly) {
            UI.setTextColor(colorMap, textView, ColorMap.TextColor.BODY);
        } else {
            // Every button gets the body text color and a button tint built from the same color
            // map.
            Iterator<CompoundButton> it = buttons.iterator();
            while(it.hasNext()) {
                CompoundButton button = it.next();
                int color = colorMap.getColor(ColorMap.TextColor.BODY.colorName);
                button.setTextColor(color);
                button.setButtonTintList(UI.compoundDrawableColorStateList(colorMap));
            }
        }
    }

    /**
     * Returns the first button whose text equals text, or null when none does; with duplicate
     * labels, only the first of them can be found.
     */
    CompoundButton findButton(String text) {
        for(CompoundButton button: buttons) {
            if(text.contentEquals(button.getText())) {
                return button;
            }
        }
        return null;
    }

    @Override
    public void setValue(JsonElement elementValue) {
        // A JSON null unchecks every button; in read-only mode the list is empty, so the text view
        // keeps what it showed.
        if (!elementValue.isJsonNull()) {
            JsonArray jsonValue = elementValue.getAsJsonArray();
            if(jsonValue != null) {
                List<String> stringValues = new ArrayList<>();
                for(int i = 0; i < jsonValue.size(); ++i) {
                    stringValues.add(jsonValue.get(i).getAsString());
                }
                // Read-only with multiple selection shows every value as a bullet line; single
                // selection shows only the first value, or clears the text for an empty array.
                if(readOnly && multipleSelection) {
                    String[] sv = new String[stringValues.size()];
                    sv = stringValues.toArray(sv);
                    textView.setText(makeBulletList(sv));
                } else if(readOnly) {
                    textView.setText(stringValues.isEmpty() ? null : stringValues.get(0));
                } else {
                    // Example: choices [Red, Green, Blue] and value [Blue, Purple] check Blue and
                    // leave unknownChoices as [Purple].
                    unknownChoices.clear();
                    Iterator<String> it = stringValues.iterator();
                    while (it.hasNext()) {
                        String s = it.next();
                        CompoundButton button = findButton(s);
                        if(button != null) {
                            button.setChecked(true);
                            // When several values match, this ends on the last one; it only
                            // matters in single-selection mode.
                            selectedButton = button;
                        } else {
                            unknownChoices.add(s);
                        }
                    }
                }
            }
        } else {
            uncheckButtons();
        }
    }

    void uncheckButtons() {
        Iterator<CompoundButton> it = buttons.iterator();
        while (it.hasNext()) {
            it.next().setChecked(false);
        }
    }

    /**
     * Sends the checked labels in button order, then unknownChoices in the order they were
     * received. With the example above, checking Red in multiple mode sends [Red, Blue, Purple].
     * Nothing is built when no listener is set.
     */
    void saveChoices() {
        if(onChangeListener != null) {
            JsonArray newChoices = new JsonArray();
            Iterator<CompoundButton> it = buttons.iterator();
            while (it.hasNext()) {
                CompoundButton button = it.next();
                if (button.isChecked()) {
                    newChoices.add(button.getText().toString());
                }
            }
            Iterator<String> sit = unknownChoices.iterator();
            while(sit.hasNext()) {
                newChoices.add(sit.next());
            }
            if(onChangeListener != null) {
                onChangeListener.onChanged(newChoices);
            }
        }
    }

    /**
     * Gives each line its own bullet span covering the whole piece, newline included. For [A, B]
     * the pieces are "A\n" and "B", so no empty bulleted line follows the last one.
     */
    private CharSequence makeBulletList(CharSequence... lines) {

        SpannableStringBuilder sb = new SpannableStringBuilder();
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i] + (i < lines.length - 1 ? "\n" : "");
            Spannable spannable = new SpannableString(line);
            spannable.setSpan(
                    new BulletSpanWithRadius(16, 6),
                    0,
                    spannable.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.append(spannable);
        }
        return sb;
    }
}
