/*
 * Binds the contact_scan_view layout: a LinearLayout root holding a required BarcodeView from the
 * barcodescanner library under the ID scanner. inflate builds the tree, and bind resolves that
 * view or throws a NullPointerException naming the ID.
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
import com.journeyapps.barcodescanner.BarcodeView;

public final class ContactScanViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's BarcodeView; a view with this ID but of another type fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final BarcodeView scanner;

  private ContactScanViewBinding(@NonNull LinearLayout rootView, @NonNull BarcodeView scanner) {
    this.rootView = rootView;
    this.scanner = scanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactScanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactScanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_scan_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactScanViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scanner;
      BarcodeView scanner = rootView.findViewById(id);
      if (scanner == null) {
        break missingId;
      }

      return new ContactScanViewBinding((LinearLayout) rootView, scanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
