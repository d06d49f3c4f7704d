/*
 * Wraps the speaker_events_fragment layout, whose root StaticHeaderListView is itself the exposed
 * list, so bind makes no id lookups and stores one view in both fields. The inflate overloads
 * inflate without attaching, add the view to the parent when asked, and call bind.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.StaticHeaderListView;

public final class SpeakerEventsFragmentBinding implements ViewBinding {
  @NonNull
  private final StaticHeaderListView rootView;

  @NonNull
  public final StaticHeaderListView list;

  private SpeakerEventsFragmentBinding(@NonNull StaticHeaderListView rootView,
      @NonNull StaticHeaderListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public StaticHeaderListView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakerEventsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeakerEventsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.speaker_events_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeakerEventsFragmentBinding bind(@NonNull View rootView) {
    // The only check in bind; without it a null root would pass the casts below and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // list and rootView are the same object; a root that is not a StaticHeaderListView throws
    // ClassCastException here.
    StaticHeaderListView list = (StaticHeaderListView) rootView;

    return new SpeakerEventsFragmentBinding((StaticHeaderListView) rootView, list);
  }
}
