/*
 * Shows a free-text custom field. Read-only fields get a TextView whose text is linkified for web
 * addresses and phone numbers. Editable fields get an EditText that sends its full text to the
 * change listener as a JSON string after every edit. createSubViews makes exactly one of the two
 * views, so applyTheme checks each for null and setValue picks one by readOnly. setValue must
 * follow createSubViews.
 */
package com.zenmebex.android.widget.customfields;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.zenmebex.android.data.configuration.BasicFeature;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.util.UI;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public class TextEntryCustomField extends CustomFieldView {
    /**
     * Created only for read-only fields.
     */
    private TextView textView;
    /**
     * Created only for editable fields.
     */
    EditText editText;

    public TextEntryCustomField(Context context, BasicFeature.CustomField customField, Boolean readOnly) {
        super(context, customField, readOnly);
    }

    @Override
    public void createSubViews() {
        super.createSubViews();
        if(readOnly) {
            textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, VALUE_FONT_SIZE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(params);
            addView(textView);
        } else {
            editText = new EditText(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The negative side margins stretch the EditText 4dp past each edge of the parent's
            // content area.
            params.leftMargin = UI.dpToPx(getContext(), -4.0f);
            params.rightMargin = UI.dpToPx(getContext(), -4.0f);
            editText.setLayoutParams(params);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, VALUE_FONT_SIZE);
            // Keeps the EditText's own left, right and bottom padding and sets only the top to
            // 2dp.
            editText.setPadding(editText.getPaddingLeft(), UI.dpToPx(getContext(), 2.0f), editText.getPaddingRight(), editText.getPaddingBottom());
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // noop
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // noop
                }

                // Sends the whole current text, not the changed range. This also fires when
                // setValue calls setText, so loading a value reports it back to the listener.
                @Override
                public void afterTextChanged(Editable editable) {
                    if(onChangeListener != null) {
                        String s = editText.getText().toString();
                        onChangeListener.onChanged(new JsonPrimitive(s));
                    }
                }

            });
            addView(editText);
        }
    }

    @Override
    public void applyTheme(ColorMap colorMap) {
        super.applyTheme(colorMap);
        if(textView != null) {
            UI.setTextColor(colorMap, textView, ColorMap.TextColor.BODY);
            // Links that Linkify adds in setValue take the action color.
            textView.setLinkTextColor(colorMap.getColor(ColorMap.TextColor.ACTION.colorName));

        }
        if(editText != null) {
            // Math.round(127.5f) is 128 of 255, so the hint uses the body color at about half
            // opacity.
            int hintColor = ColorUtils.setAlphaComponent(colorMap.getColor(ColorMap.TextColor.BODY.colorName), Math.round(127.5f)); // 50%
            editText.setHintTextColor(hintColor);
            editText.setTextColor(colorMap.getColor(ColorMap.TextColor.BODY.colorName));
        }
    }

    @Override
    public void setValue(JsonElement elementValue) {
        // A JSON null clears whichever view exists; any other value is read as a string.
        if(!elementValue.isJsonNull()) {
            String value = elementValue.getAsString();
            if (value != null) {
                if(readOnly) {
                    textView.setText(value);
                    // Linkify runs after setText because it scans the text already in the view;
                    // only web URLs and phone numbers become links.
                    Linkify.addLinks(textView, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
                } else {
                    editText.setText(value);
                }
            }
        } else {
            (readOnly ? textView : editText).setText("");
        }
    }
}
