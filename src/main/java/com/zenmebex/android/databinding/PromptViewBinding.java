/*
 * Binds the prompt_view layout: a LinearLayout root holding a prompt label, an editable value
 * field, and OK and Cancel buttons. Callers inflate through either inflate method or pass an
 * existing tree to bind. Every path ends in bind, which resolves the four children in the order
 * cancel, ok, prompt, value and throws on the first one that is absent. No binding object exists
 * unless all four are found.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class PromptViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final EditText value;

  private PromptViewBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button okButton, @NonNull TextView prompt, @NonNull EditText value) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.prompt = prompt;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind works on the layout root. Calling addView
    // afterward gives the same attachment when attachToParent is true.
    View root = inflater.inflate(R.layout.prompt_view, parent, false);
    // A null parent with attachToParent set throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If, for example, ok_button is missing, cancel_button is found,
    // the break follows the ok lookup, and prompt and value are never searched.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = rootView.findViewById(id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.value;
      EditText value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      return new PromptViewBinding((LinearLayout) rootView, cancelButton, okButton, prompt, value);
    }
    // The numeric ID is turned into its resource name so the message identifies which of the four
    // views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
