package com.zenmebex.android.fragments;

import android.net.Uri;

import com.zenmebex.android.R;
import com.zenmebex.android.activities.MemberActivity;
import com.zenmebex.android.data.providers.MemberProvider;

public class MemberListFragment extends EntityListFragment {

    public MemberListFragment() {
        super(R.layout.member_list_item,
                new String[]{"full_name", "job_title", "organization", "category_terms", "image_url"},
                new int[]{R.id.list_name, R.id.list_job_title, R.id.list_organization, R.id.member_list_category_terms, R.id.member_image},
                "full_name", MemberActivity.class, "member_id");
    }

    @Override
    Uri getContentUri(long gatheringId) {
        return MemberProvider.getContentUri(gatheringId);
    }
}
