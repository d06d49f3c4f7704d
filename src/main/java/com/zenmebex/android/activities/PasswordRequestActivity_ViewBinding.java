/*
 * Looks up the message text, the email field and the send button of the password request screen by
 * id at construction, failing fast if one is missing. unbind sets all three fields to null and
 * drops the target, so the next unbind throws.
 */
package com.zenmebex.android.activities;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenmebex.android.R;

public class PasswordRequestActivity_ViewBinding<T extends PasswordRequestActivity> implements Unbinder {
  protected T target;

  public PasswordRequestActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // This field is bound from the generic id textview, so renaming that id in the layout breaks
    // the lookup at bind time.
    target.messageView = finder.findRequiredViewAsType(source, R.id.textview, "field 'messageView'", TextView.class);
    target.emailEditText = finder.findRequiredViewAsType(source, R.id.email_edit_text, "field 'emailEditText'", AppCompatEditText.class);
    target.sendPasswordButton = finder.findRequiredViewAsType(source, R.id.send_password_button, "field 'sendPasswordButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageView = null;
    target.emailEditText = null;
    target.sendPasswordButton = null;

    this.target = null;
  }
}
