/*
 * Manages an event's registration button. A click goes to onClick, which either starts a
 * RegistrationRequestTask to flip the user's registration or shows the server's message in an
 * alert. The first setEnabled(true) sets a dimmed placeholder status and starts a
 * RegistrationStatusTask to fetch the real one. Both tasks show the button's progress bar, fetch a
 * RegistrationStatus JSON object off the UI thread, and pass it to setRegistrationStatus in
 * onPostExecute, where a null result becomes an error status. The tasks hold the manager weakly,
 * so a running request does not keep it reachable.
 */
package com.zenmebex.android.widget;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.zenmebex.android.R;
import com.zenmebex.android.activities.EventActivity;
import com.zenmebex.android.api.Endpoint;
import com.zenmebex.android.api.JsonRequestBody;
import com.zenmebex.android.data.providers.AssignedEventProvider;
import com.zenmebex.android.util.Log;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.URI;

import okhttp3.Response;

public class RegistrationButtonManager {
    EventActivity activity;
    ActionButton button;
    long eventId;

    /**
     * While false, onClick ignores taps.
     */
    public boolean isEnabled;
    /**
     * Stays null until setEnabled(true) or setRegistrationStatus assigns it, and onClick reads it
     * once enabled.
     */
    RegistrationStatus registrationStatus;

    public RegistrationButtonManager(EventActivity activity, ActionButton button, long eventId) {
        super();

        this.activity = activity;
        this.button = button;
        this.eventId = eventId;

        this.button.setOnClickListener(v -> onClick());
    }

    public Endpoint getEndpoint() {
        return activity.getGDApplication().getActiveGathering().getEndpoint();
    }

    public URI getRegistrationStatusUri() {
        // Appends a "registration_status" path segment to the event's resource URI, converting to
        // an Android Uri to build the path and back to java.net.URI for the endpoint.
        return URI.create(Uri.parse(this.activity.getGatheringConfiguration().getResourceUri("events", this.eventId).toString()).buildUpon().appendEncodedPath(Uri.encode("registration_status")).build().toString());
    }

    public URI getRegistrationUri() {
        return URI.create(Uri.parse(this.activity.getGatheringConfiguration().getResourceUri("events", this.eventId).toString()).buildUpon().appendEncodedPath(Uri.encode("registration")).build().toString());
    }

    private void onClick() {
        if(!isEnabled){
            return;
        }

        // A changeable status asks for the opposite of the current state, so a registered user
        // unregisters. Otherwise the server's explanation is shown.
        if(registrationStatus.changeable) {
            new RegistrationRequestTask(this, !registrationStatus.registered).execute();
        } else {
            showAlert(registrationStatus.button_message);
        }
    }

