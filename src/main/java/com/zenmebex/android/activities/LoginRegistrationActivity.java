/*
 * Collects five registration fields, posts them to the API's registrations endpoint and closes on
 * success, which returns the visitor to the screen below. FormRequest.send receives the grouped
 * inputs along with the values. Its callback reports the HTTP status and the answer, and only 201
 * counts as success. The buttons and editTextViews overrides hand AppActivity the views it works
 * on, and actionBarTitleResource gives the title.
 */
package com.zenmebex.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.BindViews;

import com.google.common.collect.ImmutableMap;
import com.zenmebex.android.R;

import java.util.List;

/**
 * Registers a visitor with the gathering server, which sends the password for the login; every
 * field is required. The login button goes back to the login.
 */
public class LoginRegistrationActivity extends AppActivity {

    @BindView(R.id.login_registration_form)
    View formView;
    @BindView(R.id.header_text)
    TextView headerTextView;
    @BindView(R.id.first_name_edit_text)
    AppCompatEditText firstNameTextView;
    @BindView(R.id.last_name_edit_text)
    AppCompatEditText lastNameTextView;
    @BindView(R.id.organization_edit_text)
    AppCompatEditText organizationTextView;
    @BindView(R.id.job_title_edit_text)
    AppCompatEditText jobTitleTextView;
    @BindView(R.id.email_edit_text)
    AppCompatEditText emailTextView;
    @BindView(R.id.submit_button)
    AppCompatButton submitButton;
    @BindView(R.id.login_text)
    TextView loginTextView;
    @BindView(R.id.login_button)
    AppCompatButton loginButton;
    /**
     * Groups the five fields and the submit button so FormRequest.send receives them together. The
     * login button is left out of this group.
     */
    @BindViews({R.id.first_name_edit_text, R.id.last_name_edit_text, R.id.organization_edit_text, R.id.job_title_edit_text, R.id.email_edit_text, R.id.submit_button})
    List<View> inputs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_registration_view);
        // The listeners are attached after setContentView because the bound button fields refer to
        // views in that layout.
        submitButton.setOnClickListener(v -> register());
        // Login only finishes this activity, which returns to whatever screen lies below it.
        loginButton.setOnClickListener(v -> finish());
    }

    private void register() {
        // "registrations" is resolved relative to the configured API URI. Each value is read from
        // its field by FormRequest.text when the submit button is tapped, and ImmutableMap.of
        // keeps the five keys in this order.
        FormRequest.send(this, inputs, getAppConfiguration().getApiUri().resolve("registrations"), ImmutableMap.of(
                "first_name", FormRequest.text(firstNameTextView),
                "last_name", FormRequest.text(lastNameTextView),
                "organization", FormRequest.text(organizationTextView),
                "job_title", FormRequest.text(jobTitleTextView),
                "email", FormRequest.text(emailTextView)), (status, answer) -> {
                    // Only 201 counts as success. Any other status, including other 2xx codes,
                    // shows the generic failure toast. Nothing here clears the fields, so the form
                    // stays filled in for another try.
                    if (status == 201) {
                        Toast.makeText(this, R.string.registration_sent, Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(this, R.string.request_failed, Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Both buttons go to the base class, including login, which does not submit the form.
     */
    @Override
    protected AppCompatButton[] buttons() {
        return new AppCompatButton[]{submitButton, loginButton};
    }

    @Override
    protected AppCompatEditText[] editTextViews() {
        return new AppCompatEditText[]{firstNameTextView, lastNameTextView, organizationTextView, jobTitleTextView, emailTextView};
    }

    @Override
    protected int actionBarTitleResource() {
        return R.string.register;
    }
}
