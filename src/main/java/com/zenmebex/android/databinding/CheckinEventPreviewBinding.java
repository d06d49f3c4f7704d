/*
 * Binds the checkin_event_preview layout, exposing its root LinearLayout and three TextViews for
 * the event name, location and time. Both inflate overloads inflate the layout, optionally attach
 * it, and pass the root to bind. bind resolves the three children and returns a binding only when
 * all exist.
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

public final class CheckinEventPreviewBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final TextView eventListName;

    @NonNull
    public final TextView eventLocation;

    @NonNull
    public final TextView eventTime;

    private CheckinEventPreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView eventListName, @NonNull TextView eventLocation, @NonNull TextView eventTime) {
        this.rootView = rootView;
        this.eventListName = eventListName;
        this.eventLocation = eventLocation;
        this.eventTime = eventTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckinEventPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form never attaches. The returned root has no parent, and its layout
        // params are not derived from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckinEventPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept out of the inflater call, so parent serves only for layout params.
        // When attachToParent is true the root is added explicitly, and a null parent then fails
        // at addView.
        View root = inflater.inflate(R.layout.checkin_event_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckinEventPreviewBinding bind(@NonNull View rootView) {
        // The three lookups run in order: name, location, time. Each assigns id first, so a break
        // leaves id on the missing view. If event_location is absent, event_time is never searched
        // and the message names event_location.
        int id;
        missingId: {
            id = R.id.event_list_name;
            TextView eventListName = rootView.findViewById(id);
            if (eventListName == null) {
                break missingId;
            }

            id = R.id.event_location;
            TextView eventLocation = rootView.findViewById(id);
            if (eventLocation == null) {
                break missingId;
            }

            id = R.id.event_time;
            TextView eventTime = rootView.findViewById(id);
            if (eventTime == null) {
                break missingId;
            }

            // The three TextViews are passed in constructor order, all of one type. Reordering
            // them would still compile but would show, for example, the time in the location
            // field.
            return new CheckinEventPreviewBinding((LinearLayout) rootView, eventListName,
                    eventLocation, eventTime);
        }
        // Reached only through a break, so id holds a real layout ID and the message carries its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
