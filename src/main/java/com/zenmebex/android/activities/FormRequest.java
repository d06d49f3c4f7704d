package com.zenmebex.android.activities;

import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmebex.android.Activity;
import com.zenmebex.android.R;
import com.zenmebex.android.api.Endpoint;
import com.zenmebex.android.api.GsonRequestBody;

import java.io.IOException;
import java.net.URI;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * A form's request to the gathering server. send() refuses the form while an edit text among its
 * inputs is empty, marking each such field; otherwise it posts the fields as JSON in the
 * background with the inputs disabled, and hands back the status (0 when the server could not be
 * reached) and, on success, the JSON answer.
 */
class FormRequest extends AsyncTask<Void, Void, Integer> {

    interface Callback {
        void onAnswer(int status, JsonObject answer);
    }

    private final Endpoint endpoint;
    private final URI uri;
    private final Map<String, String> fields;
    private final List<View> inputs;
    private final Callback callback;
    private JsonObject answer;

    private FormRequest(Endpoint endpoint, URI uri, Map<String, String> fields, List<View> inputs, Callback callback) {
        this.endpoint = endpoint;
        this.uri = uri;
        this.fields = fields;
        this.inputs = inputs;
        this.callback = callback;
    }

    static void send(Activity activity, List<View> inputs, URI uri, Map<String, String> fields, Callback callback) {
        boolean complete = true;
        for (View input : inputs) {
            if (input instanceof EditText && text((EditText) input).isEmpty()) {
                ((EditText) input).setError(activity.getString(R.string.required));
                complete = false;
            }
        }
        if (complete) {
            new FormRequest(new Endpoint(activity.getGDApplication()), uri, fields, inputs, callback).execute();
        }
    }

    static String text(TextView field) {
        return field.getText().toString().trim();
    }

    @Override
    protected void onPreExecute() {
        setInputsEnabled(false);
    }

    @Override
    protected Integer doInBackground(Void... nothing) {
        try (Response response = endpoint.post(uri, GsonRequestBody.createFromObject(fields))) {
            if (response.isSuccessful()) {
                answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            }
            return response.code();
        } catch (IOException e) {
            return 0;
        }
    }

    @Override
    protected void onPostExecute(Integer status) {
        setInputsEnabled(true);
        callback.onAnswer(status, answer);
    }

    private void setInputsEnabled(boolean enabled) {
        for (View input : inputs) {
            input.setEnabled(enabled);
        }
    }
}
