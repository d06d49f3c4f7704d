/*
 * Robolectric tests of the login, registration, password request and gathering unlock screens, run
 * against the test server. The type and click helpers fill fields and press buttons, and click
 * idles the main looper so a click's toast, finish or started activity is visible at once.
 * server() reads an API path through the active gathering's endpoint, so a test can check which
 * requests reached the server. Each test builds an activity, drives its form, and checks toasts,
 * field errors, the application's identification, started intents or server records.
 */
package com.zenmebex.android.activities;

import static com.zenmebex.android.TestServer.served;
import static com.zenmebex.android.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenmebex.android.Application;
import com.zenmebex.android.R;
import com.zenmebex.android.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URI;

import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class IdentificationTest {

    /**
     * This is assigned after the server starts, before each test.
     */
    Application application;

    @Before
    public void startServer() throws IOException {
        TestServer.start();
        application = (Application) RuntimeEnvironment.getApplication();
    }

    static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Idling after the click lets the handler's posted work finish before the next assertion.
     */
    static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The path is resolved against the app's configured API URI and fetched with the gathering's
     * endpoint. The body is read in full before try-with-resources closes the response.
     */
    String server(String path) throws IOException {
        URI uri = application.getAppConfiguration().getApiUri().resolve(path);
        try (Response response = application.getActiveGathering().getEndpoint().get(uri)) {
            return response.body().string();
        }
    }

    @Test
    public void aKnownLoginIsAcceptedAndAWrongOneRefused() {
        // The flash_message extra is expected to appear as the login help text.
        VisitorIdentificationActivity login = Robolectric.buildActivity(VisitorIdentificationActivity.class,
                new Intent().putExtra("flash_message", "Please log in to continue")).setup().get();
        assertEquals("Please log in to continue", login.loginHelpTextView.getText().toString());

        type(login, R.id.email_edit_text, "lena@example.org");
        type(login, R.id.password_edit_text, "wrong");
        // A wrong password brings the refusal toast, leaves the visitor unauthenticated and keeps
        // the screen open.
        click(login, R.id.login_button);
        assertEquals(login.getString(R.string.login_refused), ShadowToast.getTextOfLatestToast());
        assertFalse(application.isAuthenticated());
        assertFalse(login.isFinishing());

        // The email typed earlier stays in its field. The right password authenticates, stores the
        // login and a token, and finishes the activity.
        type(login, R.id.password_edit_text, "secret");
        click(login, R.id.login_button);
        assertTrue(application.isAuthenticated());
        assertEquals("lena@example.org", application.getIdentification().getLogin());
        assertNotNull(application.getIdentification().getToken());
        assertTrue(login.isFinishing());
    }

    @Test
    public void whatALoggedInVisitorCommentsIsAttributedToTheirAttendee() throws Exception {
        // Logging in first means the comment below is sent under this identification.
        VisitorIdentificationActivity login = Robolectric.buildActivity(VisitorIdentificationActivity.class).setup().get();
        type(login, R.id.email_edit_text, "lena@example.org");
        type(login, R.id.password_edit_text, "secret");
        click(login, R.id.login_button);
        EventActivity event = Robolectric.buildActivity(EventActivity.class, new Intent().putExtra("event_id", 1L)).setup().get();
        EditText comment = event.findViewById(R.id.new_comment_form_view).findViewById(R.id.comment_text);
        comment.setText("See you at the dinner");
        click(event, R.id.send_button);

        // The comment field clears once sending is done. After that, the server's comment list is
        // expected to name attendee 1, Lena Voss, as the author.
        waitFor(() -> comment.length() == 0);
        String comments = served("social_objects?kind=comment&resource_type=event");
        assertTrue(comments, comments.contains("\"author\":{\"id\":1,\"name\":\"Lena Voss\",\"kind\":\"attendees\"},\"text\":\"See you at the dinner\""));
    }

    @Test
    public void theLoginOffersEachSignInServiceAndLeadsToPasswordRequestAndRegistration() {
        VisitorIdentificationActivity login = Robolectric.buildActivity(VisitorIdentificationActivity.class).setup().get();
        LinearLayout services = login.findViewById(R.id.oauth_buttons);
        // Exactly one sign-in service button is expected. Clicking it opens an ACTION_VIEW intent
        // on the authorize URL.
        assertEquals(1, services.getChildCount());
        Button service = (Button) services.getChildAt(0);
        assertEquals("Sign in with Example ID", service.getText().toString());

        service.performClick();
        Intent opened = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://id.example.com/oauth/authorize?client_id=annual-conference&response_type=code"), opened.getData());

        // The other two buttons start the password request and registration screens, in that order
        // of checks.
        click(login, R.id.request_password_button);
        assertEquals(PasswordRequestActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        click(login, R.id.register_button);
        assertEquals(LoginRegistrationActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyRequiredFieldIsRefusedBeforeAnyRequest() throws IOException {
        LoginRegistrationActivity registration = Robolectric.buildActivity(LoginRegistrationActivity.class).setup().get();
        // The organization field is left empty. Submitting puts the required error on that field
        // only, and the server still has no registrations ("[]").
        type(registration, R.id.first_name_edit_text, "Ada");
        type(registration, R.id.last_name_edit_text, "Lind");
        type(registration, R.id.job_title_edit_text, "Engineer");
        type(registration, R.id.email_edit_text, "ada@example.org");
        click(registration, R.id.submit_button);
        assertEquals(registration.getString(R.string.required), registration.organizationTextView.getError().toString());
        assertNull(registration.emailTextView.getError());
        assertEquals("[]", server("registrations"));

        // Once the organization is filled, the server stores one registration with id 1 and every
        // typed field, and the screen finishes.
        type(registration, R.id.organization_edit_text, "Lind & Co");
        click(registration, R.id.submit_button);
        assertEquals("[{\"id\":1,\"first_name\":\"Ada\",\"last_name\":\"Lind\",\"organization\":\"Lind & Co\",\"job_title\":\"Engineer\",\"email\":\"ada@example.org\"}]",
                server("registrations"));
        assertTrue(registration.isFinishing());

        VisitorIdentificationActivity login = Robolectric.buildActivity(VisitorIdentificationActivity.class).setup().get();
        type(login, R.id.email_edit_text, "lena@example.org");
        // With no password typed, the password field gets the required error. The test expects
        // exactly one toast over both screens.
        click(login, R.id.login_button);
        assertEquals(login.getString(R.string.required), login.passwordEditText.getError().toString());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aPasswordRequestReachesTheServer() throws IOException {
        // The server stores the request as id 1 with the typed email, a toast confirms it, and the
        // screen finishes.
        PasswordRequestActivity request = Robolectric.buildActivity(PasswordRequestActivity.class).setup().get();
        type(request, R.id.email_edit_text, "lena@example.org");
        click(request, R.id.send_password_button);
        assertEquals("[{\"id\":1,\"email\":\"lena@example.org\"}]", server("password_requests"));
        assertEquals(request.getString(R.string.password_sent), ShadowToast.getTextOfLatestToast());
        assertTrue(request.isFinishing());
    }

    @Test
    @Config(application = MainActivityTest.TwoGatheringsApplication.class)
    public void aLockedGatheringOpensOnceUnlockedWithItsCode() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // The first item of the first section is the gathering that the unlock screen names as
        // Spring Summit. Clicking it starts the unlock screen instead of the home.
        LinearLayout upcoming = ((LinearLayout) main.findViewById(R.id.gathering_sections)).getChildAt(0).findViewById(R.id.gathering_list);
        upcoming.getChildAt(0).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(GatheringUnlockActivity.class.getName(), started.getComponent().getClassName());

        // The unlock screen is built from the intent that main started, so it gets the same
        // extras.
        GatheringUnlockActivity unlock = Robolectric.buildActivity(GatheringUnlockActivity.class, started).setup().get();
        assertEquals("Spring Summit", unlock.gatheringNameTextView.getText().toString());
        // A wrong code shows the refusal toast and starts no activity.
        type(unlock, R.id.unlock_field, "AUTUMN16");
        click(unlock, R.id.code_submit_button);
        assertEquals(unlock.getString(R.string.unlock_refused), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(unlock).getNextStartedActivity());

        // The right code starts the home and makes gathering 7 active.
        type(unlock, R.id.unlock_field, "SPRING17");
        click(unlock, R.id.code_submit_button);
        assertEquals(HomeActivity.class.getName(), shadowOf(unlock).getNextStartedActivity().getComponent().getClassName());
        assertEquals(7, ((Application) unlock.getApplication()).getActiveGathering().getId());

        // Clicking the same item again goes straight to the home, since the gathering is now
        // unlocked.
        upcoming.getChildAt(0).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
