/*
 * Declares the member profile's four fields and starts a MemberProfileLoader for the active
 * gathering and the member id in the arguments. When loading ends, the profile image is shown from
 * the row's image_url column or hidden when there is none. The base ProfileFragment calls these
 * hooks, and the loader receives whatever fieldDescriptors holds, so setupFieldDescriptors must
 * have run before initializeProfileLoader.
 */
package com.zenmebex.android.fragments;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.content.Loader;

import butterknife.BindView;

import com.zenmebex.android.Activity;
import com.zenmebex.android.R;
import com.zenmebex.android.data.loaders.MemberProfileLoader;
import com.zenmebex.android.descriptors.FieldDescriptor;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.widget.WebImageView;

import java.util.Arrays;

/**
 * The identified visitor's member row (argument "member_id"): image, name and email, organization
 * and job title.
 */
public class MemberProfileFragment extends ProfileFragment {

    @BindView(R.id.profile_image)
    WebImageView profileImageView;

    @Override
    void setupFieldDescriptors() {
        // Each descriptor pairs a cursor column with its label string and the container it goes
        // into: name and email go to basic_fields, and organization and job title go to
        // professional_fields.
        fieldDescriptors = Arrays.asList(
                new FieldDescriptor("full_name", R.string.full_name, R.id.basic_fields),
                new FieldDescriptor("email", R.string.email, R.id.basic_fields),
                new FieldDescriptor("organization", R.string.organization, R.id.professional_fields),
                new FieldDescriptor("job_title", R.string.job_title, R.id.professional_fields));
    }

    @Override
    void initializeProfileLoader() {
        // Bundle.getLong gives 0 when the "member_id" argument is absent.
        long memberId = requireArguments().getLong("member_id");
        getLoaderManagerInstance().initLoader(generateLoaderId(), null,
                new MemberProfileLoader((Activity) requireActivity(), (ViewGroup) requireView(), fieldDescriptors, getActiveGathering().getId(), memberId) {
                    @Override
                    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
                        // The superclass fills the fields first. image_url is read only when
                        // hasProfile() is true; otherwise imageUrl stays null and the image is
                        // hidden.
                        super.onLoadFinished(loader, cursor);
                        String imageUrl = hasProfile() ? new CursorHelper(cursor).getString("image_url") : null;
                        // GONE rather than INVISIBLE, so a member without an image leaves no empty
                        // space.
                        profileImageView.setVisibility(imageUrl != null ? View.VISIBLE : View.GONE);
                        if (imageUrl != null) {
                            profileImageView.setImageURL(imageUrl);
                        }
                    }
                });
    }

    @Override
    int getLayout() {
        return R.layout.member_profile_view;
    }
}
