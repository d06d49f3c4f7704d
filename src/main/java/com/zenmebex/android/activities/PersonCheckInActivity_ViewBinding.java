/*
 * Binds the barcode scanner and the event preview layout of the check-in screen by id at
 * construction, and clears both in unbind. A second unbind throws because the target has already
 * been released.
 */
package com.zenmebex.android.activities;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenmebex.android.R;
import com.journeyapps.barcodescanner.BarcodeView;

public class PersonCheckInActivity_ViewBinding<T extends PersonCheckInActivity> implements Unbinder {
  protected T target;

  public PersonCheckInActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup checks that the view is a BarcodeView, so the layout must use that exact scanner
    // class under this id.
    target.scanner = finder.findRequiredViewAsType(source, R.id.scanner, "field 'scanner'", BarcodeView.class);
    target.eventView = finder.findRequiredViewAsType(source, R.id.event_view, "field 'eventView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scanner = null;
    target.eventView = null;

    this.target = null;
  }
}
