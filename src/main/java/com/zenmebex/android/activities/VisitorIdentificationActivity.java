package com.zenmebex.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.common.collect.ImmutableMap;
import com.zenmebex.android.Application;
import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.configuration.OAuthProvider;
import com.zenmebex.android.databinding.OauthProviderButtonBinding;
import com.zenmebex.android.widget.WebImageView;

import java.util.List;

/**
 * The login: email and password checked by the gathering server, whose token identifies the
 * visitor (Application.identify), or one of the configured sign-in services, opened at its
 * authentication URL. It leads to the password request and the registration. An optional
 * "flash_message" extra replaces the help text.
 */
public class VisitorIdentificationActivity extends AppActivity {

    @BindView(R.id.app_banner)
    WebImageView appBanner;
    @BindView(R.id.gathering_name)
    TextView gatheringNameTextView;
    @BindView(R.id.oauth_buttons)
    LinearLayout oAuthButtons;
    @BindView(R.id.separator_line)
    RelativeLayout separatorView;
    @BindView(R.id.login_help_text)
    TextView loginHelpTextView;
    @BindView(R.id.form)
    View formView;
    @BindView(R.id.email_edit_text)
    AppCompatEditText emailEditText;
    @BindView(R.id.password_edit_text)
    AppCompatEditText passwordEditText;
    @BindView(R.id.login_button)
    AppCompatButton loginButton;
    @BindView(R.id.request_password_label)
    TextView requestPasswordLabel;
    @BindView(R.id.request_password_button)
    AppCompatButton requestPasswordButton;
    @BindView(R.id.register_button)
    AppCompatButton registerButton;
    @BindView(R.id.support_view)
    TextView supportTextView;
    @BindViews({R.id.email_edit_text, R.id.password_edit_text, R.id.login_button, R.id.request_password_button, R.id.register_button, R.id.support_view})
    List<View> inputs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visitor_identification_view);

        String bannerUrl = getAppDesign().getBannerImageUrl();
        appBanner.setVisibility(bannerUrl != null ? View.VISIBLE : View.GONE);
        if (bannerUrl != null) {
            appBanner.setImageURL(bannerUrl);
        }
        Gathering gathering = getGathering();
        gatheringNameTextView.setText(gathering != null ? gathering.getName() : getAppConfiguration().getName());
        if (getIntent().hasExtra("flash_message")) {
            loginHelpTextView.setText(getIntent().getStringExtra("flash_message"));
        }

        List<OAuthProvider> providers = getAppConfiguration().getOAuthProviders();
        for (OAuthProvider provider : providers) {
            OauthProviderButtonBinding button = OauthProviderButtonBinding.inflate(getLayoutInflater(), oAuthButtons, true);
            button.oauthButton.setText(provider.getName());
            button.oauthButton.setOnClickListener(v -> LinkListActivity.openLink(this, provider.getAuthenticationUrl().toString()));
        }
        oAuthButtons.setVisibility(providers.isEmpty() ? View.GONE : View.VISIBLE);
        separatorView.setVisibility(providers.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.login_button)
    void onLogin() {
        String email = FormRequest.text(emailEditText);
        FormRequest.send(this, inputs, getAppConfiguration().getApiUri().resolve("login"),
                ImmutableMap.of("email", email, "password", FormRequest.text(passwordEditText)), (status, answer) -> {
                    if (status == 200) {
                        getGDApplication().identify(new Application.Identification(email, answer.get("token").getAsString()));
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Toast.makeText(this, status == 401 ? R.string.login_refused : R.string.request_failed, Toast.LENGTH_LONG).show();
                    }
                });
    }

    @OnClick(R.id.request_password_button)
    void onRequestPassword() {
        startActivity(new Intent(this, PasswordRequestActivity.class));
    }

    @OnClick(R.id.register_button)
    void onRegistrationClicked() {
        startActivity(new Intent(this, LoginRegistrationActivity.class));
    }

    @Override
    protected AppCompatButton[] buttons() {
        return new AppCompatButton[]{loginButton, requestPasswordButton, registerButton};
    }

    @Override
    protected AppCompatEditText[] editTextViews() {
        return new AppCompatEditText[]{emailEditText, passwordEditText};
    }

    @Override
    protected int actionBarTitleResource() {
        return R.string.log_in;
    }
}
