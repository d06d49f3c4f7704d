/*
 * Wraps the sliding_notes layout, whose LinearLayout root is itself the exposed notesView, so bind
 * makes no id lookups. The inflate overloads inflate without attaching, add the view to the parent
 * when asked, and call bind.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class SlidingNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout notesView;

  private SlidingNotesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout notesView) {
    this.rootView = rootView;
    this.notesView = notesView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sliding_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingNotesBinding bind(@NonNull View rootView) {
    // With no lookups, this is the only null check; without it a null root would pass the cast
    // below and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // notesView and rootView are the same object; a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout notesView = (LinearLayout) rootView;

    return new SlidingNotesBinding((LinearLayout) rootView, notesView);
  }
}
