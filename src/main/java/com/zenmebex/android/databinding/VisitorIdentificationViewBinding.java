/*
 * Binds the views of one inflated layout, whose root is a ScrollView, to final typed fields: two
 * AppCompatEditText inputs, three AppCompatButtons, several TextViews, two LinearLayouts, a
 * RelativeLayout and a WebImageView. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up every required child by ID once and fails fast if any is absent. Callers
 * then use the typed fields instead of repeating lookups, and since nothing changes after
 * construction, one instance stays valid for as long as its view tree is used.
 */
package com.zenmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.zenmebex.android.R;
import com.zenmebex.android.widget.WebImageView;

public final class VisitorIdentificationViewBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind casts the view it receives to ScrollView, so the layout's
     * top element must be one.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public field is the child found under its matching R.id in bind; all are non-null once
     * construction succeeds, so callers need no null checks.
     */
    @NonNull
    public final WebImageView appBanner;

    @NonNull
    public final TextView dividerText;

    @NonNull
    public final AppCompatEditText emailEditText;

    @NonNull
    public final LinearLayout form;

    @NonNull
    public final TextView gatheringName;

    @NonNull
    public final AppCompatButton loginButton;

    @NonNull
    public final TextView loginHelpText;

    @NonNull
    public final LinearLayout oauthButtons;

    @NonNull
    public final AppCompatEditText passwordEditText;

    @NonNull
    public final AppCompatButton registerButton;

    @NonNull
    public final AppCompatButton requestPasswordButton;

    @NonNull
    public final TextView requestPasswordLabel;

    @NonNull
    public final RelativeLayout separatorLine;

    @NonNull
    public final TextView supportView;

    /**
     * Private, so the only way to get an instance is through bind, which has already verified that
     * every view exists.
     */
    private VisitorIdentificationViewBinding(@NonNull ScrollView rootView,
            @NonNull WebImageView appBanner, @NonNull TextView dividerText,
            @NonNull AppCompatEditText emailEditText, @NonNull LinearLayout form,
            @NonNull TextView gatheringName, @NonNull AppCompatButton loginButton,
            @NonNull TextView loginHelpText, @NonNull LinearLayout oauthButtons,
            @NonNull AppCompatEditText passwordEditText, @NonNull AppCompatButton registerButton,
            @NonNull AppCompatButton requestPasswordButton,
            @NonNull TextView requestPasswordLabel, @NonNull RelativeLayout separatorLine,
            @NonNull TextView supportView) {
        this.rootView = rootView;
        this.appBanner = appBanner;
        this.dividerText = dividerText;
        this.emailEditText = emailEditText;
        this.form = form;
        this.gatheringName = gatheringName;
        this.loginButton = loginButton;
        this.loginHelpText = loginHelpText;
        this.oauthButtons = oauthButtons;
        this.passwordEditText = passwordEditText;
        this.registerButton = registerButton;
        this.requestPasswordButton = requestPasswordButton;
        this.requestPasswordLabel = requestPasswordLabel;
        this.separatorLine = separatorLine;
        this.supportView = supportView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the XML root's layout params are not applied
     * and the caller must add the returned root to a hierarchy itself.
     */
    @NonNull
    public static VisitorIdentificationViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VisitorIdentificationViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; a given parent only supplies layout params.
        // Attaching explicitly below keeps bind receiving the layout's own root rather than the
        // parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.visitor_identification_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VisitorIdentificationViewBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being checked, so after a break it names the view that
        // was not found.
        int id;
        // Each lookup breaks out of this labeled block on null, and falling out of it means a view
        // is missing; reaching the end returns the finished binding. Lookups run in a fixed order,
        // so only the first missing ID is reported even if several are absent.
        missingId: {
            id = R.id.app_banner;
            WebImageView appBanner = rootView.findViewById(id);
            if (appBanner == null) {
                break missingId;
            }

            id = R.id.divider_text;
            TextView dividerText = rootView.findViewById(id);
            if (dividerText == null) {
                break missingId;
            }

            id = R.id.email_edit_text;
            AppCompatEditText emailEditText = rootView.findViewById(id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.form;
            LinearLayout form = rootView.findViewById(id);
            if (form == null) {
                break missingId;
            }

            id = R.id.gathering_name;
            TextView gatheringName = rootView.findViewById(id);
            if (gatheringName == null) {
                break missingId;
            }

            id = R.id.login_button;
            AppCompatButton loginButton = rootView.findViewById(id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.login_help_text;
            TextView loginHelpText = rootView.findViewById(id);
            if (loginHelpText == null) {
                break missingId;
            }

            id = R.id.oauth_buttons;
            LinearLayout oauthButtons = rootView.findViewById(id);
            if (oauthButtons == null) {
                break missingId;
            }

            id = R.id.password_edit_text;
            AppCompatEditText passwordEditText = rootView.findViewById(id);
            if (passwordEditText == null) {
                break missingId;
            }

            id = R.id.register_button;
            AppCompatButton registerButton = rootView.findViewById(id);
            if (registerButton == null) {
                break missingId;
            }

            id = R.id.request_password_button;
            AppCompatButton requestPasswordButton = rootView.findViewById(id);
            if (requestPasswordButton == null) {
                break missingId;
            }

            id = R.id.request_password_label;
            TextView requestPasswordLabel = rootView.findViewById(id);
            if (requestPasswordLabel == null) {
                break missingId;
            }

            id = R.id.separator_line;
            RelativeLayout separatorLine = rootView.findViewById(id);
            if (separatorLine == null) {
                break missingId;
            }

            id = R.id.support_view;
            TextView supportView = rootView.findViewById(id);
            if (supportView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ScrollView; every child
            // reference is non-null at this point.
            return new VisitorIdentificationViewBinding((ScrollView) rootView, appBanner,
                    dividerText, emailEditText, form, gatheringName, loginButton, loginHelpText,
                    oauthButtons, passwordEditText, registerButton, requestPasswordButton,
                    requestPasswordLabel, separatorLine, supportView);
        }
        // getResourceName turns the numeric ID into its full package:id/name form, so the message
        // says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
