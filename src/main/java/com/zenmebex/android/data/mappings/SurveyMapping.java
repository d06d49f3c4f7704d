/*
 * Maps surveys whose JSON embeds their questions. The survey Record goes to SurveyProvider, and
 * each nested Question goes to SurveyQuestionProvider, which getContentUri chooses by the record
 * class. getAssociatedRecords hands out the questions after giving each one the survey's id. A
 * Question turns its option list into a single text column.
 */
package com.zenmebex.android.data.mappings;

import android.content.ContentValues;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import com.zenmebex.android.data.IMapping;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.SurveyProvider;
import com.zenmebex.android.data.providers.SurveyQuestionProvider;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Surveys with their questions; a question's options are stored one a line.
 */
public class SurveyMapping implements IMapping {

  @Override
  public Class<? extends IJsonRecord> getRecordClass() {
    return Record.class;
  }

  @Override
  public Class<? extends IJsonRecord>[] getAssociatedRecordClasses() {
    return new Class[]{Question.class};
  }

  @Override
  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    // Any class other than Question, Record included, goes to the surveys table.
    if (klass == Question.class) {
      return SurveyQuestionProvider.getContentUri(gathering.getId());
    }
    return SurveyProvider.getContentUri(gathering.getId());
  }

  public static class Record extends EntityJsonRecord {
    String name;
    List<Question> questions;

    @Override
    public Map getAssociatedRecords() {
      if (questions == null) {
        // A survey sent without questions yields no nested records.
        return null;
      }
      for (Question question : questions) {
        // Links each question to its survey. This overwrites any survey_id that the server sent
        // for a question.
        question.survey_id = id;
      }
      return Collections.singletonMap(Question.class, questions);
    }
  }

  public static class Question extends EntityJsonRecord {
    Long survey_id;
    Integer position;
    String text;
    List<String> options;

    @Override
    public ContentValues toContentValues(Resources resources, Gathering gathering) {
      ContentValues values = super.toContentValues(resources, gathering);
      if (options != null) {
        // For example, options Yes and No become the text Yes, a newline, No. When options is
        // null, nothing is put for that column here.
        values.put("options", TextUtils.join("\n", options));
      }
      return values;
    }
  }

}
