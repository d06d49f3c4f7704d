/*
 * Wraps the gathering_unlock_view layout. Its LinearLayout root holds a form container, a name
 * label, help and login text, an AppCompatEditText field and two AppCompatButton views. inflate
 * creates the layout and hands its root to bind. bind searches for all seven children by ID in
 * order, building the instance only if every one is found; otherwise the exception names the first
 * absent ID.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class GatheringUnlockViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton codeSubmitButton;

  /**
   * Held as its own field, but bind finds the other views by searching from rootView, not through
   * this container.
   */
  @NonNull
  public final LinearLayout form;

  @NonNull
  public final TextView gatheringName;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final TextView loginText;

  /**
   * The view under unlock_field must be an AppCompatEditText or a subclass. Otherwise the
   * assignment from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText unlockField;

  private GatheringUnlockViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton codeSubmitButton, @NonNull LinearLayout form,
      @NonNull TextView gatheringName, @NonNull TextView helpText,
      @NonNull AppCompatButton loginButton, @NonNull TextView loginText,
      @NonNull AppCompatEditText unlockField) {
    this.rootView = rootView;
    this.codeSubmitButton = codeSubmitButton;
    this.form = form;
    this.gatheringName = gatheringName;
    this.helpText = helpText;
    this.loginButton = loginButton;
    this.loginText = loginText;
    this.unlockField = unlockField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatheringUnlockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatheringUnlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's root and not parent. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.gathering_unlock_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatheringUnlockViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Example: if code_submit_button through login_text are all found but unlock_field is not, id
    // ends as R.id.unlock_field and that name goes into the message.
    missingId: {
      id = R.id.code_submit_button;
      AppCompatButton codeSubmitButton = rootView.findViewById(id);
      if (codeSubmitButton == null) {
        break missingId;
      }

      id = R.id.form;
      LinearLayout form = rootView.findViewById(id);
      if (form == null) {
        break missingId;
      }

      id = R.id.gathering_name;
      TextView gatheringName = rootView.findViewById(id);
      if (gatheringName == null) {
        break missingId;
      }

      id = R.id.help_text;
      TextView helpText = rootView.findViewById(id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.login_button;
      AppCompatButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_text;
      TextView loginText = rootView.findViewById(id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.unlock_field;
      AppCompatEditText unlockField = rootView.findViewById(id);
      if (unlockField == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new GatheringUnlockViewBinding((LinearLayout) rootView, codeSubmitButton, form,
          gatheringName, helpText, loginButton, loginText, unlockField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
