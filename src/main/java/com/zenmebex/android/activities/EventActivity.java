package com.zenmebex.android.activities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.gson.Gson;
import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.configuration.GatheringConfiguration;
import com.zenmebex.android.data.configuration.WebinarData;
import com.zenmebex.android.data.loaders.EventListLoader;
import com.zenmebex.android.data.loaders.CommentListLoader;
import com.zenmebex.android.data.loaders.RelatedLinkListLoader;
import com.zenmebex.android.data.loaders.SimpleCursorAdapterLoader;
import com.zenmebex.android.data.loaders.SurveyListLoader;
import com.zenmebex.android.data.providers.EventProvider;
import com.zenmebex.android.data.providers.EventSpeakerProvider;
import com.zenmebex.android.data.providers.EventVideoProvider;
import com.zenmebex.android.data.providers.SurveyProvider;
import com.zenmebex.android.databinding.EventViewBinding;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.FeatureResourceLoader;
import com.zenmebex.android.util.UI;
import com.zenmebex.android.widget.NewCommentForm;
import com.zenmebex.android.widget.RegistrationButtonManager;
import com.zenmebex.android.widget.StaticHeaderListView;
import com.zenmebex.android.widget.WebImageView;
import com.zenmebex.android.widget.WebinarLoader;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * One event: its name, time, place, terms, description and credits, its speakers, links,
 * surveys, videos and webinar, and a comment form. Its action bar holds the visitor's
 * registration button, and staff get the badge scanner that checks attendees in to it.
 */
public class EventActivity extends FeatureActivity {

    static final String[] PROJECTION = {
            "events._id AS _id", "name", EventListLoader.EVENTS_PROJECTION[2], "day_time", "category_terms",
            "description", "image_url", "credits", "reservable", "webinar_url", "webinar_secret"
    };

    EventViewBinding binding;
    RegistrationButtonManager registrationButtonManager;
    ColorMap colors;

    public EventActivity() {
        super("events", false);
    }

    public long getEventId() {
        return getIntent().getLongExtra("event_id", 0L);
    }

    public GatheringConfiguration getGatheringConfiguration() {
        return getActiveGathering().getConfiguration();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EventViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        actionBar = getSupportActionBar();
        setupActionBar();
        setTitle(getFeature().getLabel());
        colors = getGatheringDesign().getColors();
        long gatheringId = getActiveGathering().getId();
        String eventId = String.valueOf(getEventId());

        registrationButtonManager = new RegistrationButtonManager(this, binding.actionButtons.addButton(R.drawable.checkin, "", null), getEventId());
        registrationButtonManager.setEnabled(false);

        int staffVisibility = "1".equals(getGDApplication().userProfile().getAsString("staff")) ? View.VISIBLE : View.GONE;
        binding.checkinScanBackground.setVisibility(staffVisibility);
        binding.checkinScan.setText(R.string.checkin_scan);
        binding.checkinScan.setOnClickListener(v -> startActivity(new Intent(this, PersonCheckInActivity.class).putExtra("event_id", getEventId())));

        CommentListLoader comments = new CommentListLoader(this, getActiveGathering(), "event", getEventId());
        comments.show(binding.commentListFragment);
        getLoaderManagerInstance().initLoader(generateLoaderId(), null, comments);
        new NewCommentForm(this, findViewById(R.id.new_comment_form_view), "events", getEventId());

        getLoaderManagerInstance().initLoader(generateLoaderId(), null, new EventLoader());

        showList(binding.speakerList, R.string.event_speakers, R.layout.speaker_list_item,
                new String[]{"full_name", "kind", "job_title", "organization", "photo_url"},
                new int[]{R.id.speaker_name, R.id.speaker_kind, R.id.speaker_job_title, R.id.speaker_organization, R.id.speaker_image},
                EventSpeakerProvider.getContentUri(gatheringId), new String[]{"speakers._id AS _id", "full_name", "kind", "job_title", "organization", "photo_url"},
                "events_speakers.event_id = ?", "position",
                (list, view, position, id) -> startActivity(new Intent(this, SpeakerActivity.class).putExtra("speaker_id", id)));

        RelatedLinkListLoader links = new RelatedLinkListLoader(this, getActiveGathering(), "event", getEventId());
        links.show(binding.linkList);
        binding.linkList.setHeaderAndBorder(getString(R.string.event_links), colors);
        getLoaderManagerInstance().initLoader(generateLoaderId(), null, links);

        showList(binding.videoList, R.string.event_videos, R.layout.video_list_item,
                new String[]{"name", "subhead", "thumbnail_url"}, new int[]{R.id.title, R.id.subtitle, R.id.thumbnail},
                EventVideoProvider.getContentUri(gatheringId), new String[]{"videos._id AS _id", "name", "subhead", "thumbnail_url"},
                "events_videos.event_id = ?", "name",
                (list, view, position, id) -> startActivity(new Intent(this, VideoActivity.class).putExtra("video_id", id)),
                R.id.comments, R.id.rating);

        SurveyListLoader surveys = new SurveyListLoader(this, getActiveGathering(), SurveyProvider.getContentUri(gatheringId), getEventId(), 0L) {
            @Override
            protected void prepareQuery(Bundle args, List<String> projection, List<String> selections, List<String> selectionArgs, List<String> sortOrder) {
                super.prepareQuery(args, projection, selections, selectionArgs, sortOrder);
                selections.add("surveys._id IN (SELECT survey_id FROM events_surveys WHERE event_id = ?)");
                selectionArgs.add(eventId);
            }
        };
        binding.surveyList.setHeaderAndBorder(getString(R.string.event_surveys), colors);
        binding.surveyList.setAdapter(surveys.getAdapter());
        binding.surveyList.setOnItemClickListener((list, view, position, id) -> surveys.onSurveyClicked(id, getEventId(), 0L));
        getLoaderManagerInstance().initLoader(generateLoaderId(), null, surveys);
    }

