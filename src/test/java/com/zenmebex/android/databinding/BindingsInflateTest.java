/*
 * Runs two smoke checks over resources. One inflates every view binding whose source is in the
 * main databinding folder and checks that it has a root view. The other checks that eight vector
 * drawables hold the path names listed for them. The folder is read by a path relative to the
 * working directory, so the test must run from the module root; a missing folder makes listFiles
 * return null and the loop throw.
 */
package com.zenmebex.android.databinding;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.sdsmdg.harjot.vectormaster.VectorMasterDrawable;
import com.zenmebex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyCompiledBindingInflatesItsLayout() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.LightTheme);
        // The inflater is cloned so that the factory below is set on its own copy. The context's
        // shared inflater is left as it was.
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        // <fragment> tags need a hosting activity; a plain view stands in for them here.
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context c, AttributeSet attrs) {
                // Returning null for any other tag lets the inflater build that view the usual
                // way.
                return name.equals("fragment") ? new FrameLayout(c, attrs) : null;
            }

            @Override
            public View onCreateView(String name, Context c, AttributeSet attrs) {
                return null;
            }
        });
        for (File source : new File("src/main/java/com/zenmebex/android/databinding").listFiles()) {
            // Turns a source file name such as X.java into the class of the same name in this
            // package.
            Class<?> binding = Class.forName(getClass().getPackage().getName() + "." + source.getName().replace(".java", ""));
            FrameLayout parent = new FrameLayout(context);
            ViewBinding result;
            // Bindings for layouts rooted in a merge tag have no three-argument inflate. Those
            // fall back to the two-argument form, which attaches the views to the parent.
            try {
                Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                // attachToParent is false, so the parent only supplies layout params.
                result = (ViewBinding) inflate.invoke(null, inflater, parent, false);
            } catch (NoSuchMethodException merge) {
                Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                result = (ViewBinding) inflate.invoke(null, inflater, parent);
            }
            assertNotNull(binding.getSimpleName(), result.getRoot());
        }
    }

    @Test
    public void vectorDrawablesHaveThePathsTheCodeNames() {
        Context context = RuntimeEnvironment.getApplication();
        // drawables and paths are matched by index and must stay the same length. Each name listed
        // must resolve to a path, or the assert fails with that name as its message.
        int[] drawables = {R.drawable.profile, R.drawable.home_gathering_icon, R.drawable.default_gathering_icon,
                R.drawable.compose, R.drawable.slope, R.drawable.checkin, R.drawable.clock, R.drawable.pin};
        String[][] paths = {{"outline", "bust"},
                {"outline", "id_line_1", "id_line_2", "id_line_3", "id_line_4", "id_line_5", "id_line_6"},
                {"top_background", "bottom_background", "pin_and_outline"}, {"circle", "plus"}, {"triangle"},
                {"background", "check_mark", "outline"}, {"outline"}, {"outline"}};
        for (int i = 0; i < drawables.length; i++) {
            VectorMasterDrawable vector = new VectorMasterDrawable(context, drawables[i]);
            for (String path : paths[i]) {
                assertNotNull(path, vector.getPathModelByName(path));
            }
        }
    }
}
