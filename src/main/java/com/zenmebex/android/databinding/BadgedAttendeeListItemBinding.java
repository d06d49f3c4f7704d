/*
 * Gives typed access to every view of the badged_attendee_list_item layout: the attendee photo,
 * name, job title and organization texts, a grid of badges, and a progress area made of a
 * container, two progress bars and a text. Callers either inflate a fresh layout or bind an
 * existing root, and both paths end in bind. bind looks up all nine children in a fixed order and
 * builds the binding only when each one is present. Because every field is final and set in the
 * constructor, a binding obtained from these methods never holds a null child.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.ExpandableHeightGridView;
import com.zenmebex.android.widget.WebImageView;

public final class BadgedAttendeeListItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final ExpandableHeightGridView attendeeBadges;

    @NonNull
    public final WebImageView attendeeListImage;

    @NonNull
    public final TextView attendeeListJobTitle;

    @NonNull
    public final TextView attendeeListName;

    @NonNull
    public final TextView attendeeListOrganization;

    /**
     * Both this bar and badgeProgressCompat are required. A layout that drops either one makes
     * bind throw, even if callers only ever show one of them.
     */
    @NonNull
    public final ProgressBar badgeProgress;

    @NonNull
    public final ProgressBar badgeProgressCompat;

    @NonNull
    public final RelativeLayout badgeProgressContainer;

    @NonNull
    public final TextView badgeProgressText;

    private BadgedAttendeeListItemBinding(@NonNull LinearLayout rootView, @NonNull ExpandableHeightGridView attendeeBadges, @NonNull WebImageView attendeeListImage, @NonNull TextView attendeeListJobTitle, @NonNull TextView attendeeListName, @NonNull TextView attendeeListOrganization, @NonNull ProgressBar badgeProgress, @NonNull ProgressBar badgeProgressCompat, @NonNull RelativeLayout badgeProgressContainer, @NonNull TextView badgeProgressText) {
        this.rootView = rootView;
        this.attendeeBadges = attendeeBadges;
        this.attendeeListImage = attendeeListImage;
        this.attendeeListJobTitle = attendeeListJobTitle;
        this.attendeeListName = attendeeListName;
        this.attendeeListOrganization = attendeeListOrganization;
        this.badgeProgress = badgeProgress;
        this.badgeProgressCompat = badgeProgressCompat;
        this.badgeProgressContainer = badgeProgressContainer;
        this.badgeProgressText = badgeProgressText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BadgedAttendeeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it
     * directly after inflation.
     */
    @NonNull
    public static BadgedAttendeeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed here so the inflater only uses parent for layout params. This keeps
        // attaching under the explicit check below and lets bind always receive the inflated root
        // itself.
        View root = inflater.inflate(R.layout.badged_attendee_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BadgedAttendeeListItemBinding bind(@NonNull View rootView) {
        int id;
        // The nine lookups run in a fixed order, and the first null breaks out with id still set
        // to that view's ID. Views later in the list are not searched at all. If both
        // attendee_list_name and badge_progress were absent, only attendee_list_name would appear
        // in the message.
        missingId: {
            id = R.id.attendee_badges;
            // Each lookup assumes the layout declares that exact widget type under the ID. A
            // different type throws ClassCastException here rather than the missing-view
            // exception.
            ExpandableHeightGridView attendeeBadges = rootView.findViewById(id);
            if (attendeeBadges == null) {
                break missingId;
            }

            id = R.id.attendee_list_image;
            WebImageView attendeeListImage = rootView.findViewById(id);
            if (attendeeListImage == null) {
                break missingId;
            }

            id = R.id.attendee_list_job_title;
            TextView attendeeListJobTitle = rootView.findViewById(id);
            if (attendeeListJobTitle == null) {
                break missingId;
            }

            id = R.id.attendee_list_name;
            TextView attendeeListName = rootView.findViewById(id);
            if (attendeeListName == null) {
                break missingId;
            }

            id = R.id.attendee_list_organization;
            TextView attendeeListOrganization = rootView.findViewById(id);
            if (attendeeListOrganization == null) {
                break missingId;
            }

            id = R.id.badge_progress;
            ProgressBar badgeProgress = rootView.findViewById(id);
            if (badgeProgress == null) {
                break missingId;
            }

            id = R.id.badge_progress_compat;
            ProgressBar badgeProgressCompat = rootView.findViewById(id);
            if (badgeProgressCompat == null) {
                break missingId;
            }

            id = R.id.badge_progress_container;
            RelativeLayout badgeProgressContainer = rootView.findViewById(id);
            if (badgeProgressContainer == null) {
                break missingId;
            }

            id = R.id.badge_progress_text;
            TextView badgeProgressText = rootView.findViewById(id);
            if (badgeProgressText == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order. Swapping two of the same
            // type, such as the two ProgressBars or the four TextViews, would compile but connect
            // fields to the wrong views.
            return new BadgedAttendeeListItemBinding((LinearLayout) rootView, attendeeBadges,
                    attendeeListImage, attendeeListJobTitle, attendeeListName, attendeeListOrganization,
                    badgeProgress, badgeProgressCompat, badgeProgressContainer, badgeProgressText);
        }
        // This line is reached only through a break, so id is always one of the IDs tried above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
