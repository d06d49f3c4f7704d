/*
 * Shows one attendee's profile from a loader built on the active gathering and the attendee_id
 * argument. The inherited ProfileFragment first calls setupFieldDescriptors, whose four text
 * fields the loader binds. When the load finishes, the photo, the custom fields and the biography
 * are filled from the same cursor, or hidden when there is no profile.
 */
package com.zenmebex.android.fragments;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.loader.content.Loader;

import butterknife.BindView;

import com.zenmebex.android.Activity;
import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.BasicFeature;
import com.zenmebex.android.data.loaders.AttendeeProfileLoader;
import com.zenmebex.android.descriptors.FieldDescriptor;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.WebViews;
import com.zenmebex.android.widget.CustomFieldsView;
import com.zenmebex.android.widget.WebImageView;

import java.util.Arrays;

/**
 * The identified visitor's attendee row (argument "attendee_id"): photo, name, organization, job
 * title, email, the attendees feature's custom fields and the biography.
 */
public class AttendeeProfileFragment extends ProfileFragment {

    /**
     * Hidden in showPhotoFieldsAndBiography when the row has no photo_url.
     */
    @BindView(R.id.profile_image)
    WebImageView profileImageView;

    @BindView(R.id.custom_fields)
    CustomFieldsView customFieldsView;

    /**
     * Shown only when the row has a biography; its content is set through WebViews by view id, not
     * through this reference.
     */
    @BindView(R.id.html_biography)
    WebView htmlBiographyWebView;

    @Override
    void setupFieldDescriptors() {
        // All four descriptors go into the same unlabeled_fields group, in this order. Each adds
        // no view when its column is empty, unless showEmpty is set.
        fieldDescriptors = Arrays.asList(
                new FieldDescriptor("full_name", R.string.full_name, R.id.unlabeled_fields),
                new FieldDescriptor("organization", R.string.organization, R.id.unlabeled_fields),
                new FieldDescriptor("job_title", R.string.job_title, R.id.unlabeled_fields),
                new FieldDescriptor("email", R.string.email, R.id.unlabeled_fields));
    }

    @Override
    void initializeProfileLoader() {
        Activity activity = (Activity) requireActivity();
        // requireArguments throws when no arguments were set; a missing attendee_id key reads as
        // 0.
        long attendeeId = requireArguments().getLong("attendee_id");
        getLoaderManagerInstance().initLoader(generateLoaderId(), null,
                new AttendeeProfileLoader(activity, (ViewGroup) requireView(), fieldDescriptors, getActiveGathering().getId(), attendeeId) {
                    @Override
                    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
                        // The inherited handling runs first, and hasProfile is read only after it.
                        super.onLoadFinished(loader, cursor);
                        // A null CursorHelper stands for "no profile", so every part below then
                        // hides or gets null values.
                        showPhotoFieldsAndBiography(activity, hasProfile() ? new CursorHelper(cursor) : null);
                    }
                });
    }

    private void showPhotoFieldsAndBiography(Activity activity, CursorHelper profile) {
        String photoUrl = profile != null ? profile.getString("photo_url") : null;
        profileImageView.setVisibility(photoUrl != null ? View.VISIBLE : View.GONE);
        if (photoUrl != null) {
            profileImageView.setImageURL(photoUrl);
        }

        // Custom field definitions come from the attendees feature; when that feature is absent,
        // null is passed, and the values are still read from the row's custom_fields JSON.
        BasicFeature attendees = (BasicFeature) activity.getFeatures().get("attendees");
        customFieldsView.setCustomFields(attendees != null ? attendees.getCustomFields() : null, getGatheringDesign().getColors());
        customFieldsView.setValuesFromJSON(profile != null ? profile.getString("custom_fields") : null);

        String biography = profile != null ? profile.getString("biography") : null;
        htmlBiographyWebView.setVisibility(biography != null ? View.VISIBLE : View.GONE);
        if (biography != null) {
            // Loads the HTML into the view with id html_biography.
            WebViews.displayFragment(activity, R.id.html_biography, biography);
        }
    }

    @Override
    int getLayout() {
        return R.layout.attendee_profile_view;
    }
}
