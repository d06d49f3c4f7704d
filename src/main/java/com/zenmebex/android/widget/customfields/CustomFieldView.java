/*
 * Base LinearLayout for custom field widgets. The constructor copies the field's id, label and
 * options and sets a vertical layout with a 16dp bottom margin; createSubViews adds the label, and
 * subclasses call it before adding their own views. applyTheme colors the label, and setValue
 * loads a JSON value into the widget. Subclasses report edits as JSON through the OnChangeListener
 * passed to setOnChangeListener. The option getters read the options object, which stays null when
 * the field has no options or they are JSON null.
 */
package com.zenmebex.android.widget.customfields;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmebex.android.data.configuration.BasicFeature;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.util.UI;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

abstract public class CustomFieldView extends LinearLayout {
    /**
     * Receives the field's new value as JSON each time a subclass reports an edit.
     */
    public interface OnChangeListener {
        public void onChanged(JsonElement value);
    }

    /**
     * Sizes are in sp; they are applied with COMPLEX_UNIT_SP to the label and to subclass value
     * views.
     */
    int LABEL_FONT_SIZE = 12;
    int VALUE_FONT_SIZE = 16;

    Integer fieldID;
    String label;
    TextView textLabel;
    /**
     * Null unless the field supplied non-null options; every option getter needs it set.
     */
    JsonObject options;
    Boolean readOnly;
    OnChangeListener onChangeListener;

    public CustomFieldView(Context context, BasicFeature.CustomField customField, Boolean readOnly) {
        super(context, null);
        this.fieldID = customField.id;
        this.label = customField.label;

        // getAsJsonObject requires the options to be a JSON object; any other element type throws.
        if(customField.options != null && !customField.options.isJsonNull())
            this.options = customField.options.getAsJsonObject();

        setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = UI.dpToPx(getContext(), 16.0f);
        setLayoutParams(params);
        this.readOnly = readOnly;
    }

    /**
     * Adds the label first so it sits above the views subclasses append. No label view is made
     * when label is null, and applyTheme then skips it.
     */
    public void createSubViews() {
        if(label != null) {
            textLabel = new TextView(getContext());
            textLabel.setText(label);
            textLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, LABEL_FONT_SIZE);
            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textLabel.setLayoutParams(labelParams);
            // setBreakStrategy exists only from API 23 (M), hence the version guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textLabel.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
            }
            addView(textLabel);
        }
    }

    public void applyTheme(ColorMap colorMap) {
        if(textLabel != null) {
            textLabel.setTextColor(colorMap.getColor(ColorMap.TextColor.TERTIARY));
        }
    }

    public Integer getFieldID() {
        return fieldID;
    }

    public boolean isReadOnly() { return readOnly; }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * The option must be present: a missing name gives a null primitive, and getAsInt is then
     * called on null.
     */
    int getIntOption(String optionName) {
        JsonPrimitive value = options.getAsJsonPrimitive(optionName);
        return value.getAsInt();
    }

    /**
     * Returns _default only when the option is absent; a present value goes through getAsBoolean.
     */
    Boolean getBooleanOption(String optionName, Boolean _default) {
        JsonPrimitive value = options.getAsJsonPrimitive(optionName);
        return value != null ? value.getAsBoolean() : _default;
    }

    /**
     * Returns null when the option is absent.
     */
    JsonArray getArrayOption(String optionName) {
        return options.getAsJsonArray(optionName);
    }

    abstract public void setValue(JsonElement value);
}
