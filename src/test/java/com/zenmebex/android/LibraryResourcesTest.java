/*
 * Checks under Robolectric that ids read from the R classes of the CardView and lifecycle
 * savedstate libraries name the attribute, style and ids of the same name under the app's package.
 * If those ids do not match the app's resource table, getResourceName gives another name or fails,
 * and the test fails.
 */
package com.zenmebex.android;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryResourcesTest {

    @Test
    public void committedLibraryIdsNameTheirResourcesInTheLinkedTable() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        assertEquals("com.zenmebex.android:attr/cardBackgroundColor",
                resources.getResourceName(androidx.cardview.R.attr.cardBackgroundColor));
        assertEquals("com.zenmebex.android:style/CardView.Light",
                resources.getResourceName(androidx.cardview.R.style.CardView_Light));
        assertEquals("com.zenmebex.android:id/view_tree_saved_state_registry_owner",
                resources.getResourceName(androidx.lifecycle.viewmodel.savedstate.R.id.view_tree_saved_state_registry_owner));
        assertEquals("com.zenmebex.android:id/view_tree_view_model_store_owner",
                resources.getResourceName(androidx.lifecycle.viewmodel.savedstate.R.id.view_tree_view_model_store_owner));
    }
}
