/*
 * Binds the survey_option_view layout, a LinearLayout root holding a Button and a TextView. The
 * inflate overloads build the tree and pass it to bind. bind looks up survey_option_button and
 * then survey_option_text, and builds the binding only when both are found.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class SurveyOptionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button surveyOptionButton;

  @NonNull
  public final TextView surveyOptionText;

  private SurveyOptionViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button surveyOptionButton, @NonNull TextView surveyOptionText) {
    this.rootView = rootView;
    this.surveyOptionButton = surveyOptionButton;
    this.surveyOptionText = surveyOptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater while attach stays false; attaching
    // happens on the next lines only on request.
    View root = inflater.inflate(R.layout.survey_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyOptionViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it holds the ID of the view that
      // was not found. If both views are missing, the button's ID is reported because it is
      // checked first.
      id = R.id.survey_option_button;
      Button surveyOptionButton = rootView.findViewById(id);
      if (surveyOptionButton == null) {
        break missingId;
      }

      id = R.id.survey_option_text;
      TextView surveyOptionText = rootView.findViewById(id);
      if (surveyOptionText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new SurveyOptionViewBinding((LinearLayout) rootView, surveyOptionButton,
          surveyOptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
