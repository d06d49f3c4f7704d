/*
 * Fills the login and registration screen's view fields from the inflated layout in one pass at
 * construction. It also groups the form's edit texts and the submit button into one list. unbind
 * nulls every field, including that list, so the activity stops referencing the views. A second
 * unbind throws because the target is already gone.
 */
package com.zenmebex.android.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.zenmebex.android.R;

public class LoginRegistrationActivity_ViewBinding<T extends LoginRegistrationActivity> implements Unbinder {
  protected T target;

  public LoginRegistrationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Looked up without a type, so any view class under this id is accepted.
    target.formView = finder.findRequiredView(source, R.id.login_registration_form, "field 'formView'");
    target.headerTextView = finder.findRequiredViewAsType(source, R.id.header_text, "field 'headerTextView'", TextView.class);
    target.firstNameTextView = finder.findRequiredViewAsType(source, R.id.first_name_edit_text, "field 'firstNameTextView'", AppCompatEditText.class);
    target.lastNameTextView = finder.findRequiredViewAsType(source, R.id.last_name_edit_text, "field 'lastNameTextView'", AppCompatEditText.class);
    target.organizationTextView = finder.findRequiredViewAsType(source, R.id.organization_edit_text, "field 'organizationTextView'", AppCompatEditText.class);
    target.jobTitleTextView = finder.findRequiredViewAsType(source, R.id.job_title_edit_text, "field 'jobTitleTextView'", AppCompatEditText.class);
    target.emailTextView = finder.findRequiredViewAsType(source, R.id.email_edit_text, "field 'emailTextView'", AppCompatEditText.class);
    target.submitButton = finder.findRequiredViewAsType(source, R.id.submit_button, "field 'submitButton'", AppCompatButton.class);
    target.loginTextView = finder.findRequiredViewAsType(source, R.id.login_text, "field 'loginTextView'", TextView.class);
    target.loginButton = finder.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", AppCompatButton.class);
    // The five input ids and the submit button are looked up again, so inputs holds the same view
    // objects already stored in the single fields. Utils.listOf keeps them in this order: first
    // name first, submit button last.
    target.inputs = Utils.listOf(new View[]{
        finder.findRequiredView(source, R.id.first_name_edit_text, "field 'inputs'"), 
        finder.findRequiredView(source, R.id.last_name_edit_text, "field 'inputs'"), 
        finder.findRequiredView(source, R.id.organization_edit_text, "field 'inputs'"), 
        finder.findRequiredView(source, R.id.job_title_edit_text, "field 'inputs'"), 
        finder.findRequiredView(source, R.id.email_edit_text, "field 'inputs'"), 
        finder.findRequiredView(source, R.id.submit_button, "field 'inputs'")});
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.formView = null;
    target.headerTextView = null;
    target.firstNameTextView = null;
    target.lastNameTextView = null;
    target.organizationTextView = null;
    target.jobTitleTextView = null;
    target.emailTextView = null;
    target.submitButton = null;
    target.loginTextView = null;
    target.loginButton = null;
    // The list must be cleared as well; otherwise it would keep every input view reachable after
    // unbind.
    target.inputs = null;

    this.target = null;
  }
}
