package com.zenmebex.android.activities;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.google.common.collect.ImmutableMap;
import com.zenmebex.android.R;

import java.util.Arrays;

/**
 * Asks the gathering server to send the password of a login (an email address) to it.
 */
public class PasswordRequestActivity extends AppActivity {

    @BindView(R.id.textview)
    TextView messageView;
    @BindView(R.id.email_edit_text)
    AppCompatEditText emailEditText;
    @BindView(R.id.send_password_button)
    AppCompatButton sendPasswordButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_request_view);
        sendPasswordButton.setOnClickListener(v -> FormRequest.send(this, Arrays.asList(emailEditText, sendPasswordButton),
                getAppConfiguration().getApiUri().resolve("password_requests"), ImmutableMap.of("email", FormRequest.text(emailEditText)),
                (status, answer) -> {
                    if (status == 201) {
                        Toast.makeText(this, R.string.password_sent, Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(this, R.string.request_failed, Toast.LENGTH_LONG).show();
                    }
                }));
    }

    @Override
    protected AppCompatButton[] buttons() {
        return new AppCompatButton[]{sendPasswordButton};
    }

    @Override
    protected AppCompatEditText[] editTextViews() {
        return new AppCompatEditText[]{emailEditText};
    }

    @Override
    protected int actionBarTitleResource() {
        return R.string.request_password;
    }
}
