/*
 * Robolectric tests of the profile screen against the local test server. They cover what it shows
 * for an identified attendee, for a member with no attendee record and for nobody, plus logout,
 * language choice and profile editing. Each test starts with the server running and a HomeActivity
 * set up. Tests then identify a user through the Application and open ProfileActivity with
 * openProfile. Expected texts are the strings under a view joined with "|".
 */
package com.zenmebex.android.activities;

import static com.zenmebex.android.TestServer.served;
import static com.zenmebex.android.activities.IdentificationTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmebex.android.Application;
import com.zenmebex.android.R;
import com.zenmebex.android.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    Application application;

    @Before
    public void syncTheGathering() throws IOException {
        TestServer.start();
        application = (Application) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(HomeActivity.class).setup();
    }

    /**
     * Builds the activity through create, start and resume, then idles the main looper so tasks it
     * posted have run before the caller reads any view.
     */
    ProfileActivity openProfile() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return profile;
    }

    /**
     * Delegates to PeopleScreensTest.text on the view with the given id. As the assertions show,
     * that yields the texts under the view joined with "|", so one string checks a label and its
     * values in display order.
     */
    static String texts(View root, int id) {
        return PeopleScreensTest.text(root.findViewById(id));
    }

    @Test
    public void theProfileShowsTheIdentifiedAttendeeAndLogoutReturnsToTheLauncher() {
        // Before anyone is identified, the whole content area shows only the no_profile message.
        assertEquals(application.getString(R.string.no_profile), texts(openProfile().getWindow().getDecorView(), android.R.id.content));

        application.identify(new Application.Identification("lena@example.org", "token"));
        ProfileActivity profile = openProfile();
        View content = profile.findViewById(R.id.scroll_view);
        assertEquals("Profile", profile.getTitle().toString());
        // The section label and its fields are read separately and joined with "|" here, giving
        // one string for the title followed by each label and value pair.
        assertEquals("Profile|Name|Lena Voss|Organization|Voss Labs|Job title|CTO|Email|lena@example.org", texts(content, R.id.unlabeled_fields_label) + "|" + texts(content, R.id.unlabeled_fields));
        assertFalse(content.findViewById(R.id.setting_fields_label).isShown());
        assertEquals("Interests|Kotlin", texts(content, R.id.custom_fields));
        // The image view's tag holds the URL it was given, so the test checks which image was
        // requested without decoding any picture.
        assertEquals("http://localhost:8765/files/lena.png", content.findViewById(R.id.profile_image).getTag());
        // The biography is HTML loaded into a WebView; its shadow records the last
        // loadDataWithBaseURL call so the loaded data can be compared.
        assertEquals("<p>Builds robots.</p>", shadowOf((android.webkit.WebView) content.findViewById(R.id.html_biography)).getLastLoadDataWithBaseURL().data);
        assertEquals("Logged in as|lena@example.org|Log out", texts(content, R.id.logout_field));
        // Language selection stays hidden while no language has been chosen; the next test shows
        // it once one is.
        assertFalse(content.findViewById(R.id.language_selection_field).isShown());

        content.findViewById(R.id.logout_field).performClick();
        // Logout asks for confirmation first. Pressing the positive button confirms it, and idling
        // the looper lets the logout work run before the checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(application.isAuthenticated());
        assertEquals(MainActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        // Logging out both starts MainActivity and finishes the profile, so the profile is not
        // left behind it.
        assertTrue(profile.isFinishing());
    }

    @Test
    public void theChosenLanguagesShowInTheProfile() {
        application.identify(new Application.Identification("lena@example.org", "token"));
        LanguageSelectionActivity languages = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        ListView list = languages.findViewById(android.R.id.list);
        // The selection list offers two languages; position 1 is the one the profile later shows
        // as Deutsch.
        assertEquals(2, list.getCount());
        // performItemClick takes the row view, its position and its id; here both position and id
        // are 1.
        list.performItemClick(list.getChildAt(1), 1, 1);
        click(languages, R.id.done_button);
        assertTrue(languages.isFinishing());

        View languageField = openProfile().findViewById(R.id.language_selection_field);
        assertEquals("Languages|Deutsch|Change", texts(languageField, R.id.language_selection_field));
        languageField.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LanguageSelectionActivity.class.getName(), opened.getComponent().getClassName());
        // The selection screen is rebuilt from the intent the language field sent. Only position 1
        // is checked there, so the earlier choice is kept and shown again.
        ListView again = Robolectric.buildActivity(LanguageSelectionActivity.class, opened).setup().get().findViewById(android.R.id.list);
        assertFalse(again.isItemChecked(0));
        assertTrue(again.isItemChecked(1));
    }

    @Test
    public void aLoginOfAMemberButNoAttendeeShowsTheMemberProfile() {
        application.identify(new Application.Identification("ole@example.org", "token"));
        View content = openProfile().findViewById(R.id.scroll_view);
        // A member who is not an attendee gets basic and professional sections instead of the
        // attendee's unlabeled fields, and the family section label is hidden.
        assertEquals("Basic information|Name|Ole Berg|Email|ole@example.org", texts(content, R.id.basic_fields_label) + "|" + texts(content, R.id.basic_fields));
        assertEquals("Professional|Organization|Guild of Makers", texts(content, R.id.professional_fields_label) + "|" + texts(content, R.id.professional_fields));
        assertFalse(content.findViewById(R.id.family_fields_label).isShown());
        assertEquals("http://localhost:8765/files/ole.png", content.findViewById(R.id.profile_image).getTag());
    }

    @Test
    public void anEditedCustomFieldAndPhotoAreUploadedAndShown() throws IOException {
        application.identify(new Application.Identification("lena@example.org", "token"));
        ProfileActivity profile = openProfile();
        shadowOf(profile).clickMenuItem(R.id.action_edit);
        // The edit menu item starts AttendeeProfileEditActivity, and that same intent is used to
        // build the edit screen, so it gets the same extras.
        AttendeeProfileEditActivity edit = Robolectric.buildActivity(AttendeeProfileEditActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();

        // Each custom field is a row group whose second child is the EditText. The first row holds
        // the interests field, prefilled with the stored "Kotlin".
        EditText interests = (EditText) ((ViewGroup) edit.customFieldsView.getChildAt(0)).getChildAt(1);
        assertEquals("Kotlin", interests.getText().toString());
        interests.setText("Robotics");
        click(edit, R.id.photo_selection_button);
        // The photo button starts a content picker for a result; receiveResult then hands back a
        // local PNG file as if the user had chosen it.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(edit).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("stubs/server/data/files/home_background.png"))));

        shadowOf(edit).clickMenuItem(R.id.action_save);
        // Idling the main looper lets the save's posted work run before the toast and the
        // finishing state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(edit.getString(R.string.profile_updated), ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());

        // served returns the server's stored attendee JSON; its custom_fields now map field 1 to
        // the edited text.
        JsonObject attendee = JsonParser.parseString(served("attendees/1")).getAsJsonObject();
        assertEquals("{\"1\":\"Robotics\"}", attendee.get("custom_fields").toString());
        String photoUrl = attendee.get("photo_url").getAsString();
        // The new photo URL is fetched through the gathering's endpoint client. Its first two
        // bytes, FF D8, are the JPEG start marker, so the server holds a JPEG although a PNG was
        // picked.
        try (Response photo = application.getActiveGathering().getEndpoint().get(java.net.URI.create(photoUrl))) {
            byte[] jpeg = photo.body().bytes();
            assertEquals("ffd8", String.format("%02x%02x", jpeg[0], jpeg[1]));
        }
        // The locally stored profile row is updated too, and columns not edited, such as
        // full_name, keep their values.
        ContentValues row = application.userProfile();
        assertEquals("{\"1\":\"Robotics\"}", row.getAsString("custom_fields"));
        assertEquals("Lena Voss", row.getAsString("full_name"));

        // Reopening the profile reads the updated data: the new interest, and the uploaded photo's
        // URL as the image tag.
        View content = openProfile().findViewById(R.id.scroll_view);
        assertEquals("Interests|Robotics", texts(content, R.id.custom_fields));
        assertEquals(photoUrl, content.findViewById(R.id.profile_image).getTag());
    }

}