    private void showAlert(String alertBody) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this.activity, R.style.DialogTheme_Style_Light);
        alert.setTitle(R.string.sorry);
        alert.setMessage(alertBody);
        alert.setCancelable(true);
        alert.setPositiveButton(R.string.button_ok, null);
        alert.show();
    }

    /**
     * The status is fetched only when none exists yet, so toggling enabled again after a result
     * does not refetch.
     */
    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
        this.button.setVisibility(isEnabled ? View.VISIBLE : View.GONE);

        if(this.isEnabled) {
            if(this.registrationStatus == null) {
                setRegistrationStatus(new RegistrationStatus("Checking Status", false));
                new RegistrationStatusTask(this).execute();
            }
        }
    }

    /**
     * A null status means a task failed: an IO error, a non-200 reply, or a body that was not a
     * JSON object. It is replaced by an unchangeable error status. The label is drawn at full
     * alpha only when the status is changeable.
     */
    public void setRegistrationStatus(RegistrationStatus registrationStatus) {
        if(registrationStatus == null) {
            registrationStatus = new RegistrationStatus(this.activity.getResources().getString(R.string.button_registration_error),
                    this.activity.getResources().getString(R.string.reservable_status_check_failed), false);
        }

        this.registrationStatus = registrationStatus;

        this.button.setLabel(registrationStatus.button_label, registrationStatus.changeable ? 1f : 0.5f);
        this.button.setHighlighted(registrationStatus.registered);
    }

    /**
     * Gson fills these fields by name from the server's JSON keys button_label, button_message,
     * changeable and registered.
     */
    public class RegistrationStatus {
        public String button_label;
        public String button_message;
        boolean changeable;
        boolean registered;

        public RegistrationStatus(String label, boolean changeable) {
            this.button_label = label;
            this.changeable = changeable;
        }

        public RegistrationStatus(String label, String alertMessage, boolean changeable){
            this.button_label = label;
            this.button_message = alertMessage;
            this.changeable = changeable;
        }
    }

    /**
     * Shared UI-thread steps for both requests: show the progress bar before the request runs,
     * then hide it and apply the result.
     */
    public abstract static class RegistrationTask extends AsyncTask<Void, Void, RegistrationStatus> {
        protected final WeakReference<RegistrationButtonManager> manager;

        public RegistrationTask(RegistrationButtonManager manager) {
            super();

            this.manager = new WeakReference<>(manager);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The manager may already be collected, in which case the UI step is skipped.
            RegistrationButtonManager strongManager = manager.get();
            if(strongManager != null) {
                strongManager.button.showProgressBar();
            }
        }

        @Override
        protected void onPostExecute(RegistrationStatus status) {
            super.onPostExecute(status);

            RegistrationButtonManager strongManager = manager.get();
            if(strongManager != null) {
                strongManager.button.hideProgressBar();
                strongManager.setRegistrationStatus(status);
            }
        }
    }

    public static class RegistrationStatusTask extends RegistrationTask {
        private final Endpoint endpoint;
        private final URI uri;

        /**
         * The endpoint and URI are resolved here, on the thread that creates the task, so
         * doInBackground reads only its own fields.
         */
        public RegistrationStatusTask(RegistrationButtonManager manager) {
            super(manager);
            this.endpoint = manager.getEndpoint();
            this.uri = manager.getRegistrationStatusUri();
        }

        @Override
        protected RegistrationStatus doInBackground(Void... params) {
            RegistrationStatus registrationStatus = null;

            Response response = null;
            try {
                response = this.endpoint.get(this.uri);

                // Only a 200 reply with a body is parsed, and any other reply leaves the result
                // null.
                if (response != null && response.body() != null && response.code() == 200) {
                    JsonReader reader = new JsonReader(new InputStreamReader(response.body().byteStream()));
                    // A body that starts with anything but an object is skipped. Malformed JSON
                    // makes peek throw IOException, which the catch below handles.
                    if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                        Gson gson = new Gson();
                        registrationStatus = gson.fromJson(reader, RegistrationStatus.class);
                    }
                    reader.close();
                }
            } catch (IOException e) {
                Log.printStackTrace(e);
            } finally {
                if (response != null && response.body() != null) {
                    response.body().close();
                }
            }

            return registrationStatus;
        }
    }

    public static class RegistrationRequestTask extends RegistrationTask {
        private final Uri contentUri;
        private final ContentResolver contentResolver;
        private final boolean register;
        private final Endpoint endpoint;
        private final URI uri;

        /**
         * register is the desired end state: true registers, false unregisters.
         */
        public RegistrationRequestTask(RegistrationButtonManager manager, boolean register) {
            super(manager);

            long eventId = manager.activity.getEventId();
            this.contentUri = AssignedEventProvider.getContentUri(manager.activity.getActiveGathering().getId(), eventId);
            this.contentResolver = manager.activity.getContentResolver();
            this.register = register;
            this.endpoint = manager.getEndpoint();
            this.uri = manager.getRegistrationUri();
        }

        @Override
        protected RegistrationStatus doInBackground(Void... parameters) {
            RegistrationStatus registrationStatus = null;
            Response response = null;

            try {

                if (this.register) {
                    // POST registers and DELETE unregisters, both to the same registration URI
                    // with a JSON body built from an empty string.
                    response = this.endpoint.post(this.uri, JsonRequestBody.create(""));
                } else {
                    response = this.endpoint.delete(this.uri, JsonRequestBody.create(""));
                }

                if (response!=null && response.body() != null && response.code() == 200) {
                    JsonReader reader = new JsonReader(new InputStreamReader(response.body().byteStream()));
                    if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                        Gson gson = new Gson();
                        registrationStatus = gson.fromJson(reader, RegistrationStatus.class);
                    }
                    reader.close();
                }
            } catch (IOException e) {
                Log.printStackTrace(e);
            } finally {
                if (response != null && response.body() != null) {
                    response.body().close();
                }
            }

            // The local assigned-event record follows the server's reported state, inserted or
            // deleted. Provider exceptions are swallowed so the status still reaches the UI.
            if (registrationStatus != null) {
                try {
                    if (registrationStatus.registered) {
                        this.contentResolver.insert(this.contentUri, null);
                    } else {
                        this.contentResolver.delete(this.contentUri, null, null);
                    }
                } catch (Exception e) {
                }
            }

            return registrationStatus;
        }

        @Override
        protected void onPostExecute(RegistrationStatus status) {
            super.onPostExecute(status);

            RegistrationButtonManager manager = this.manager.get();
            if (manager == null) {
                return;
            } else {
                final RegistrationStatus newStatus = manager.registrationStatus;
                final String message = newStatus.button_message;
                if (TextUtils.isEmpty(message)) {
                    return;
                }

                if ((this.register && !newStatus.registered) || (!this.register && newStatus.registered)) {
                    manager.showAlert(message);
                }
            }
        }
    }
}
