/*
 * Fills in VisitorIdentificationActivity's view fields by id from the given source and attaches
 * click listeners to its login, request-password and register buttons. It keeps each clicked view
 * so unbind can detach the listener again. It also builds the inputs list, which groups the form
 * controls so the activity can treat them as one set. Every lookup is required, so a missing or
 * wrongly typed view fails at bind time, with the quoted field name in the message.
 */
package com.zenmebex.android.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.WebImageView;

public class VisitorIdentificationActivity_ViewBinding<T extends VisitorIdentificationActivity> implements Unbinder {
  protected T target;

  /**
   * The views stored here are the same objects as the button fields; they are held separately so
   * unbind can still reach them after the fields are nulled.
   */
  private View loginButtonClickView;

  private View requestPasswordButtonClickView;

  private View registerButtonClickView;

  public VisitorIdentificationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.appBanner = finder.findRequiredViewAsType(source, R.id.app_banner, "field 'appBanner'", WebImageView.class);
    target.gatheringNameTextView = finder.findRequiredViewAsType(source, R.id.gathering_name, "field 'gatheringNameTextView'", TextView.class);
    target.oAuthButtons = finder.findRequiredViewAsType(source, R.id.oauth_buttons, "field 'oAuthButtons'", LinearLayout.class);
    target.separatorView = finder.findRequiredViewAsType(source, R.id.separator_line, "field 'separatorView'", RelativeLayout.class);
    target.loginHelpTextView = finder.findRequiredViewAsType(source, R.id.login_help_text, "field 'loginHelpTextView'", TextView.class);
    target.formView = finder.findRequiredView(source, R.id.form, "field 'formView'");
    target.emailEditText = finder.findRequiredViewAsType(source, R.id.email_edit_text, "field 'emailEditText'", AppCompatEditText.class);
    target.passwordEditText = finder.findRequiredViewAsType(source, R.id.password_edit_text, "field 'passwordEditText'", AppCompatEditText.class);
    View view;
    // The button is looked up as a plain View first, so the same reference can serve both as the
    // typed field and as the click target.
    view = finder.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onLogin'");
    target.loginButton = finder.castView(view, R.id.login_button, "field 'loginButton'", AppCompatButton.class);
    loginButtonClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a double tap triggers onLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLogin();
      }
    });
    target.requestPasswordLabel = finder.findRequiredViewAsType(source, R.id.request_password_label, "field 'requestPasswordLabel'", TextView.class);
    view = finder.findRequiredView(source, R.id.request_password_button, "field 'requestPasswordButton' and method 'onRequestPassword'");
    target.requestPasswordButton = finder.castView(view, R.id.request_password_button, "field 'requestPasswordButton'", AppCompatButton.class);
    requestPasswordButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRequestPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.register_button, "field 'registerButton' and method 'onRegistrationClicked'");
    target.registerButton = finder.castView(view, R.id.register_button, "field 'registerButton'", AppCompatButton.class);
    registerButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRegistrationClicked();
      }
    });
    target.supportTextView = finder.findRequiredViewAsType(source, R.id.support_view, "field 'supportTextView'", TextView.class);
    // The email and password fields, the three buttons and the support text, in that order; each
    // is the same view already bound to its own field above.
    target.inputs = Utils.listOf(
        finder.findRequiredView(source, R.id.email_edit_text, "field 'inputs'"), 
        finder.findRequiredView(source, R.id.password_edit_text, "field 'inputs'"), 
        finder.findRequiredView(source, R.id.login_button, "field 'inputs'"), 
        finder.findRequiredView(source, R.id.request_password_button, "field 'inputs'"), 
        finder.findRequiredView(source, R.id.register_button, "field 'inputs'"), 
        finder.findRequiredView(source, R.id.support_view, "field 'inputs'"));
  }

  /**
   * Throws when called a second time. Fields are nulled first, then each listener is removed from
   * its view, so the views no longer refer back to the activity.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appBanner = null;
    target.gatheringNameTextView = null;
    target.oAuthButtons = null;
    target.separatorView = null;
    target.loginHelpTextView = null;
    target.formView = null;
    target.emailEditText = null;
    target.passwordEditText = null;
    target.loginButton = null;
    target.requestPasswordLabel = null;
    target.requestPasswordButton = null;
    target.registerButton = null;
    target.supportTextView = null;
    target.inputs = null;

    loginButtonClickView.setOnClickListener(null);
    loginButtonClickView = null;
    requestPasswordButtonClickView.setOnClickListener(null);
    requestPasswordButtonClickView = null;
    registerButtonClickView.setOnClickListener(null);
    registerButtonClickView = null;

    this.target = null;
  }
}
