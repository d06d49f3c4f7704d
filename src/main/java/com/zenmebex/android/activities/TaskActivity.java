package com.zenmebex.android.activities;

import android.content.ContentValues;
import android.net.Uri;
import android.widget.ImageButton;

import com.zenmebex.android.Activity;
import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.providers.TaskProvider;
import com.zenmebex.android.databinding.TaskViewBinding;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.DateFormats;
import com.zenmebex.android.util.TimeFormats;
import com.zenmebex.android.util.UI;
import com.zenmebex.android.util.UploadManager;
import com.zenmebex.android.util.WebViews;

import java.util.Date;

/**
 * A task: name, due date, terms, description, links and its done toggle.
 */
public class TaskActivity extends EntityActivity {

    TaskViewBinding binding;

    public TaskActivity() {
        super("tasks", "task_id", TaskListActivity.class);
    }

    @Override
    void onCreateContent() {
        binding = TaskViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UI.setTextColor(colors, binding.taskName, ColorMap.TextColor.PRIMARY);
        UI.setTextColor(colors, binding.taskDueDate, ColorMap.TextColor.SECONDARY);
        UI.setTextColor(colors, binding.taskTerms, ColorMap.TextColor.TERTIARY);
        showLinks(binding.linkList, "task");
    }

    @Override
    Uri getContentUri(long gatheringId, long id) {
        return TaskProvider.getContentUri(gatheringId, id);
    }

    @Override
    void showEntity(CursorHelper task) {
        binding.taskName.setText(task.getString("name"));
        binding.taskDueDate.setText(TimeFormats.format(this, getActiveGathering(), task.getString("due_at"), TimeFormats.FormatName.monthDayTime));
        binding.taskTerms.setText(task.getString("terms"));
        WebViews.displayFragment(this, R.id.task_description, task.getString("description"));
        showDone(this, binding.toggleCheck, getEntityId(), task.getBoolean("done"));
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
