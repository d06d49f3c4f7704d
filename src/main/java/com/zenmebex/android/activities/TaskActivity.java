package com.zenmebex.android.activities;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ImageButton;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.zenmebex.android.Activity;
import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.loaders.RelatedLinkListLoader;
import com.zenmebex.android.data.providers.TaskProvider;
import com.zenmebex.android.databinding.TaskViewBinding;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.DateFormats;
import com.zenmebex.android.util.FeatureResourceLoader;
import com.zenmebex.android.util.TimeFormats;
import com.zenmebex.android.util.UI;
import com.zenmebex.android.util.UploadManager;
import com.zenmebex.android.util.WebViews;

import java.util.Date;

/**
 * A task: name, due date, terms, description, links and its done toggle.
 */
public class TaskActivity extends FeatureActivity {

    TaskViewBinding binding;

    public TaskActivity() {
        super("tasks", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TaskViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getFeature().getLabel());
        ColorMap colors = getGatheringDesign().getColors();
        UI.setTextColor(colors, binding.taskName, ColorMap.TextColor.PRIMARY);
        UI.setTextColor(colors, binding.taskDueDate, ColorMap.TextColor.SECONDARY);
        UI.setTextColor(colors, binding.taskTerms, ColorMap.TextColor.TERTIARY);
        long taskId = getIntent().getLongExtra("task_id", 0L);

        getLoaderManagerInstance().initLoader(generateLoaderId(), null, new FeatureResourceLoader(this, TaskListActivity.class) {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                return new CursorLoader(TaskActivity.this, TaskProvider.getContentUri(getActiveGathering().getId(), taskId),
                        new String[]{"name", "due_at", "terms", "description", "done"}, null, null, null);
            }

            @Override
            public void onLoadFinishedWithRow(Loader<Cursor> loader, Cursor cursor) {
                CursorHelper task = new CursorHelper(cursor);
                binding.taskName.setText(task.getString("name"));
                binding.taskDueDate.setText(TimeFormats.format(TaskActivity.this, getActiveGathering(), task.getString("due_at"), TimeFormats.FormatName.monthDayTime));
                binding.taskTerms.setText(task.getString("terms"));
                WebViews.displayFragment(TaskActivity.this, R.id.task_description, task.getString("description"));
                showDone(TaskActivity.this, binding.toggleCheck, taskId, task.getBoolean("done"));
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
            }
        });

        RelatedLinkListLoader links = new RelatedLinkListLoader(this, getActiveGathering(), "task", taskId);
        links.show(binding.linkList);
        getLoaderManagerInstance().initLoader(generateLoaderId(), null, links);
    }

    /**
     * Shows whether the task is done; a tap saves the other state, to be uploaded.
     */
    static void showDone(Activity activity, ImageButton toggle, long taskId, boolean done) {
        toggle.setImageResource(R.drawable.icon_checkmark);
        toggle.setColorFilter(activity.getGatheringDesign().getColors().getColor(ColorMap.TextColor.ACTION));
        toggle.setImageAlpha(done ? 255 : 60);
        toggle.setOnClickListener(view -> {
            ContentValues values = new ContentValues(2);
            values.put("done", !done);
            values.put("dirty_at", DateFormats.getServerFormat().format(new Date()));
            activity.getContentResolver().update(TaskProvider.getContentUri(activity.getActiveGathering().getId(), taskId), values, null, null);
            UploadManager.scheduleUpload(activity);
        });
    }
}
