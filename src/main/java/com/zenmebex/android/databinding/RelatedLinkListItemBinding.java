/*
 * Binds one related_link_list_item row, a LinearLayout root with a single TextView under the
 * link_name ID. inflate inflates the row and calls bind, and bind can also take a recycled or
 * existing row view. bind throws NullPointerException naming link_name if the text view is
 * missing, and ClassCastException if the root is not a LinearLayout.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;

public final class RelatedLinkListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView linkName;

  private RelatedLinkListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView linkName) {
    this.rootView = rootView;
    this.linkName = linkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedLinkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedLinkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params for that parent, and
    // the returned view is the row itself.
    View root = inflater.inflate(R.layout.related_link_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedLinkListItemBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here can only mean link_name was not found.
    missingId: {
      id = R.id.link_name;
      TextView linkName = rootView.findViewById(id);
      if (linkName == null) {
        break missingId;
      }

      return new RelatedLinkListItemBinding((LinearLayout) rootView, linkName);
    }
    // The resource name of the ID goes into the message, so the failure names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
