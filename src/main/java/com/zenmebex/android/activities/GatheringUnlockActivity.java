/*
 * Checks an unlock code through FormRequest against the gathering's "unlock" resource, with the
 * gathering picked from the intent extras by the app configuration. A 200 answer stores the flag
 * under unlockedKey, makes the gathering active, opens HomeActivity and closes this screen. A 401
 * shows the refusal message, and any other status, including 0 when the server was unreachable,
 * shows a generic failure. The login button leads to visitor identification instead.
 */
package com.zenmebex.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.google.common.collect.ImmutableMap;
import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.util.PreferencesHelper;

import java.util.Arrays;

/**
 * Unlocks a locked gathering (extra "gathering_id") with a code that its server accepts; the
 * gathering then stays unlocked on this device and its home opens.
 */
public class GatheringUnlockActivity extends AppActivity {

    @BindView(R.id.gathering_name)
    TextView gatheringNameTextView;
    @BindView(R.id.help_text)
    TextView helpTextView;
    @BindView(R.id.unlock_field)
    AppCompatEditText unlockField;
    @BindView(R.id.code_submit_button)
    AppCompatButton codeSubmitButton;
    @BindView(R.id.login_button)
    AppCompatButton loginButton;

    /**
     * The preference that records that a gathering was unlocked here.
     */
    static String unlockedKey(Gathering gathering) {
        // For example, gathering 7 gives "gatherings/7/unlocked". The method is package-visible,
        // so other screens can check the same key.
        return "gatherings/" + gathering.getId() + "/unlocked";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gathering_unlock_view);
        Gathering gathering = getAppConfiguration().getGathering(getIntent().getExtras());
        gatheringNameTextView.setText(gathering.getName());
        // The field and button are the inputs, so an empty field blocks the request and both stay
        // disabled while it runs. The code is read and trimmed on each click.
        codeSubmitButton.setOnClickListener(v -> FormRequest.send(this, Arrays.asList(unlockField, codeSubmitButton),
                gathering.getResourceUri("unlock"), ImmutableMap.of("code", FormRequest.text(unlockField)), (status, answer) -> {
                    if (status == 200) {
                        PreferencesHelper preferences = getGDApplication().getPreferences();
                        // Committed before the screen switches, so the unlock is stored before
                        // home opens.
                        preferences.put(unlockedKey(gathering), true);
                        preferences.commit();
                        getGDApplication().setActiveGathering(gathering);
                        startActivity(new Intent(this, HomeActivity.class));
                        // finish takes the unlock screen off the back stack.
                        finish();
                    } else {
                        Toast.makeText(this, status == 401 ? R.string.unlock_refused : R.string.request_failed, Toast.LENGTH_LONG).show();
                    }
                }));
        loginButton.setOnClickListener(v -> startActivity(new Intent(this, VisitorIdentificationActivity.class)));
    }

    @Override
    protected AppCompatButton[] buttons() {
        return new AppCompatButton[]{codeSubmitButton, loginButton};
    }

    @Override
    protected AppCompatEditText[] editTextViews() {
        return new AppCompatEditText[]{unlockField};
    }

    @Override
    protected int actionBarTitleResource() {
        return R.string.unlock_gathering;
    }
}
