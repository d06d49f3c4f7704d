/*
 * Binds the activity_person_check_in layout: a LinearLayout root with a barcode scanner view and
 * an event preview that has its own binding. The event_view child is passed to
 * CheckinEventPreviewBinding, so binding this layout also builds the preview's binding.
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

public final class ActivityPersonCheckInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckinEventPreviewBinding eventView;

  @NonNull
  public final BarcodeView scanner;

  private ActivityPersonCheckInBinding(@NonNull LinearLayout rootView,
      @NonNull CheckinEventPreviewBinding eventView, @NonNull BarcodeView scanner) {
    this.rootView = rootView;
    this.eventView = eventView;
    this.scanner = scanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when attachToParent is true, so the returned binding's
    // root is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_person_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonCheckInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.event_view;
      // Looked up as a plain View because it is handed on to the nested binding rather than
      // stored.
      View eventView = rootView.findViewById(id);
      if (eventView == null) {
        break missingId;
      }
      // The nested binding is made before the scanner lookup, so anything it throws ends this
      // method ahead of the scanner check.
      CheckinEventPreviewBinding binding_eventView = CheckinEventPreviewBinding.bind(eventView);

      id = R.id.scanner;
      BarcodeView scanner = rootView.findViewById(id);
      if (scanner == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw event view; the root must be a LinearLayout or the
      // cast throws.
      return new ActivityPersonCheckInBinding((LinearLayout) rootView, binding_eventView, scanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
