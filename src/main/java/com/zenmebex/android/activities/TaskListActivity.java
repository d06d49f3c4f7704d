package com.zenmebex.android.activities;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.loaders.SimpleCursorAdapterLoader;
import com.zenmebex.android.data.providers.TaskProvider;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.TimeFormats;

import java.util.HashMap;
import java.util.Map;

/**
 * The feature's tasks by due date, each with its done toggle.
 */
public class TaskListActivity extends FeatureListActivity {

    static final Map<Integer, ColorMap.TextColor> TEXT_COLORS = new HashMap<>();

    static {
        TEXT_COLORS.put(R.id.task_name, ColorMap.TextColor.PRIMARY);
        TEXT_COLORS.put(R.id.task_due_date, ColorMap.TextColor.SECONDARY);
        TEXT_COLORS.put(R.id.task_terms, ColorMap.TextColor.TERTIARY);
    }

    public TaskListActivity() {
        super("tasks", R.layout.basic_list_fragment);
    }

    @Override
    SimpleCursorAdapterLoader createLoader() {
        return createLoader(R.layout.task_list_item, TaskProvider.getContentUri(getActiveGathering().getId()), true, "due_at",
                new String[]{"name", "due_at", "terms", "done"}, new int[]{R.id.task_name, R.id.task_due_date, R.id.task_terms, R.id.toggle_check},
                TEXT_COLORS);
    }

    @Override
    boolean setViewValue(View view, Cursor cursor, int column) {
        if (view.getId() == R.id.task_due_date) {
            ((TextView) view).setText(TimeFormats.format(this, getActiveGathering(), cursor.getString(column), TimeFormats.FormatName.monthDayTime));
            return true;
        }
        if (view.getId() == R.id.toggle_check) {
            TaskActivity.showDone(this, (ImageButton) view, new CursorHelper(cursor).getLong("_id"), cursor.getInt(column) != 0);
            return true;
        }
        return super.setViewValue(view, cursor, column);
    }

    @Override
    void onRowClick(long id, CursorHelper row) {
        startActivity(new Intent(this, TaskActivity.class).putExtra("task_id", id).putExtra("feature_id", getFeature().getId()));
    }
}
