package com.zenmebex.android.activities;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.zenmebex.android.R;
import com.zenmebex.android.data.ColoredCursorAdapter;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.loaders.SimpleCursorAdapterLoader;
import com.zenmebex.android.data.providers.SurveyProvider;
import com.zenmebex.android.data.providers.SurveyQuestionProvider;
import com.zenmebex.android.data.providers.SurveyResponseProvider;
import com.zenmebex.android.databinding.SurveyViewBinding;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.DateFormats;
import com.zenmebex.android.util.FeatureResourceLoader;
import com.zenmebex.android.util.UploadManager;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * A survey's questions, each answered by picking one of its options. An answer is saved as a
 * response of the survey's event or meeting (none when the survey is the feature's own) to be
 * uploaded, and it marks the survey answered there.
 */
public class SurveyActivity extends FeatureActivity {

    static final String RESPONSE_CONTEXT = "IFNULL(event_id, 0) = CAST(? AS INTEGER) AND IFNULL(meeting_id, 0) = CAST(? AS INTEGER)";

    SurveyViewBinding binding;
    long surveyId;
    long eventId;
    long meetingId;

    public SurveyActivity() {
        super("surveys", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SurveyViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        surveyId = getIntent().getLongExtra("survey_id", 0L);
        eventId = getIntent().getLongExtra("event_id", 0L);
        meetingId = getIntent().getLongExtra("meeting_id", 0L);

        getLoaderManagerInstance().initLoader(generateLoaderId(), null, new FeatureResourceLoader(this, SurveyListActivity.class) {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                return new CursorLoader(SurveyActivity.this, SurveyProvider.getContentUri(getActiveGathering().getId(), surveyId), new String[]{"name"}, null, null, null);
            }

            @Override
            public void onLoadFinishedWithRow(Loader<Cursor> loader, Cursor cursor) {
                setTitle(cursor.getString(0));
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
            }
        });

        SimpleCursorAdapterLoader questions = new QuestionLoader();
        binding.surveyQuestionList.setAdapter(questions.getAdapter());
        getLoaderManagerInstance().initLoader(generateLoaderId(), null, questions);
    }

    void saveAnswer(long questionId, String answer) {
        ContentResolver resolver = getContentResolver();
        Uri uri = SurveyResponseProvider.getContentUri(getActiveGathering().getId());
        resolver.delete(uri, "question_id = ? AND " + RESPONSE_CONTEXT, new String[]{String.valueOf(questionId), String.valueOf(eventId), String.valueOf(meetingId)});
        ContentValues response = new ContentValues(6);
        response.put("survey_id", surveyId);
        if (eventId > 0) {
            response.put("event_id", eventId);
        }
        if (meetingId > 0) {
            response.put("meeting_id", meetingId);
        }
        response.put("question_id", questionId);
        response.put("answer", answer);
        response.put("dirty_at", DateFormats.getServerFormat().format(new Date()));
        resolver.insert(uri, response);
        UploadManager.scheduleUpload(this);
    }

    /**
     * The survey's questions in order, each with the answer given here.
     */
    class QuestionLoader extends SimpleCursorAdapterLoader {

        QuestionLoader() {
            super(SurveyActivity.this, R.layout.survey_option_view, SurveyQuestionProvider.getContentUri(getActiveGathering().getId()));
        }

        @Override
        protected SimpleCursorAdapter createAdapter(Context context, int layout) {
            return new ColoredCursorAdapter(getGatheringDesign().getColors(), Collections.singletonMap(R.id.survey_option_text, ColorMap.TextColor.PRIMARY),
                    context, layout, new String[]{"text", "answer"}, new int[]{R.id.survey_option_text, R.id.survey_option_button});
        }

        @Override
        protected SimpleCursorAdapter.ViewBinder createViewBinder() {
            return (view, cursor, column) -> {
                if (view.getId() != R.id.survey_option_button) {
                    return false;
                }
                CursorHelper question = new CursorHelper(cursor);
                String answer = question.getString("answer");
                ((Button) view).setText(answer != null ? answer : getString(R.string.survey_choose));
                long questionId = question.getLong("_id");
                String text = question.getString("text");
                String[] options = question.getString("options").split("\n");
                view.setOnClickListener(button -> new AlertDialog.Builder(SurveyActivity.this)
                        .setTitle(text)
                        .setItems(options, (dialog, which) -> saveAnswer(questionId, options[which]))
                        .show());
                return true;
            };
        }

        @Override
        protected void prepareQuery(Bundle args, List<String> projection, List<String> selections, List<String> selectionArgs, List<String> sortOrder) {
            projection.add("_id");
            projection.add("text");
            projection.add("options");
            projection.add("(SELECT answer FROM event_survey_responses WHERE question_id = survey_questions._id AND " + RESPONSE_CONTEXT + ") AS answer");
            selectionArgs.add(String.valueOf(eventId));
            selectionArgs.add(String.valueOf(meetingId));
            selections.add("survey_id = ?");
            selectionArgs.add(String.valueOf(surveyId));
            sortOrder.add("position");
        }
    }
}
