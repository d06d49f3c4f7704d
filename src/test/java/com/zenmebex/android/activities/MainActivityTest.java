/*
 * Robolectric tests of the launcher activity. With the default configuration it opens the
 * gathering's home, preceded by a language screen until a language choice is stored, and the home
 * shows the configured title, action bar color and background URL. With a two-gathering
 * configuration it lists the gatherings by section and opens the chosen one, making it active.
 */
package com.zenmebex.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmebex.android.Application;
import com.zenmebex.android.R;
import com.zenmebex.android.util.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The app with a configuration of two gatherings in two sections. */
    public static class TwoGatheringsApplication extends Application {
        @Override
        protected InputStream openConfiguration() {
            return getClass().getResourceAsStream("/two_gatherings.json");
        }
    }

    @Test
    public void launcherOpensTheConfiguredGatheringsHomeInItsDesign() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // The configuration has two languages: the visitor chooses them once, over the home.
        assertEquals(LanguageSelectionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Robolectric queues started activities in order, so this second call returns the home
        // intent that followed the language screen.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(main.isFinishing());
        PreferencesHelper preferences = ((Application) main.getApplication()).getPreferences();
        // Once language_chosen is committed, a new launch starts only the home, and nothing is
        // queued after it.
        preferences.put("language_chosen", true);
        preferences.commit();
        MainActivity again = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(again).getNextStartedActivity());

        // The home is built from the intent main started, so it receives that intent's extras.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        assertEquals("Annual Conference 2017", home.getTitle().toString());
        View actionBar = home.findViewById(androidx.appcompat.R.id.action_bar_container);
        // The action bar background is read from its private mBackground field by reflection, and
        // it is expected to have the configured color.
        ColorDrawable background = ReflectionHelpers.getField(actionBar, "mBackground");
        assertEquals(Color.parseColor("#00695C"), background.getColor());
        // The background view is tagged with the URL of the image it loads from the test server.
        assertEquals("http://localhost:8765/files/home_background.png", home.binding.backgroundImage.getTag());
    }

    @Test
    @Config(application = TwoGatheringsApplication.class)
    public void severalGatheringsAreListedByTheirSectionsAndTheChosenOneOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        ViewGroup sections = main.findViewById(R.id.gathering_sections);
        // Two sections are listed. The second one is "Past" and holds Autumn Forum, dated Oct 2,
        // 2016.
        assertEquals(2, sections.getChildCount());
        ViewGroup past = sections.getChildAt(1).findViewById(R.id.gathering_list);
        assertEquals("Past", ((TextView) sections.getChildAt(1).findViewById(R.id.section_label)).getText().toString());
        assertEquals("Autumn Forum", ((TextView) past.findViewById(R.id.gathering_name)).getText().toString());
        assertEquals("Oct 2, 2016", ((TextView) past.findViewById(R.id.gathering_days)).getText().toString());

        // This gathering opens the home directly, with no unlock step, and becomes the active
        // gathering with id 8.
        past.getChildAt(0).performClick();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(8, ((Application) main.getApplication()).getActiveGathering().getId());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        assertEquals("Autumn Forum", home.getTitle().toString());
    }
}
