/*
 * Binds the qr_view layout: a RelativeLayout root holding a QR image view, a progress bar, a help
 * text and a failure text. inflate builds the tree and passes it to bind. bind looks the four
 * children up by ID, stopping and throwing on the first one it cannot find, and only then
 * constructs the binding. The fields are final and set once, so a binding keeps pointing at the
 * views of the tree it was created from.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class QrViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView failureTextView;

  @NonNull
  public final TextView qrHelpTextView;

  @NonNull
  public final ImageView qrImageView;

  @NonNull
  public final ProgressBar qrProgressBar;

  /**
   * Private and called only from bind after all four lookups succeed, so no argument can be null.
   */
  private QrViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView failureTextView,
      @NonNull TextView qrHelpTextView, @NonNull ImageView qrImageView,
      @NonNull ProgressBar qrProgressBar) {
    this.rootView = rootView;
    this.failureTextView = failureTextView;
    this.qrHelpTextView = qrHelpTextView;
    this.qrImageView = qrImageView;
    this.qrProgressBar = qrProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.qr_view, parent, false);
    // Attaching is optional and requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order failure text, help text, image, progress bar. A break leaves id
    // at the first view not found, and later lookups are skipped.
    missingId: {
      id = R.id.failure_text_view;
      TextView failureTextView = rootView.findViewById(id);
      if (failureTextView == null) {
        break missingId;
      }

      id = R.id.qr_help_text_view;
      TextView qrHelpTextView = rootView.findViewById(id);
      if (qrHelpTextView == null) {
        break missingId;
      }

      id = R.id.qr_image_view;
      ImageView qrImageView = rootView.findViewById(id);
      if (qrImageView == null) {
        break missingId;
      }

      id = R.id.qr_progress_bar;
      ProgressBar qrProgressBar = rootView.findViewById(id);
      if (qrProgressBar == null) {
        break missingId;
      }

      return new QrViewBinding((RelativeLayout) rootView, failureTextView, qrHelpTextView,
          qrImageView, qrProgressBar);
    }
    // Builds the message from the resource name of the failing ID, for example the qr_progress_bar
    // entry when only the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
