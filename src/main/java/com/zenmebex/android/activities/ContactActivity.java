package com.zenmebex.android.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.providers.ContactProvider;
import com.zenmebex.android.databinding.ContactViewBinding;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.UI;

/**
 * A contact the attendee collected: avatar, name, job, email, phone and note, and a link to the
 * contact's attendee profile when the contact is an attendee.
 */
public class ContactActivity extends EntityActivity {

    ContactViewBinding binding;

    public ContactActivity() {
        super("contacts", "contact_id", ContactListActivity.class);
    }

    @Override
    void onCreateContent() {
        binding = ContactViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UI.setTextColor(colors, binding.contactName, ColorMap.TextColor.PRIMARY);
        UI.setTextColor(colors, binding.viewProfile, ColorMap.TextColor.ACTION);
    }

    @Override
    Uri getContentUri(long gatheringId, long id) {
        return ContactProvider.getContentUri(gatheringId, id);
    }

    @Override
    void showEntity(CursorHelper contact) {
        showImage(binding.contactAvatar, contact.getString("photo_url"));
        showText(binding.contactName, contact.getString("full_name"));
        showText(binding.contactJobTitle, contact.getString("job_title"));
        showText(binding.contactOrganization, contact.getString("organization"));
        showText(binding.contactEmail, contact.getString("email"));
        showText(binding.contactPhone, contact.getString("phone"));
        showText(binding.contactNote, contact.getString("note"));
        long attendeeId = contact.getLong("attendee_id");
        binding.viewProfile.setVisibility(attendeeId > 0 ? View.VISIBLE : View.GONE);
        binding.viewProfile.setOnClickListener(v -> startActivity(new Intent(this, AttendeeActivity.class)
                .putExtra("attendee_id", attendeeId).putExtra("feature_id", getFeatures().get("attendees").getId())));
    }
}
