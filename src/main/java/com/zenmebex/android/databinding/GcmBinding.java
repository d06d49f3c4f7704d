/*
 * Wraps the gcm layout, a ScrollView holding two Button views and a TextView display. inflate
 * builds the layout and passes the root to bind. bind finds clear, display and send in that order
 * and throws on the first missing one; otherwise callers reach all three through public final
 * fields.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class GcmBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button clear;

  @NonNull
  public final TextView display;

  @NonNull
  public final Button send;

  private GcmBinding(@NonNull ScrollView rootView, @NonNull Button clear,
      @NonNull TextView display, @NonNull Button send) {
    this.rootView = rootView;
    this.clear = clear;
    this.display = display;
    this.send = send;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GcmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GcmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout parameters; attaching happens afterward and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.gcm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GcmBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Example: if clear is found but display is missing, send is never looked up and the error
    // names display.
    missingId: {
      id = R.id.clear;
      Button clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.display;
      TextView display = rootView.findViewById(id);
      if (display == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException when bind is given a root of another type.
      return new GcmBinding((ScrollView) rootView, clear, display, send);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
