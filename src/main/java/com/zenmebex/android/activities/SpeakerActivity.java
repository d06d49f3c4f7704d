package com.zenmebex.android.activities;

import android.net.Uri;

import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.providers.SpeakerProvider;
import com.zenmebex.android.databinding.SpeakerViewBinding;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.UI;

/**
 * A speaker: photo, name, kind, job, fields, biography and the speaker's photos.
 */
public class SpeakerActivity extends EntityActivity {

    SpeakerViewBinding binding;

    public SpeakerActivity() {
        super("speakers", "speaker_id", SpeakerListActivity.class);
    }

    @Override
    void onCreateContent() {
        binding = SpeakerViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UI.setTextColor(colors, binding.speakerName, ColorMap.TextColor.PRIMARY);
        showSocialList("speakers");
    }

    @Override
    Uri getContentUri(long gatheringId, long id) {
        return SpeakerProvider.getContentUri(gatheringId, id);
    }

    @Override
    void showEntity(CursorHelper speaker) {
        showImage(binding.speakerImage, speaker.getString("photo_url"));
        showText(binding.speakerName, speaker.getString("full_name"));
        showText(binding.speakerKind, speaker.getString("kind"));
        showText(binding.speakerJobTitle, speaker.getString("job_title"));
        showText(binding.speakerOrganization, speaker.getString("organization"));
        showFields(binding.speakerFields, null, speaker.getString("fields"));
        showHtml(binding.speakerBio, speaker.getString("biography"));
    }
}
