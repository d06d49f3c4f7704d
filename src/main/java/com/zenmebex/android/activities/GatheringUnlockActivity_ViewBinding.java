/*
 * Wires the unlock screen's five views into the activity's fields when constructed, and clears
 * them again in unbind. The constructor looks each view up by resource id through the Finder, so
 * the layout must already be inflated on the source. Call unbind at most once.
 */
package com.zenmebex.android.activities;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenmebex.android.R;

public class GatheringUnlockActivity_ViewBinding<T extends GatheringUnlockActivity> implements Unbinder {
  protected T target;

  public GatheringUnlockActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.gatheringNameTextView = finder.findRequiredViewAsType(source, R.id.gathering_name, "field 'gatheringNameTextView'", TextView.class);
    target.helpTextView = finder.findRequiredViewAsType(source, R.id.help_text, "field 'helpTextView'", TextView.class);
    target.unlockField = finder.findRequiredViewAsType(source, R.id.unlock_field, "field 'unlockField'", AppCompatEditText.class);
    target.codeSubmitButton = finder.findRequiredViewAsType(source, R.id.code_submit_button, "field 'codeSubmitButton'", AppCompatButton.class);
    target.loginButton = finder.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gatheringNameTextView = null;
    target.helpTextView = null;
    target.unlockField = null;
    target.codeSubmitButton = null;
    target.loginButton = null;

    this.target = null;
  }
}
