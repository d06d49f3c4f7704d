/*
 * Binds the oauth_provider_button layout, whose root is a single Button. oauthButton and getRoot
 * are the same object, so bind does no child lookup and validates nothing beyond a null check and
 * a cast.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class OauthProviderButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button oauthButton;

  private OauthProviderButtonBinding(@NonNull Button rootView, @NonNull Button oauthButton) {
    this.rootView = rootView;
    this.oauthButton = oauthButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static OauthProviderButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OauthProviderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this step. Adding to it is done separately below, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.oauth_provider_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OauthProviderButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated or supplied root is not a Button.
    Button oauthButton = (Button) rootView;

    return new OauthProviderButtonBinding((Button) rootView, oauthButton);
  }
}
