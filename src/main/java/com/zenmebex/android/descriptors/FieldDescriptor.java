package com.zenmebex.android.descriptors;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.zenmebex.android.Activity;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.configuration.GatheringDesign;
import com.zenmebex.android.databinding.TextFieldDescriptorBinding;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.UI;

/**
 * One column of a profile row, shown with its label in a group (a view id) of the profile layout.
 */
public class FieldDescriptor {

    private final String columnName;
    private final int labelId;
    private final int groupId;

    public FieldDescriptor(String columnName, int labelId, int groupId) {
        this.columnName = columnName;
        this.labelId = labelId;
        this.groupId = groupId;
    }

    public String getColumnName() {
        return columnName;
    }

    /**
     * Adds the field's view to its group in the container. Without a value (or without a row,
     * when cursor is null) it adds none, unless showEmpty.
     */
    public void addAndBindView(Activity activity, GatheringDesign design, ViewGroup container, CursorHelper cursor, boolean showEmpty) {
        String value = cursor != null ? cursor.getString(columnName) : null;
        if (TextUtils.isEmpty(value) && !showEmpty) {
            return;
        }
        TextFieldDescriptorBinding binding = TextFieldDescriptorBinding.inflate(activity.getLayoutInflater(), container.findViewById(groupId), true);
        binding.label.setText(labelId);
        binding.value.setText(value);
        UI.setTextColor(design.getColors(), binding.label, ColorMap.TextColor.TERTIARY);
        UI.setTextColor(design.getColors(), binding.value, ColorMap.TextColor.BODY);
    }
}
