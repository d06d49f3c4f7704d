package com.zenmebex.android.fragments;

import android.net.Uri;

import com.zenmebex.android.R;
import com.zenmebex.android.activities.SpeakerActivity;
import com.zenmebex.android.data.providers.SpeakerProvider;

public class SpeakerListFragment extends EntityListFragment {

    public SpeakerListFragment() {
        super(R.layout.speaker_list_item,
                new String[]{"full_name", "kind", "job_title", "organization", "photo_url"},
                new int[]{R.id.speaker_name, R.id.speaker_kind, R.id.speaker_job_title, R.id.speaker_organization, R.id.speaker_image},
                "full_name", SpeakerActivity.class, "speaker_id");
    }

    @Override
    Uri getContentUri(long gatheringId) {
        return SpeakerProvider.getContentUri(gatheringId);
    }
}
