/*
 * Gives typed access to a ScrollView-rooted form: five AppCompatEditText inputs, two
 * AppCompatButtons, two TextViews and a LinearLayout container with id login_registration_form.
 * Both inflate overloads end in bind. bind resolves all ten children in a fixed order and returns
 * a binding only when every one is found, so the public fields are never null. The root stays
 * private and is reached through getRoot, typed as ScrollView.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class LoginRegistrationViewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so callers receive it typed as ScrollView rather than as
   * a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatEditText emailEditText;

  @NonNull
  public final AppCompatEditText firstNameEditText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final AppCompatEditText jobTitleEditText;

  @NonNull
  public final AppCompatEditText lastNameEditText;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final LinearLayout loginRegistrationForm;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final AppCompatEditText organizationEditText;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * The constructor is private, so bind is the only way to create an instance, and its null checks
   * stand for every field assigned here.
   */
  private LoginRegistrationViewBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatEditText emailEditText, @NonNull AppCompatEditText firstNameEditText,
      @NonNull TextView headerText, @NonNull AppCompatEditText jobTitleEditText,
      @NonNull AppCompatEditText lastNameEditText, @NonNull AppCompatButton loginButton,
      @NonNull LinearLayout loginRegistrationForm, @NonNull TextView loginText,
      @NonNull AppCompatEditText organizationEditText, @NonNull AppCompatButton submitButton) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.firstNameEditText = firstNameEditText;
    this.headerText = headerText;
    this.jobTitleEditText = jobTitleEditText;
    this.lastNameEditText = lastNameEditText;
    this.loginButton = loginButton;
    this.loginRegistrationForm = loginRegistrationForm;
    this.loginText = loginText;
    this.organizationEditText = organizationEditText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRegistrationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRegistrationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_registration_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginRegistrationViewBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in the order shown, and id is updated before each one. When a lookup
    // returns null, the break leaves id naming exactly that view; for example, a layout lacking
    // both login_text and submit_button reports login_text.
    missingId: {
      id = R.id.email_edit_text;
      // findViewById searches rootView and its descendants. Its result is assigned to the declared
      // type, so a view with this id but another class throws ClassCastException instead of
      // counting as missing.
      AppCompatEditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.first_name_edit_text;
      AppCompatEditText firstNameEditText = rootView.findViewById(id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.job_title_edit_text;
      AppCompatEditText jobTitleEditText = rootView.findViewById(id);
      if (jobTitleEditText == null) {
        break missingId;
      }

      id = R.id.last_name_edit_text;
      AppCompatEditText lastNameEditText = rootView.findViewById(id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.login_button;
      AppCompatButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_registration_form;
      LinearLayout loginRegistrationForm = rootView.findViewById(id);
      if (loginRegistrationForm == null) {
        break missingId;
      }

      id = R.id.login_text;
      TextView loginText = rootView.findViewById(id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.organization_edit_text;
      AppCompatEditText organizationEditText = rootView.findViewById(id);
      if (organizationEditText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      AppCompatButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeeded. The arguments must stay in the
      // constructor's parameter order, because several share a type and would be swapped silently.
      return new LoginRegistrationViewBinding((ScrollView) rootView, emailEditText,
          firstNameEditText, headerText, jobTitleEditText, lastNameEditText, loginButton,
          loginRegistrationForm, loginText, organizationEditText, submitButton);
    }
    // This is reached only after a break. The failing id's full resource name is resolved here for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
