/*
 * Wires an inflated comment-entry view to the active gathering's colours and submits the typed
 * text as a comment on a resource. A tap on send checks the text, sends unauthenticated users to
 * VisitorIdentificationActivity, and otherwise runs SubmitTask. That task shows a progress dialog,
 * posts the text to the resource's comments URI off the main thread, and returns the HTTP status.
 * The status picks the toast message, and a successful post clears the field and hides the
 * keyboard.
 */
package com.zenmebex.android.widget;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.zenmebex.android.Activity;
import com.zenmebex.android.R;
import com.zenmebex.android.activities.VisitorIdentificationActivity;
import com.zenmebex.android.api.GsonRequestBody;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.util.Log;
import com.zenmebex.android.util.UI;

import java.io.IOException;
import java.net.URI;

import okhttp3.Response;

public class NewCommentForm {
  Activity activity;
  Gathering gathering;
  EditText textView;
  ProgressDialog progressDialog;
  View view;
  Long resourceId;
  String resourceName;

  public NewCommentForm(Activity activity, View view, String resourceName, Long resourceId) {
    this.view = view;

    this.activity = activity;
    gathering = activity.getGDApplication().getActiveGathering();

    this.resourceId = resourceId;
    this.resourceName = resourceName;

    textView = view.findViewById(R.id.comment_text);
    Button sendButton =  view.findViewById(R.id.send_button);

    // The background is offset from the "bg" colour by 0.05 and the hint by 0.4, with the
    // direction chosen by whether "bg" is light.
    int base_bg = gathering.getDesign().getColors().getColor("bg");
    view.setBackgroundColor(UI.offsetColor(base_bg, 0.05f, UI.isLightColor(base_bg)));

    int hint_color = UI.offsetColor(base_bg, 0.4f, UI.isLightColor(base_bg));
    textView.setHintTextColor(hint_color);

    int primary_text_color = gathering.getDesign().getColors().getColor(ColorMap.TextColor.PRIMARY);
    textView.setTextColor(primary_text_color);

    int text_color = gathering.getDesign().getColors().getColor(ColorMap.TextColor.ACTION);
    sendButton.setBackgroundColor(Color.TRANSPARENT);
    sendButton.setTextColor(text_color);

    sendButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String commentText = textView.getText().toString();

        // Only an exactly empty text or a single space is rejected; "  " passes. A rejected tap
        // focuses the field and opens the keyboard.
        if (!commentText.equals("") && !commentText.equals(" ")) {
          if (activity.getGDApplication().isAuthenticated()) {
            SubmitTask submitTask = new SubmitTask(resourceName, resourceId);
            submitTask.execute(new CommentParams(commentText));
          } else {
            // The typed text is left in place, so the user must tap send again after identifying.
            Intent i = new Intent(activity, VisitorIdentificationActivity.class);
            activity.startActivity(i);
          }
        } else {
          UI.activateKeyboardOnEditText(textView);
        }
      }
    });
  }

  public void resetCommentField() {
    if (activity != null && textView != null) {
      // The keyboard is hidden before the text is cleared.
      InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);

      textView.setText("");
    }
  }

  /**
   * Request payload for SubmitTask; its single text field carries the comment.
   */
  public static class CommentParams {
    String text;

    CommentParams(String text) {
      this.text = text;
    }
  }

  class SubmitTask extends AsyncTask<CommentParams, Void, Integer> {
    String resourceName;
    Long resourceId;

    public SubmitTask(String resourceName, Long resourceId) {
      this.resourceName = resourceName;
      this.resourceId = resourceId;
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();

      // Indeterminate and not cancelable, so it stays up until onPostExecute dismisses it.
      NewCommentForm.this.progressDialog = ProgressDialog.show(NewCommentForm.this.activity, null, NewCommentForm.this.activity.getResources().getString(R.string.saving) + "...", true, false);
    }

    @Override
    protected Integer doInBackground(CommentParams... comments) {
      // Stays 0 when the request throws, which later falls into the error toast.
      int statusCode = 0;

      Uri uri = Uri.parse(
        gathering.getConfiguration().getResourceUri(resourceName, resourceId).toString()
      );

      // Adds a "comments" path segment to the resource URI, giving <resource uri>/comments.
      uri = uri.buildUpon()
        .appendEncodedPath(Uri.encode("comments"))
        .build();

      Response response = null;
      try {
        response = gathering.getEndpoint().post(URI.create(uri.toString()), GsonRequestBody.createFromObject(comments[0]));

        statusCode = response.code();
      } catch (IOException e) {
        Log.printStackTrace(e);
      } finally {
        // The finally block closes the body for every response, error statuses included.
        if (response != null) response.body().close();
      }

      return statusCode;
    }

    @Override
    protected void onPostExecute(Integer result) {
      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
      }

      String commentSubmission;

      // 200 means the comment is held for moderation and 201 means it was saved; both clear the
      // field. Any other code, including 0, keeps the text so the user can retry.
      switch (result) {
        case 200:
          resetCommentField();
          commentSubmission = activity.getResources().getString(R.string.moderated_comments_message);
          break;
        case 201:
          resetCommentField();
          commentSubmission = activity.getResources().getString(R.string.comment_saved);
          break;
        default:
          commentSubmission = activity.getResources().getString(R.string.comment_submission_error);
          break;
      }

      Toast.makeText(activity, commentSubmission, Toast.LENGTH_LONG).show();
    }
  }
}
