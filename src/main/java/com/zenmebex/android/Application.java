package com.zenmebex.android;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.zenmebex.android.api.Endpoint;
import com.zenmebex.android.data.configuration.AppConfiguration;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.AttendeeProvider;
import com.zenmebex.android.data.websockets.PusherClient;
import com.zenmebex.android.util.PreferencesHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Loads the app configuration from assets/configuration.json, and keeps the active gathering and
 * the visitor's identification in the "application" preferences.
 */
public class Application extends android.app.Application {

    static final String CONFIGURATION_FILE = "configuration.json";
    static final String ACTIVE_GATHERING_KEY = "active_gathering_id";
    static final String IDENTIFICATION_KEY = "identification";

    private AppConfiguration appConfiguration;
    private Identification identification;
    private PusherClient pusherClient;

    /**
     * Who the visitor identified as on the gathering server: the login (an email address) and the
     * token the server gave for it. Without a token the visitor is anonymous.
     */
    public static class Identification {
        String login;
        String token;

        public Identification(String login, String token) {
            this.login = login;
            this.token = token;
        }

        public boolean isAuthenticated() {
            return token != null;
        }

        public String getLogin() {
            return login;
        }

        public String getToken() {
            return token;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try (Reader reader = new InputStreamReader(openConfiguration(), StandardCharsets.UTF_8)) {
            appConfiguration = AppConfiguration.read(reader, new Endpoint(this));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read assets/" + CONFIGURATION_FILE, e);
        }
        String json = getPreferences().getString(IDENTIFICATION_KEY);
        identification = json != null ? new Gson().fromJson(json, Identification.class) : new Identification(null, null);
    }

    protected InputStream openConfiguration() throws IOException {
        return getAssets().open(CONFIGURATION_FILE);
    }

    public AppConfiguration getAppConfiguration() {
        return appConfiguration;
    }

    public PusherClient getPusherClient() {
        if (pusherClient == null) {
            pusherClient = new PusherClient(this);
        }
        return pusherClient;
    }

    public PreferencesHelper getPreferences() {
        return new PreferencesHelper(this, getSharedPreferences("application", MODE_PRIVATE));
    }

    /**
     * The gathering last opened, or the only one the app has; null while none is chosen.
     */
    public Gathering getActiveGathering() {
        List<Gathering> gatherings = appConfiguration.getGatherings();
        if (gatherings.size() == 1) {
            return gatherings.get(0);
        }
        return appConfiguration.getGathering(getPreferences().getLong(ACTIVE_GATHERING_KEY));
    }

    public void setActiveGathering(Gathering gathering) {
        PreferencesHelper preferences = getPreferences();
        preferences.put(ACTIVE_GATHERING_KEY, gathering.getId());
        preferences.commit();
    }

    public Identification getIdentification() {
        return identification;
    }

    public boolean isAuthenticated() {
        return identification.isAuthenticated();
    }

    public void identify(Identification identification) {
        this.identification = identification;
        PreferencesHelper preferences = getPreferences();
        preferences.put(IDENTIFICATION_KEY, new Gson().toJson(identification));
        preferences.commit();
    }

    public void resignIdentification() {
        identify(new Identification(null, null));
    }

    /**
     * The identified visitor's attendee row in the active gathering (matched by email), or empty
     * values when the visitor takes no part in it.
     */
    public ContentValues userProfile() {
        ContentValues profile = new ContentValues();
        Gathering gathering = getActiveGathering();
        if (identification.isAuthenticated() && gathering != null) {
            try (Cursor cursor = getContentResolver().query(AttendeeProvider.getContentUri(gathering.getId()),
                    null, "attendees.email = ? COLLATE NOCASE", new String[]{identification.getLogin()}, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    DatabaseUtils.cursorRowToContentValues(cursor, profile);
                }
            }
        }
        return profile;
    }

    /**
     * Tells a visitor who is identified but not an attendee that the action needs a registration
     * for this gathering.
     */
    public void openParticipateDialog(Context context) {
        new AlertDialog.Builder(context, R.style.DialogTheme_Style_Light)
                .setTitle(R.string.participate_title)
                .setMessage(R.string.participate_message)
                .setPositiveButton(R.string.button_ok, null)
                .show();
    }
}
