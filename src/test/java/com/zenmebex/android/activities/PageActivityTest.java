/*
 * The home is set up against the test server first. A PageActivity for feature 2 must then show
 * the title "About" and load the served HTML body into its WebView, which is read back through
 * Robolectric's ShadowWebView.
 */
package com.zenmebex.android.activities;

import static com.zenmebex.android.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.zenmebex.android.R;
import com.zenmebex.android.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PageActivityTest {

    @Test
    public void aPageFeatureShowsTheBodyThatTheGatheringsServerHas() throws Exception {
        TestServer.start();
        // The home's loaders are not waited for here. The wait below covers the page's own
        // asynchronous load.
        Robolectric.buildActivity(HomeActivity.class).setup();

        PageActivity page = Robolectric.buildActivity(PageActivity.class, new Intent().putExtra("feature_id", 2L)).setup().get();
        ShadowWebView body = shadowOf((WebView) page.findViewById(R.id.page_body));
        // The body is loaded asynchronously, so the test polls until loadDataWithBaseURL has been
        // called.
        waitFor(() -> body.getLastLoadDataWithBaseURL() != null);

        assertEquals("About", page.getTitle().toString());
        assertEquals("<p>Welcome to the conference.</p>", body.getLastLoadDataWithBaseURL().data);
    }
}
