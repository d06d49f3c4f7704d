/*
 * Lists surveys from a content URI, marks each one the user has answered with a tinted checkmark,
 * and opens SurveyActivity when a survey is tapped. prepareQuery adds a correlated subquery column
 * named answered, whose scope depends on eventId and meetingId; the view binder reads that column
 * to decide on the checkmark. An event id takes precedence over a meeting id. With neither, only
 * responses tied to no event and no meeting count.
 */
package com.zenmebex.android.data.loaders;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.zenmebex.android.R;
import com.zenmebex.android.activities.SurveyActivity;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.util.UI;
import com.zenmebex.android.widget.StaticHeaderListView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SurveyListLoader extends SimpleCursorAdapterLoader {
    public static final String[] SURVEYS_PROJECTION = {"_id", "name"};
    public static final String[] SURVEY_DISPLAY_COLUMNS = {"name", "answered"};

    public static final int[] SURVEY_VIEW_IDS = {R.id.survey_name};
    /**
     * Maps view ids to color roles; UI.setTextColors applies the map on every bind, before the
     * superclass writes the values.
     */
    public static final Map<Integer, ColorMap.TextColor> SURVEY_LIST_TEXT_COLORS = new HashMap<Integer, ColorMap.TextColor>();

    static {
        SURVEY_LIST_TEXT_COLORS.put(R.id.survey_name, ColorMap.TextColor.PRIMARY);
    }

    final Gathering gathering;
    final ColorMap colorMap;
    final long eventId;
    final long meetingId;

    /**
     * Both ids are zero here, which selects the subquery for responses with no event and no
     * meeting.
     */
    public SurveyListLoader(Context context, Gathering gathering, Uri uri) {
        super(context, R.layout.survey_list_item, uri);

        this.colorMap = gathering.getDesign().getColors();
        this.gathering = gathering;
        this.meetingId = 0L;
        this.eventId = 0L;
    }

    public SurveyListLoader(Context context, Gathering gathering, Uri uri, long eventId, long meetingId) {
        super(context, R.layout.survey_list_item, uri);

        this.colorMap = gathering.getDesign().getColors();
        this.gathering = gathering;
        this.meetingId = meetingId;
        this.eventId = eventId;
    }

    @Override
    protected SimpleCursorAdapter createAdapter(Context context, int layout) {
        return new StaticHeaderListView.SimpleCursorAdapter(context, R.layout.survey_list_item, null, SURVEY_DISPLAY_COLUMNS, SURVEY_VIEW_IDS, 0) {
            @Override
            public void bindView(View view, Context context, Cursor cursor) {
                UI.setTextColors(gathering.getDesign().getColors(), view, SURVEY_LIST_TEXT_COLORS);
                super.bindView(view, context, cursor);
            }
        };
    }

    @Override
    protected void prepareQuery(Bundle args, List<String> projection, List<String> selections, List<String> selectionArgs, List<String> sortOrder) {
        projection.addAll(Arrays.asList(SURVEYS_PROJECTION));
        // Example: eventId 0 and meetingId 7 give sr.meeting_id = 7, while eventId 3 overrides any
        // meetingId and gives sr.event_id = 3. Locale.US keeps the formatted ids in ASCII digits
        // inside the SQL.
        String meetingAnswered = "(SELECT 1 FROM event_survey_responses sr WHERE sr.survey_id = surveys._id AND sr.event_id IS NULL AND sr.meeting_id IS NULL) AS answered";
        if(meetingId > 0){
            meetingAnswered = String.format(Locale.US, "(SELECT 1 FROM event_survey_responses sr WHERE sr.survey_id = surveys._id AND sr.meeting_id = %d) AS answered", meetingId);
        }
        String answered = eventId > 0 ? String.format(Locale.US, "(SELECT 1 FROM event_survey_responses sr WHERE sr.survey_id = surveys._id AND sr.event_id = %d) AS answered", eventId) : meetingAnswered;
        projection.add(answered);
    }

    @Override
    protected SimpleCursorAdapter.ViewBinder createViewBinder() {
        return new SimpleCursorAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
                String value = cursor.getString(columnIndex);

                // Only a null value hides the view, so an empty name still shows; a hidden view
                // returns false, which hands it to the adapter's default binding.
                if ((view instanceof TextView) && setViewVisibility(view, value)) {
                    TextView textView = (TextView) view;
                    textView.setText(value);
                    // Index 2 is the answered column, which follows the two SURVEYS_PROJECTION
                    // columns; the subquery yields 1 when a matching response row exists.
                    if (cursor.getInt(2) > 0) {
                        // mutate() gives this drawable its own state, so tinting it leaves other
                        // uses of the icon unchanged. Explicit bounds are needed because
                        // setCompoundDrawables draws with the bounds already set.
                        Drawable checkmark = context.getResources().getDrawable(R.drawable.icon_checkmark, null).mutate();
                        checkmark.setBounds(0, 0, 65, 65);
                        UI.setIconColor(colorMap, checkmark, ColorMap.TextColor.PRIMARY);
                        textView.setCompoundDrawables(null, null, checkmark, null);
                    } else {
                        // Clearing the drawable matters because rows are recycled and may still
                        // carry a checkmark from another survey.
                        textView.setCompoundDrawables(null, null, null, null);
                    }
                    return true;
                }
                return false;
            }

            private Boolean setViewVisibility(View view, String value) {
                if (value != null) {
                    view.setVisibility(View.VISIBLE);
                    return true;
                } else {
                    view.setVisibility(View.GONE);
                    return false;
                }
            }
        };
    }

    /**
     * Uses the ids passed in, not the loader's fields, and always adds all three extras, zeros
     * included.
     */
    public void onSurveyClicked(long surveyId, long eventId, long meetingId) {
        Intent intent = new Intent(context, SurveyActivity.class);
        intent.putExtra("survey_id", surveyId);
        intent.putExtra("meeting_id", meetingId);
        intent.putExtra("event_id", eventId);
        context.startActivity(intent);
    }
}
