/*
 * Holds typed references to the views of the section_header layout: a LinearLayout root, a divider
 * view and a header TextView. Callers either inflate the layout through one of the inflate methods
 * or wrap an already inflated view with bind. Both routes end in bind, which looks up each child
 * by id and builds the instance through the private constructor, so every field is set once and is
 * never null afterwards.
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

public final class SectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View sectionDivider;

  @NonNull
  public final TextView sectionHeader;

  private SectionHeaderBinding(@NonNull LinearLayout rootView, @NonNull View sectionDivider,
      @NonNull TextView sectionHeader) {
    this.rootView = rootView;
    this.sectionDivider = sectionDivider;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is
    // always left false here and done by hand below; if attachToParent is true while parent is
    // null, the addView call throws.
    View root = inflater.inflate(R.layout.section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break out of this block leaves id
    // naming the first view that was not found; a layout lacking section_divider fails there and
    // section_header is never looked up.
    missingId: {
      id = R.id.section_divider;
      View sectionDivider = rootView.findViewById(id);
      if (sectionDivider == null) {
        break missingId;
      }

      id = R.id.section_header;
      TextView sectionHeader = rootView.findViewById(id);
      if (sectionHeader == null) {
        break missingId;
      }

      return new SectionHeaderBinding((LinearLayout) rootView, sectionDivider, sectionHeader);
    }
    // Reached only through a break; the resource name of the failing id is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
