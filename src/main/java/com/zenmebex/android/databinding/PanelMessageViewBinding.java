/*
 * Binds the panel_message_view layout: a LinearLayout root holding author, date and subject text,
 * a bottom row, a header frame and a WebImageView header icon. inflate creates the tree and passes
 * it to bind. bind checks six ids in order and throws with the resource name of the first one
 * missing. The root is exposed twice, through getRoot and through the public root field, and both
 * come from the same cast.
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
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.WebImageView;

public final class PanelMessageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final LinearLayout bottomrow;

  @NonNull
  public final TextView date;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final WebImageView headericon;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView subject;

  private PanelMessageViewBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
      @NonNull LinearLayout bottomrow, @NonNull TextView date, @NonNull FrameLayout header,
      @NonNull WebImageView headericon, @NonNull LinearLayout root, @NonNull TextView subject) {
    this.rootView = rootView;
    this.author = author;
    this.bottomrow = bottomrow;
    this.date = date;
    this.header = header;
    this.headericon = headericon;
    this.root = root;
    this.subject = subject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching, when requested, is the addView call that
    // follows, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.panel_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelMessageViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // id always holds the last id tried, so a break lands on the throw with the failing view's id.
    missingId: {
      id = R.id.author;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.bottomrow;
      LinearLayout bottomrow = rootView.findViewById(id);
      if (bottomrow == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headericon;
      WebImageView headericon = rootView.findViewById(id);
      if (headericon == null) {
        break missingId;
      }

      // root is the root view itself rather than a lookup, so id is left unchanged and no
      // missing-view check applies. A root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      // subject is checked last, after root is taken, so if only subject is missing the message
      // names subject.
      id = R.id.subject;
      TextView subject = rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      return new PanelMessageViewBinding((LinearLayout) rootView, author, bottomrow, date, header,
          headericon, root, subject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
