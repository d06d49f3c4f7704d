/*
 * Binds the panel_checkin_view layout: a LinearLayout root with an icon drawn by VectorMasterView,
 * a prompt, a code input field, a header frame, a title and a submit button. Both inflate
 * overloads funnel into bind. bind looks up the six ids in a fixed order and either returns a
 * binding holding all six views or throws with the name of the first id not found. The fields are
 * final and set once, so a binding always refers to the tree it was built from.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.sdsmdg.harjot.vectormaster.VectorMasterView;

public final class PanelCheckinViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VectorMasterView checkinIcon;

  @NonNull
  public final TextView checkinPrompt;

  @NonNull
  public final AppCompatEditText codeTextField;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final TextView panelTitle;

  @NonNull
  public final AppCompatButton submitButton;

  private PanelCheckinViewBinding(@NonNull LinearLayout rootView,
      @NonNull VectorMasterView checkinIcon, @NonNull TextView checkinPrompt,
      @NonNull AppCompatEditText codeTextField, @NonNull FrameLayout header,
      @NonNull TextView panelTitle, @NonNull AppCompatButton submitButton) {
    this.rootView = rootView;
    this.checkinIcon = checkinIcon;
    this.checkinPrompt = checkinPrompt;
    this.codeTextField = codeTextField;
    this.header = header;
    this.panelTitle = panelTitle;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelCheckinViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelCheckinViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // parent. addView then attaches it when asked, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.panel_checkin_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelCheckinViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and each break leaves id at the failing one. For example, if
    // header and submit_button are both absent, only header is named.
    missingId: {
      id = R.id.checkin_icon;
      VectorMasterView checkinIcon = rootView.findViewById(id);
      if (checkinIcon == null) {
        break missingId;
      }

      id = R.id.checkin_prompt;
      TextView checkinPrompt = rootView.findViewById(id);
      if (checkinPrompt == null) {
        break missingId;
      }

      // The view with this id must be an AppCompatEditText or a subclass. Otherwise the assignment
      // from findViewById's generic return throws ClassCastException.
      id = R.id.code_text_field;
      AppCompatEditText codeTextField = rootView.findViewById(id);
      if (codeTextField == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.panel_title;
      TextView panelTitle = rootView.findViewById(id);
      if (panelTitle == null) {
        break missingId;
      }

      id = R.id.submit_button;
      AppCompatButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      return new PanelCheckinViewBinding((LinearLayout) rootView, checkinIcon, checkinPrompt,
          codeTextField, header, panelTitle, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
