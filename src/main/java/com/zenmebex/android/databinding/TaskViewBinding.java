/*
 * Binds the task_view layout, a ScrollView root holding a StaticHeaderListView of links, a WebView
 * for the description, three TextViews and the toggle_check ImageButton. inflate builds the tree
 * and bind resolves all six children before constructing the binding. If any is not found, bind
 * throws NullPointerException with the resource name of the first one missing. The due date, name,
 * terms and toggle IDs match those in TaskListItemBinding.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.StaticHeaderListView;

public final class TaskViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final StaticHeaderListView linkList;

  @NonNull
  public final WebView taskDescription;

  @NonNull
  public final TextView taskDueDate;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView taskTerms;

  @NonNull
  public final ImageButton toggleCheck;

  private TaskViewBinding(@NonNull ScrollView rootView, @NonNull StaticHeaderListView linkList,
      @NonNull WebView taskDescription, @NonNull TextView taskDueDate, @NonNull TextView taskName,
      @NonNull TextView taskTerms, @NonNull ImageButton toggleCheck) {
    this.rootView = rootView;
    this.linkList = linkList;
    this.taskDescription = taskDescription;
    this.taskDueDate = taskDueDate;
    this.taskName = taskName;
    this.taskTerms = taskTerms;
    this.toggleCheck = toggleCheck;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding happens below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.task_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order link_list, task_description, task_due_date, task_name,
      // task_terms, toggle_check. Since id is overwritten before each, a layout missing task_name
      // and toggle_check reports task_name.
      id = R.id.link_list;
      StaticHeaderListView linkList = rootView.findViewById(id);
      if (linkList == null) {
        break missingId;
      }

      id = R.id.task_description;
      // A view with this ID that is not a WebView fails with ClassCastException on this assignment
      // rather than with the missing-view error.
      WebView taskDescription = rootView.findViewById(id);
      if (taskDescription == null) {
        break missingId;
      }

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

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new TaskViewBinding((ScrollView) rootView, linkList, taskDescription, taskDueDate,
          taskName, taskTerms, toggleCheck);
    }
    // Reached only through a break, so id is one of the six IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
