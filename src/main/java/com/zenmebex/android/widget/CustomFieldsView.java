/*
 * Builds a vertical list of custom-field editors from field definitions and keeps each field's
 * current value keyed by field id. setCustomFields must run first: it clears both maps and all
 * child views, creates one view per recognised field_type, and wires each view's change callback
 * to store its value and notify the outer listener. setValuesFromJSON then pushes saved values
 * into the matching views, and getValuesAsJSON serialises the stored values back in the same
 * id-keyed shape. In read-only mode, setValuesFromJSON also removes every field left without a
 * visible value.
 */
package com.zenmebex.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.widget.LinearLayout;

import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.BasicFeature;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.widget.customfields.ChoiceCustomField;
import com.zenmebex.android.widget.customfields.CustomFieldView;
import com.zenmebex.android.widget.customfields.RatingCustomField;
import com.zenmebex.android.widget.customfields.TextEntryCustomField;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class CustomFieldsView extends LinearLayout {

  public interface OnChangeListener {
    void onChanged();
  }

  /**
   * Read from the readOnly XML attribute, defaulting to false. It is handed to each field view and
   * enables pruning of empty fields.
   */
  Boolean readOnly;

  ColorMap colorMap;

  OnChangeListener onChangeListener;

  /**
   * Field views keyed by field id; entries stay here even after a read-only field is removed from
   * the layout.
   */
  SparseArray<CustomFieldView> customFieldViews = new SparseArray<>();
  /**
   * Hashtable rejects null values, so a cleared field is stored as JsonNull.INSTANCE instead.
   */
  Hashtable<Integer, JsonElement> customFieldValues = new Hashtable<>();
  AttributeSet attrs;

  public CustomFieldsView(Context context, AttributeSet attrs) {
    super(context, attrs);

    this.attrs = attrs;

    setOrientation(LinearLayout.VERTICAL);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFieldsView);
    readOnly = a.getBoolean(R.styleable.CustomFieldsView_readOnly, false);
    a.recycle();
  }

  public void setOnChangeListener(OnChangeListener listener) {
    this.onChangeListener = listener;
  }

  public void setValuesFromJSON(String json) {
    Gson jsonParser = new Gson();
    // Gson returns null for a null input, which skips both the value loading and the read-only
    // pruning below.
    JsonObject values = jsonParser.fromJson(json, JsonObject.class);

    if (values != null) {
      for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
        // Keys must be numeric strings such as "12"; any other key makes parseInt throw
        // NumberFormatException.
        int fieldId = Integer.parseInt(entry.getKey());
        CustomFieldView customFieldView = customFieldViews.get(fieldId);

        if (customFieldView != null) {
          // Stored here directly so the value is kept whether or not setValue triggers the view's
          // change callback.
          customFieldValues.put(customFieldView.getFieldID(), entry.getValue());
          customFieldView.setValue(entry.getValue());
        } else {
          Log.d("error", "set value of custom field id: " + fieldId);
        }
      }

      if (this.readOnly) {

        // Walks every built view, not only those named in the JSON, so a field absent from the
        // JSON is removed as well.
        for (int i = 0; i < customFieldViews.size(); i++) {
          CustomFieldView customFieldView = customFieldViews.valueAt(i);
          JsonElement value = customFieldValues.get(customFieldView.getFieldID());

          if (value == null || value == JsonNull.INSTANCE) {
            this.removeView(customFieldView);
          } else {
            boolean emptyArray = value.isJsonArray() && value.getAsJsonArray().size() == 0;
            // getAsString turns any primitive into text, so a number 0 gives "0" and a boolean
            // false gives "false"; both stay visible.
            boolean emptyString = value.isJsonPrimitive() && value.getAsString().isEmpty();
            boolean visible = !(emptyArray || emptyString);

            if (!visible) {
              this.removeView(customFieldView);
            }
          }
        }
      }
    }
  }

  public String getValuesAsJSON() {
    // Integer keys serialise as strings, e.g. {"12":"abc"}, which setValuesFromJSON can read back;
    // serializeNulls keeps JsonNull entries as null.
    Gson jsonParser = new GsonBuilder().serializeNulls().create();
    return jsonParser.toJson(customFieldValues);
  }

  public void setCustomFields(List<BasicFeature.CustomField> fields, ColorMap colorMap) {
    this.colorMap = colorMap;

    // Resetting all state lets this be called again without duplicating views or keeping stale
    // values.
    customFieldViews.clear();
    customFieldValues.clear();
    this.removeAllViews();

    if (fields != null) {
      for (final BasicFeature.CustomField field : fields) {
        CustomFieldView customFieldView = null;

        // An unrecognised field_type leaves the view null, so that field is skipped.
        switch (field.field_type) {
          case "choice":
            customFieldView = new ChoiceCustomField(getContext(), colorMap, field, readOnly);
            break;
          case "input":
            customFieldView = new TextEntryCustomField(getContext(), field, readOnly);
            break;
          case "rating":
            customFieldView = new RatingCustomField(getContext(), field, readOnly);
            break;
        }

        if (customFieldView != null) {
          customFieldView.createSubViews();
          customFieldView.applyTheme(colorMap);

          customFieldView.setOnChangeListener(value -> {

            // Runs each time the user changes a field, so the map always holds the latest value
            // per id.
            customFieldValues.put(field.id, value == null ? JsonNull.INSTANCE : value);

            if (onChangeListener != null) {
              onChangeListener.onChanged();
            }
          });

          customFieldViews.put(field.id, customFieldView);

          this.addView(customFieldView);
        }
      }
    }
  }
}