    /**
     * Shows under its header the event's rows of uri that the selection (on the event's id) picks,
     * each row in the layout, an image for a WebImageView and text otherwise; a row hides the views
     * it has no value for.
     */
    void showList(StaticHeaderListView list, int header, int layout, String[] columns, int[] viewIds, Uri uri, String[] projection,
                  String selection, String sortOrder, StaticHeaderListView.OnListItemClickListener listener, int... unusedViewIds) {
        SimpleCursorAdapterLoader loader = new SimpleCursorAdapterLoader(this, layout, uri) {
            @Override
            protected SimpleCursorAdapter createAdapter(Context context, int layout) {
                return new StaticHeaderListView.SimpleCursorAdapter(context, layout, null, columns, viewIds) {
                    @Override
                    public View newView(Context context, Cursor cursor, ViewGroup parent) {
                        View row = super.newView(context, cursor, parent);
                        for (int id : unusedViewIds) {
                            row.findViewById(id).setVisibility(View.GONE);
                        }
                        return row;
                    }
                };
            }

            @Override
            protected SimpleCursorAdapter.ViewBinder createViewBinder() {
                return (view, cursor, columnIndex) -> {
                    String value = cursor.getString(columnIndex);
                    view.setVisibility(value != null ? View.VISIBLE : View.GONE);
                    if (view instanceof WebImageView) {
                        if (value != null) {
                            ((WebImageView) view).setImageURL(value);
                        }
                        return true;
                    }
                    UI.setTextColor(colors, (TextView) view, ColorMap.TextColor.PRIMARY);
                    return false;
                };
            }

            @Override
            protected void prepareQuery(Bundle args, List<String> projectionColumns, List<String> selections, List<String> selectionArgs, List<String> sortOrders) {
                projectionColumns.addAll(Arrays.asList(projection));
                selections.add(selection);
                selectionArgs.add(String.valueOf(getEventId()));
                sortOrders.add(sortOrder);
            }
        };
        list.setHeaderAndBorder(getString(header), colors);
        list.setAdapter(loader.getAdapter());
        list.setOnItemClickListener(listener);
        getLoaderManagerInstance().initLoader(generateLoaderId(), null, loader);
    }

    void showEvent(CursorHelper event) {
        binding.eventName.setText(event.getString("name"));
        binding.eventTime.setText(event.getString("day_time"));
        binding.eventLocation.setText(event.getString("location_name"));
        binding.categoryTerms.setText(event.getString("category_terms"));
        UI.setTextColor(colors, binding.eventName, ColorMap.TextColor.PRIMARY);
        UI.setTextColor(colors, binding.eventTime, ColorMap.TextColor.SECONDARY);
        UI.setTextColor(colors, binding.eventLocation, ColorMap.TextColor.TERTIARY);
        UI.setTextColor(colors, binding.categoryTerms, ColorMap.TextColor.TERTIARY);

        EntityActivity.showImage(binding.eventHeader, event.getString("image_url"));
        EntityActivity.showHtml(binding.eventDescription, event.getString("description"));

        String credits = event.getString("credits");
        binding.eventCreditsLabel.setVisibility(credits != null ? View.VISIBLE : View.GONE);
        binding.eventCreditsValue.setVisibility(credits != null ? View.VISIBLE : View.GONE);
        binding.eventCreditsLabel.setText(R.string.event_credits);
        binding.eventCreditsValue.setText(credits);
        UI.setTextColor(colors, binding.eventCreditsLabel, ColorMap.TextColor.SECONDARY);
        UI.setTextColor(colors, binding.eventCreditsValue, ColorMap.TextColor.BODY);

        registrationButtonManager.setEnabled(event.getBoolean("reservable") && getGDApplication().isAuthenticated());

        String webinarUrl = event.getString("webinar_url");
        if (webinarUrl != null) {
            WebinarLoader.getInstance(this).asyncRequest(webinarUrl, event.getString("webinar_secret"), new WebinarCallback());
        }
    }

    void showWebinar(WebinarData webinarData) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.webinar_list_item,
                Collections.singletonList(webinarData.getWebinar().getName())) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                UI.setTextColor(colors, view, ColorMap.TextColor.ACTION);
                return view;
            }
        };
        binding.webinarList.setHeaderAndBorder(getString(R.string.event_webinars), colors);
        binding.webinarList.setAdapter(adapter);
        binding.webinarList.setOnItemClickListener((list, view, position, id) ->
                LinkListActivity.openLink(this, webinarData.getWebinar().getJoinUrl()));
    }

    class EventLoader extends FeatureResourceLoader {
        EventLoader() {
            super(EventActivity.this, EventListActivity.class);
        }

        @NonNull
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            return new CursorLoader(EventActivity.this, EventProvider.getContentUri(getActiveGathering().getId(), getEventId()),
                    PROJECTION, null, null, null);
        }

        @Override
        public void onLoadFinishedWithRow(Loader<Cursor> loader, Cursor cursor) {
            showEvent(new CursorHelper(cursor));
        }

        @Override
        public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        }
    }

    /**
     * Reads the webinar the server answers to the signed request, and shows it on the main thread.
     */
    class WebinarCallback implements Callback {
        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
            try (Response answer = response) {
                if (answer.isSuccessful()) {
                    WebinarData webinarData = new Gson().fromJson(answer.body().charStream(), WebinarData.class);
                    if (webinarData != null && webinarData.getWebinar() != null) {
                        runOnUiThread(() -> showWebinar(webinarData));
                    }
                }
            }
        }
    }
}
