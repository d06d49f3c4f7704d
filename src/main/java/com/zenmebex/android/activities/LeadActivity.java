/*
 * Loads a lead row through EntityActivity and keeps the note and custom-field values as they were
 * last saved. onPause compares the current text and JSON with those values. Only when either
 * differs does it write both, with a dirty_at timestamp, to the lead's row, update the saved
 * values and schedule an upload. Until showEntity has run, the saved values are null and onPause
 * does nothing.
 */
package com.zenmebex.android.activities;

import android.content.ContentValues;
import android.net.Uri;
import android.widget.EditText;

import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.BasicFeature;
import com.zenmebex.android.data.providers.LeadProvider;
import com.zenmebex.android.databinding.LeadViewBinding;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.DateFormats;
import com.zenmebex.android.util.UploadManager;
import com.zenmebex.android.widget.CustomFieldsView;

import java.util.Date;

/**
 * A lead the attendee scanned: name, job, email and phone, with the note and the contacts
 * feature's custom fields to fill in. Leaving the screen saves what changed as a dirty row and
 * uploads it.
 */
public class LeadActivity extends EntityActivity {

    EditText noteField;
    CustomFieldsView customFields;
    LeadViewBinding binding;
    private String savedNote;
    /**
     * JSON as made by customFields, so it can be compared directly with later getValuesAsJSON
     * output.
     */
    private String savedCustomFields;

    public LeadActivity() {
        // Sets the feature type "contacts", the id extra "lead_id" and ContactListActivity as the
        // list screen.
        super("contacts", "lead_id", ContactListActivity.class);
    }

    @Override
    void onCreateContent() {
        setContentView(R.layout.lead_view);
        binding = LeadViewBinding.bind(findViewById(R.id.scroll_view));
        // Requires the feature to be a BasicFeature, or the cast throws.
        customFields.setCustomFields(((BasicFeature) getFeature()).getCustomFields(), colors);
    }

    @Override
    Uri getContentUri(long gatheringId, long id) {
        return LeadProvider.getContentUri(gatheringId, id);
    }

    @Override
    void showEntity(CursorHelper lead) {
        showText(binding.leadName, lead.getString("full_name"));
        showText(binding.leadJobTitle, lead.getString("job_title"));
        showText(binding.leadOrganization, lead.getString("organization"));
        showText(binding.leadEmail, lead.getString("email"));
        showText(binding.leadPhone, lead.getString("phone"));
        // A null note becomes "", so onPause compares against the empty field text and not against
        // null.
        savedNote = lead.getString("note") != null ? lead.getString("note") : "";
        noteField.setText(savedNote);
        String values = lead.getString("custom_fields");
        // A missing value is read as an empty JSON object.
        customFields.setValuesFromJSON(values != null ? values : "{}");
        // Taken after loading, so any change customFields makes to the JSON when reading it does
        // not count as an edit.
        savedCustomFields = customFields.getValuesAsJSON();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Still null before showEntity, when there is nothing to compare.
        if (savedNote == null) {
            return;
        }
        String note = noteField.getText().toString();
        String values = customFields.getValuesAsJSON();
        if (!note.equals(savedNote) || !values.equals(savedCustomFields)) {
            ContentValues lead = new ContentValues();
            lead.put("note", note);
            lead.put("custom_fields", values);
            // The timestamp, in the server's format, marks the row as changed for the upload that
            // follows.
            lead.put("dirty_at", DateFormats.getServerFormat().format(new Date()));
            getContentResolver().update(LeadProvider.getContentUri(getActiveGathering().getId(), getEntityId()), lead, null, null);
            // Updating the saved values stops the next pause from writing the same values again.
            savedNote = note;
            savedCustomFields = values;
            UploadManager.scheduleUpload(this);
        }
    }
}
