/*
 * Binds the my_credit_list_item row, a LinearLayout holding four TextViews for amount, award time,
 * credit types and event name. The inflate overloads create the row and pass it to bind, which
 * finds every child by id. A binding is returned only when all four children are found; otherwise
 * bind throws an error that names the missing id.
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

public final class MyCreditListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView awardedAt;

  @NonNull
  public final TextView creditTypes;

  @NonNull
  public final TextView eventName;

  private MyCreditListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView awardedAt, @NonNull TextView creditTypes, @NonNull TextView eventName) {
    this.rootView = rootView;
    this.amount = amount;
    this.awardedAt = awardedAt;
    this.creditTypes = creditTypes;
    this.eventName = eventName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCreditListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCreditListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the row proper layout params without attaching it.
    // A manual add follows when attachToParent is true, and that add needs a non-null parent.
    View root = inflater.inflate(R.layout.my_credit_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCreditListItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it still names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this block with id left at its value. For example, if
    // awarded_at is absent, amount is found first, then id becomes R.id.awarded_at, the lookup
    // returns null, and the message below names awarded_at.
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.awarded_at;
      TextView awardedAt = rootView.findViewById(id);
      if (awardedAt == null) {
        break missingId;
      }

      id = R.id.credit_types;
      TextView creditTypes = rootView.findViewById(id);
      if (creditTypes == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = rootView.findViewById(id);
      if (eventName == null) {
        break missingId;
      }

      return new MyCreditListItemBinding((LinearLayout) rootView, amount, awardedAt, creditTypes,
          eventName);
    }
    // This is reached only through a break, so id always refers to a real lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
