/*
 * Wraps one inflated badge_list_item layout so callers get its root LinearLayout and its name
 * text, description text and WebImageView as typed fields instead of repeated findViewById
 * lookups. Both inflate overloads lead into bind. bind resolves every child once and either
 * returns a fully populated instance or throws, so a caller never holds a half-filled binding.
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
import com.zenmebex.android.widget.WebImageView;

public final class BadgeListItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final TextView badgeDescription;

    @NonNull
    public final WebImageView badgeImage;

    @NonNull
    public final TextView badgeName;

    private BadgeListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView badgeDescription, @NonNull WebImageView badgeImage, @NonNull TextView badgeName) {
        this.rootView = rootView;
        this.badgeDescription = badgeDescription;
        this.badgeImage = badgeImage;
        this.badgeName = badgeName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BadgeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the new root gets no layout params from any container,
        // and the caller must add it to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BadgeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that fit it. Attaching
        // is always done separately below, so passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.badge_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BadgeListItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching. When a break leaves the labelled
        // block, id therefore holds the first view that was not found, and the exception message
        // names that resource. For example, a missing badge_image skips the badge_name lookup and
        // reports badge_image.
        missingId: {
            id = R.id.badge_description;
            TextView badgeDescription = rootView.findViewById(id);
            if (badgeDescription == null) {
                break missingId;
            }

            id = R.id.badge_image;
            WebImageView badgeImage = rootView.findViewById(id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.badge_name;
            TextView badgeName = rootView.findViewById(id);
            if (badgeName == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is not a LinearLayout. The
            // children were found with findViewById, which also searches the root itself, so they
            // are all inside this view tree.
            return new BadgeListItemBinding((LinearLayout) rootView, badgeDescription, badgeImage,
                    badgeName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
