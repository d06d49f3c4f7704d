/*
 * Supplies the attendee-specific answers ProfileLoader asks for: the content URI of one attendee,
 * the view groups with their label ids, extra columns and header colors. The attendee id is fixed
 * at construction, so each instance loads exactly one profile.
 */
package com.zenmebex.android.data.loaders;

import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.zenmebex.android.Activity;
import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.providers.AttendeeProvider;
import com.zenmebex.android.descriptors.FieldDescriptor;

import java.util.List;

/**
 * Loads one attendee's row into the groups of attendee_profile_fields, with the photo, custom
 * fields and biography columns that the profile shows besides the descriptors.
 */
public class AttendeeProfileLoader extends ProfileLoader {

    /**
     * Combined with the gathering id passed to contentUri to address a single attendee row.
     */
    private final long attendeeId;

    public AttendeeProfileLoader(Activity activity, ViewGroup container, List<? extends FieldDescriptor> fieldDescriptors, long gatheringId, long attendeeId) {
        super(activity, container, fieldDescriptors, gatheringId);
        this.attendeeId = attendeeId;
    }

    @Override
    Uri contentUri(long gatheringId) {
        return AttendeeProvider.getContentUri(gatheringId, attendeeId);
    }

    @Override
    void populateFieldGroups(SparseArray<Integer> fieldGroups) {
        // The image group maps to null, so it has no label view id, unlike the setting and
        // unlabeled groups.
        fieldGroups.put(R.id.image_fields, null);
        fieldGroups.put(R.id.setting_fields, R.id.setting_fields_label);
        fieldGroups.put(R.id.unlabeled_fields, R.id.unlabeled_fields_label);
    }

    @Override
    void customizeProjection(List<String> projection) {
        // These columns are added beyond the descriptor fields, so the photo, custom fields and
        // biography come back in the same row.
        projection.add("photo_url");
        projection.add("custom_fields");
        projection.add("biography");
    }

    @Override
    ColorMap.TextColor sectionHeaderBackgroundColor() {
        // Null means no design color is chosen for the header background; only the header text is
        // colored, with the secondary text color.
        return null;
    }

    @Override
    ColorMap.TextColor sectionHeaderTextColor() {
        return ColorMap.TextColor.SECONDARY;
    }
}
