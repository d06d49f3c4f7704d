/*
 * Binds the survey_view layout, a ScrollView root containing a StaticHeaderListView with ID
 * survey_question_list. inflate creates the tree and bind locates that list. bind returns a
 * binding only when the list exists and otherwise throws NullPointerException naming the ID.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.StaticHeaderListView;

public final class SurveyViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final StaticHeaderListView surveyQuestionList;

  private SurveyViewBinding(@NonNull ScrollView rootView,
      @NonNull StaticHeaderListView surveyQuestionList) {
    this.rootView = rootView;
    this.surveyQuestionList = surveyQuestionList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.survey_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.survey_question_list;
      // findViewById searches the root and its descendants, and its generic result is cast on
      // assignment. A view with this ID but of another type therefore fails here with
      // ClassCastException.
      StaticHeaderListView surveyQuestionList = rootView.findViewById(id);
      if (surveyQuestionList == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new SurveyViewBinding((ScrollView) rootView, surveyQuestionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
