/*
 * Gives typed access to the messages_fragment layout, whose top view is itself a ListView. A
 * caller either inflates the layout through an inflate overload, which always ends in bind, or
 * hands an already inflated view straight to bind.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class MessagesFragmentBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  /**
   * Holds the same object as rootView, because the root of this layout is the list itself and no
   * child lookup is needed.
   */
  @NonNull
  public final ListView list;

  private MessagesFragmentBinding(@NonNull ListView rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand just below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.messages_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ListView fails here with a ClassCastException instead of producing a
    // binding.
    ListView list = (ListView) rootView;

    return new MessagesFragmentBinding((ListView) rootView, list);
  }
}
