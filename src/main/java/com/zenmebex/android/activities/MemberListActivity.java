/*
 * Lists the active gathering's members sorted by full name, ignoring case, with job title,
 * organization, category terms and image. The screen and the row taps come from
 * PeopleListActivity, which is given MemberActivity and the member_id key.
 */
package com.zenmebex.android.activities;

import com.zenmebex.android.R;
import com.zenmebex.android.data.loaders.SimpleCursorAdapterLoader;
import com.zenmebex.android.data.providers.MemberProvider;

public class MemberListActivity extends PeopleListActivity {

    /**
     * Serves as both the bound view ids and the input to textColors. Its order must match the
     * column array in createLoader.
     */
    private static final int[] VIEW_IDS = {R.id.list_name, R.id.list_job_title, R.id.list_organization, R.id.member_list_category_terms, R.id.member_image};

    public MemberListActivity() {
        super("members", R.layout.members_view, MemberActivity.class, "member_id");
    }

    @Override
    SimpleCursorAdapterLoader createLoader() {
        return createLoader(R.layout.member_list_item, MemberProvider.getContentUri(getActiveGathering().getId()), false, "full_name COLLATE NOCASE",
                new String[]{"full_name", "job_title", "organization", "category_terms", "image_url"}, VIEW_IDS, textColors(VIEW_IDS));
    }
}
