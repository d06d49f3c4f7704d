/*
 * Shows one member of the active gathering. onCreateContent inflates the binding and colors the
 * name. showEntity then maps each cursor column onto its view through showText, showImage and
 * showFields. showFields also takes a label view, so each field group is handled together with its
 * heading. showEntity reads binding, so onCreateContent must run before any row is shown.
 */
package com.zenmebex.android.activities;

import android.net.Uri;

import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.providers.MemberProvider;
import com.zenmebex.android.databinding.MemberViewBinding;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.UI;

/**
 * A member: image, name, job, category terms and the family, involvement, personal and
 * professional fields, each group under its label.
 */
public class MemberActivity extends EntityActivity {

    /**
     * Assigned in onCreateContent and null until then.
     */
    MemberViewBinding binding;

    public MemberActivity() {
        super("members", "member_id", MemberListActivity.class);
    }

    @Override
    void onCreateContent() {
        binding = MemberViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // colors is inherited from EntityActivity. Only the name is given a color here.
        UI.setTextColor(colors, binding.memberName, ColorMap.TextColor.PRIMARY);
    }

    @Override
    Uri getContentUri(long gatheringId, long id) {
        return MemberProvider.getContentUri(gatheringId, id);
    }

    @Override
    void showEntity(CursorHelper member) {
        showImage(binding.memberImage, member.getString("image_url"));
        showText(binding.memberName, member.getString("full_name"));
        showText(binding.memberJobTitle, member.getString("job_title"));
        showText(binding.memberOrganization, member.getString("organization"));
        showText(binding.memberCategoryTerms, member.getString("category_terms"));
        // Each of the four field groups is read from its own column and passed with its own label
        // view.
        showFields(binding.familyFields, binding.familyFieldsLabel, member.getString("family_fields"));
        showFields(binding.involvementFields, binding.involvementFieldsLabel, member.getString("involvement_fields"));
        showFields(binding.personalFields, binding.personalFieldsLabel, member.getString("personal_fields"));
        showFields(binding.professionalFields, binding.professionalFieldsLabel, member.getString("professional_fields"));
    }
}
