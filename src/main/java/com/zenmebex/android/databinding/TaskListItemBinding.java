/*
 * Binds the task_list_item layout: a LinearLayout root holding TextViews for due date, name and
 * terms, and an ImageButton with ID toggle_check. inflate builds the tree and passes it to bind.
 * bind looks up the four children in a fixed order and returns a binding only when every one is
 * present. The same four IDs are bound in TaskViewBinding under matching field names.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class TaskListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView taskDueDate;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView taskTerms;

  @NonNull
  public final ImageButton toggleCheck;

  private TaskListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView taskDueDate,
      @NonNull TextView taskName, @NonNull TextView taskTerms, @NonNull ImageButton toggleCheck) {
    this.rootView = rootView;
    this.taskDueDate = taskDueDate;
    this.taskName = taskName;
    this.taskTerms = taskTerms;
    this.toggleCheck = toggleCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater layout params while attach stays false. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.task_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order due date, name, terms, toggle, and id is set before each. The
      // error therefore names the first view missing: a layout lacking both task_terms and
      // toggle_check reports task_terms.
      id = R.id.task_due_date;
      TextView taskDueDate = rootView.findViewById(id);
      if (taskDueDate == null) {
        break missingId;
      }

      id = R.id.task_name;
      TextView taskName = rootView.findViewById(id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.task_terms;
      TextView taskTerms = rootView.findViewById(id);
      if (taskTerms == null) {
        break missingId;
      }

      id = R.id.toggle_check;
      ImageButton toggleCheck = rootView.findViewById(id);
      if (toggleCheck == null) {
        break missingId;
      }

      return new TaskListItemBinding((LinearLayout) rootView, taskDueDate, taskName, taskTerms,
          toggleCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
