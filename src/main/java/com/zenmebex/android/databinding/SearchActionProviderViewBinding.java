/*
 * Binds the search_action_provider_view layout, a RelativeLayout root containing an
 * AppCompatEditText with the search_field ID. inflate inflates and binds in one call, while bind
 * alone suits a tree that already exists. A missing search field makes bind throw
 * NullPointerException naming the ID, and a root of another type throws ClassCastException at the
 * cast in the return.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class SearchActionProviderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText searchField;

  private SearchActionProviderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText searchField) {
    this.rootView = rootView;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActionProviderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActionProviderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the search layout root itself is bound; parent, if given, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.search_action_provider_view, parent, false);
    // Requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActionProviderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_field;
      AppCompatEditText searchField = rootView.findViewById(id);
      if (searchField == null) {
        break missingId;
      }

      return new SearchActionProviderViewBinding((RelativeLayout) rootView, searchField);
    }
    // Only search_field can reach this point, and its resource name is placed in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
