package com.zenmebex.android.activities;

import com.zenmebex.android.R;
import com.zenmebex.android.data.loaders.SimpleCursorAdapterLoader;
import com.zenmebex.android.data.providers.SpeakerProvider;

public class SpeakerListActivity extends PeopleListActivity {

    private static final int[] VIEW_IDS = {R.id.speaker_name, R.id.speaker_kind, R.id.speaker_job_title, R.id.speaker_organization, R.id.speaker_image};

    public SpeakerListActivity() {
        super("speakers", R.layout.speakers_view, SpeakerActivity.class, "speaker_id");
    }

    @Override
    SimpleCursorAdapterLoader createLoader() {
        return createLoader(R.layout.speaker_list_item, SpeakerProvider.getContentUri(getActiveGathering().getId()), false, "full_name COLLATE NOCASE",
                new String[]{"full_name", "kind", "job_title", "organization", "photo_url"}, VIEW_IDS, textColors(VIEW_IDS));
    }
}
