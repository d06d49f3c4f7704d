/*
 * Specialises ProfileLoader for one member. It points the loader at that member's row in
 * MemberProvider and maps each field group view to its label view. It also asks for one extra
 * column and picks the section header colours.
 */
package com.zenmebex.android.data.loaders;

import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.zenmebex.android.Activity;
import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.providers.MemberProvider;
import com.zenmebex.android.descriptors.FieldDescriptor;

import java.util.List;

/**
 * Loads one member's row into the groups of member_profile_fields, with the image column.
 */
public class MemberProfileLoader extends ProfileLoader {

    private final long memberId;

    public MemberProfileLoader(Activity activity, ViewGroup container, List<? extends FieldDescriptor> fieldDescriptors, long gatheringId, long memberId) {
        super(activity, container, fieldDescriptors, gatheringId);
        this.memberId = memberId;
    }

    @Override
    Uri contentUri(long gatheringId) {
        // The gatheringId comes from ProfileLoader, and memberId narrows the URI to that member's
        // single row.
        return MemberProvider.getContentUri(gatheringId, memberId);
    }

    @Override
    void populateFieldGroups(SparseArray<Integer> fieldGroups) {
        // Keys are the ids of group container views, and values are the ids of their label views.
        fieldGroups.put(R.id.basic_fields, R.id.basic_fields_label);
        fieldGroups.put(R.id.family_fields, R.id.family_fields_label);
        fieldGroups.put(R.id.involvement_fields, R.id.involvement_fields_label);
        fieldGroups.put(R.id.personal_fields, R.id.personal_fields_label);
        fieldGroups.put(R.id.professional_fields, R.id.professional_fields_label);
        // This group maps to null, so it has no label view.
        fieldGroups.put(R.id.unlabeled_fields, null);
    }

    @Override
    void customizeProjection(List<String> projection) {
        // Added to the column list that ProfileLoader passes in, so the member's image URL is read
        // from the same row as the fields.
        projection.add("image_url");
    }

    @Override
    ColorMap.TextColor sectionHeaderBackgroundColor() {
        return null;
    }

    @Override
    ColorMap.TextColor sectionHeaderTextColor() {
        return ColorMap.TextColor.SECONDARY;
    }
}
