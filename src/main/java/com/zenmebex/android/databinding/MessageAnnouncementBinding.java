/*
 * Binds the message_announcement layout: a LinearLayout root with subject, body and time
 * TextViews. inflate builds it and optionally attaches it to a parent. bind then finds the three
 * children under the given root and throws a NullPointerException with the first missing view's
 * resource name.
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

public final class MessageAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The body ID is a WebView in the message_view layout, but bind searches only under its own
   * rootView, so here it is fixed as a TextView by this layout alone.
   */
  @NonNull
  public final TextView body;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView time;

  private MessageAnnouncementBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull TextView subject, @NonNull TextView time) {
    this.rootView = rootView;
    this.body = body;
    this.subject = subject;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAnnouncementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Checked in the order body, subject, time, with id reassigned before each lookup so a break
      // reports the exact missing view. For example, a layout with body but no subject reports
      // subject and never looks up time.
      id = R.id.body;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new MessageAnnouncementBinding((LinearLayout) rootView, body, subject, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
