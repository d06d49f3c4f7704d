package com.zenmebex.android.activities;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.BasicFeature;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.providers.AttendeeProvider;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.UI;
import com.zenmebex.android.widget.CustomFieldsView;
import com.zenmebex.android.widget.StaticHeaderListView;
import com.zenmebex.android.widget.WebImageView;

/**
 * An attendee: avatar, name, job, category terms, the attendees feature's custom fields, links,
 * biography (as HTML when it starts with a tag, else as text) and the attendee's photos.
 */
public class AttendeeActivity extends EntityActivity {

    LinearLayout header;
    View headerSeparator;
    WebImageView avatarImageView;
    TextView nameView;
    TextView organizationView;
    TextView jobTitleView;
    TextView categoryTermsView;
    CustomFieldsView customFieldsView;
    StaticHeaderListView linkListView;
    WebView htmlBiographyView;
    TextView textBiographyView;

    public AttendeeActivity() {
        super("attendees", "attendee_id", AttendeeListActivity.class);
    }

    @Override
    void onCreateContent() {
        setContentView(R.layout.attendee_view);
        UI.addHeaderStyle(header, colors);
        headerSeparator.setBackgroundColor(colors.getColor(ColorMap.TextColor.TERTIARY));
        UI.setTextColor(colors, nameView, ColorMap.TextColor.PRIMARY);
        UI.setTextColor(colors, textBiographyView, ColorMap.TextColor.BODY);
        showLinks(linkListView, "attendee");
        showSocialList("attendees");
    }

    @Override
    Uri getContentUri(long gatheringId, long id) {
        return AttendeeProvider.getContentUri(gatheringId, id);
    }

    @Override
    void showEntity(CursorHelper attendee) {
        showImage(avatarImageView, attendee.getString("photo_url"));
        showText(nameView, attendee.getString("full_name"));
        showText(organizationView, attendee.getString("organization"));
        showText(jobTitleView, attendee.getString("job_title"));
        showText(categoryTermsView, attendee.getString("category_terms"));

        customFieldsView.setCustomFields(((BasicFeature) getFeature()).getCustomFields(), colors);
        String customFields = attendee.getString("custom_fields");
        customFieldsView.setValuesFromJSON(customFields != null ? customFields : "{}");

        String biography = attendee.getString("biography");
        boolean html = biography != null && biography.startsWith("<");
        showHtml(htmlBiographyView, html ? biography : null);
        showText(textBiographyView, html ? null : biography);
    }
}
