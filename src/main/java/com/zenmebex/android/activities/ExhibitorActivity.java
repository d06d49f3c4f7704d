package com.zenmebex.android.activities;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.loaders.CommentListLoader;
import com.zenmebex.android.data.providers.AttendeeProvider;
import com.zenmebex.android.data.providers.ExhibitorProvider;
import com.zenmebex.android.data.providers.ExhibitorVideoProvider;
import com.zenmebex.android.databinding.ExhibitorViewBinding;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.UI;

/**
 * An exhibitor: header image, name, sponsor level, location, category terms, description, fields,
 * links, videos and attendees, with a button for each of its website, email and phone.
 */
public class ExhibitorActivity extends EntityActivity {

    ExhibitorViewBinding binding;

    public ExhibitorActivity() {
        super("exhibitors", "exhibitor_id", ExhibitorListActivity.class);
    }

    @Override
    void onCreateContent() {
        binding = ExhibitorViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UI.setTextColor(colors, binding.exhibitorName, ColorMap.TextColor.PRIMARY);
        long gatheringId = getActiveGathering().getId();
        String[] exhibitorId = {String.valueOf(getEntityId())};
        showLinks(binding.linkList, "exhibitor");
        CommentListLoader comments = new CommentListLoader(this, getActiveGathering(), "exhibitor", getEntityId());
        comments.show(binding.commentListFragment);
        getLoaderManagerInstance().initLoader(generateLoaderId(), null, comments);
        showList(binding.videoList, R.string.videos, R.layout.related_link_list_item, new String[]{"name"}, new int[]{R.id.link_name},
                ExhibitorVideoProvider.getContentUri(gatheringId), new String[]{"videos._id AS _id", "videos.name AS name", "videos.feature_id AS feature_id"},
                "exhibitor_id = ? AND videos._id IS NOT NULL", exhibitorId, "name COLLATE NOCASE",
                (parent, view, position, id) -> startActivity(new Intent(this, VideoActivity.class).putExtra("video_id", id)
                        .putExtra("feature_id", new CursorHelper((Cursor) parent.getItemAtPosition(position)).getLong("feature_id"))));
        showList(binding.attendeeList, R.string.exhibitor_attendees, R.layout.attendee_list_item,
                new String[]{"full_name", "job_title", "organization", "photo_url"},
                new int[]{R.id.attendee_list_name, R.id.attendee_list_job_title, R.id.attendee_list_organization, R.id.attendee_image},
                AttendeeProvider.getContentUri(gatheringId), new String[]{"_id", "full_name", "job_title", "organization", "photo_url"},
                "exhibitor_id = ?", exhibitorId, "full_name COLLATE NOCASE",
                (parent, view, position, id) -> startActivity(new Intent(this, AttendeeActivity.class).putExtra("attendee_id", id)
                        .putExtra("feature_id", getFeatures().get("attendees").getId())));
    }

    @Override
    Uri getContentUri(long gatheringId, long id) {
        return ExhibitorProvider.getContentUri(gatheringId, id);
    }

    @Override
    void showEntity(CursorHelper exhibitor) {
        showImage(binding.exhibitorHeader, exhibitor.getString("logo_url"));
        showText(binding.exhibitorName, exhibitor.getString("name"));
        showText(binding.exhibitorSponsorLevel, exhibitor.getString("sponsor_level"));
        showText(binding.exhibitorLocation, exhibitor.getString("location_name"));
        showText(binding.exhibitorTerms, exhibitor.getString("category_terms"));
        showHtml(binding.exhibitorDescription, exhibitor.getString("description"));
        showFields(binding.exhibitorFields, null, exhibitor.getString("fields"));

        binding.actionButtons.removeAllViews();
        String website = exhibitor.getString("website_url");
        if (website != null) {
            binding.actionButtons.addButton(android.R.drawable.ic_menu_view, getString(R.string.website),
                    v -> LinkListActivity.openLink(this, website));
        }
        String email = exhibitor.getString("email");
        if (email != null) {
            binding.actionButtons.addButton(android.R.drawable.ic_dialog_email, getString(R.string.email),
                    v -> LinkListActivity.openLink(this, "mailto:" + email));
        }
        String phone = exhibitor.getString("phone");
        if (phone != null) {
            binding.actionButtons.addButton(android.R.drawable.ic_menu_call, getString(R.string.call),
                    v -> LinkListActivity.openLink(this, "tel:" + phone));
        }
    }
}
