/*
 * Binds the personal_event_add_view layout, whose root is a ScrollView, to six text-entry fields.
 * Three are declared as TextInputEditText and three as plain EditText, so callers see exactly the
 * declared types. The inflate overloads build the tree and call bind, which finds each field by
 * id. bind either returns a complete binding or throws a NullPointerException naming the first
 * absent id.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.google.android.material.textfield.TextInputEditText;

public final class PersonalEventAddViewBinding implements ViewBinding {
  /**
   * Kept as ScrollView because bind casts the root to that type; getRoot exposes it with that
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText personalEventDescription;

  @NonNull
  public final EditText personalEventEndDate;

  @NonNull
  public final EditText personalEventEndTime;

  @NonNull
  public final EditText personalEventName;

  @NonNull
  public final TextInputEditText personalEventStartDate;

  @NonNull
  public final TextInputEditText personalEventStartTime;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no field is ever null.
   */
  private PersonalEventAddViewBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText personalEventDescription, @NonNull EditText personalEventEndDate,
      @NonNull EditText personalEventEndTime, @NonNull EditText personalEventName,
      @NonNull TextInputEditText personalEventStartDate,
      @NonNull TextInputEditText personalEventStartTime) {
    this.rootView = rootView;
    this.personalEventDescription = personalEventDescription;
    this.personalEventEndDate = personalEventEndDate;
    this.personalEventEndTime = personalEventEndTime;
    this.personalEventName = personalEventName;
    this.personalEventStartDate = personalEventStartDate;
    this.personalEventStartTime = personalEventStartTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalEventAddViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the ScrollView is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalEventAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate hands back the ScrollView itself. Attachment is done
    // afterwards with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.personal_event_add_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalEventAddViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // On a null lookup the block is left with id naming that field. Order matters for the message:
    // with both the name and start-date fields missing, personal_event_name is reported because it
    // is checked first.
    missingId: {
      id = R.id.personal_event_description;
      TextInputEditText personalEventDescription = rootView.findViewById(id);
      if (personalEventDescription == null) {
        break missingId;
      }

      id = R.id.personal_event_end_date;
      // findViewById is generic, so if the view with this id is not an EditText, the assignment
      // throws ClassCastException instead of reaching the null check.
      EditText personalEventEndDate = rootView.findViewById(id);
      if (personalEventEndDate == null) {
        break missingId;
      }

      id = R.id.personal_event_end_time;
      EditText personalEventEndTime = rootView.findViewById(id);
      if (personalEventEndTime == null) {
        break missingId;
      }

      id = R.id.personal_event_name;
      EditText personalEventName = rootView.findViewById(id);
      if (personalEventName == null) {
        break missingId;
      }

      id = R.id.personal_event_start_date;
      TextInputEditText personalEventStartDate = rootView.findViewById(id);
      if (personalEventStartDate == null) {
        break missingId;
      }

      id = R.id.personal_event_start_time;
      TextInputEditText personalEventStartTime = rootView.findViewById(id);
      if (personalEventStartTime == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed; the six fields are passed in the
      // constructor's parameter order.
      return new PersonalEventAddViewBinding((ScrollView) rootView, personalEventDescription,
          personalEventEndDate, personalEventEndTime, personalEventName, personalEventStartDate,
          personalEventStartTime);
    }
    // Only a break reaches this point, so id is the missing view's id, converted to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
