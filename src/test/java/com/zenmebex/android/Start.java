package com.zenmebex.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenmebex.android.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;


/**
 * The start command (see README): starts the stand-ins, the gathering server with stubs/server/data,
 * runs the app as a user starts it, from the launcher intent or with the app URL given as -Durl,
 * follows the screens it opens, then writes the last screen to target/start/screen.png and prints
 * its visible text. Not part of the test suite (surefire runs *Test classes).
 * Options: -Dconfiguration=<file> in place of assets/configuration.json, -Dlogin=<email> identifies
 * the visitor first; -Dmenu=<id name> selects that menu item of the screen reached and -Dtap=<id name>,...
 * then taps each such view (or its list row) in turn, each followed by the screens it opens; a photo
 * one asks to pick is the -Dpick=<file>.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp", application = Start.App.class)
public class Start {

    /** The app, with the configuration file given as -Dconfiguration when there is one. */
    public static class App extends Application {
        @Override
        protected InputStream openConfiguration() throws IOException {
            String file = System.getProperty("configuration");
            return file != null ? new FileInputStream(file) : super.openConfiguration();
        }
    }

    @Test
    public void run() throws Exception {
        TestServer.startServers(new File("stubs/server/data"));
        if (System.getProperty("login") != null) {
            ((Application) RuntimeEnvironment.getApplication()).identify(new Application.Identification(System.getProperty("login"), "token"));
        }
        String url = System.getProperty("url");
        Intent intent = url == null ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        android.app.Activity screen = follow(Robolectric.buildActivity(MainActivity.class, intent).setup().get());
        if (System.getProperty("menu") != null) {
            shadowOf(screen).clickMenuItem(id(screen, System.getProperty("menu")));
            screen = follow(screen);
        }
        for (String tap : System.getProperty("tap", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            View view = screen.findViewById(id(screen, tap));
            View row = view;
            while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
                row = (View) row.getParent();
            }
            if (row.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
            } else {
                view.performClick();
            }
            screen = follow(screen);
        }

        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start/screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " (" + png.getAbsolutePath() + ")");
        System.out.println("Title: " + screen.getTitle());
        printText(decor);
    }

    /**
     * Idles, then opens each screen that the screen starts, and answers a pick of a photo with -Dpick;
     * gives the last screen.
     */
    private static android.app.Activity follow(android.app.Activity screen) throws Exception {
        while (true) {
            for (int i = 0; i < 50; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Intent next = shadowOf(screen).peekNextStartedActivity();
            if (next != null && Intent.ACTION_GET_CONTENT.equals(next.getAction()) && System.getProperty("pick") != null) {
                shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                        new Intent().setData(Uri.fromFile(new File(System.getProperty("pick")))));
                continue;
            }
            if (next == null || next.getComponent() == null) {
                return screen;
            }
            shadowOf(screen).getNextStartedActivity();
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(android.app.Activity.class), next).setup().get();
        }
    }

    private static int id(android.app.Activity screen, String name) {
        return screen.getResources().getIdentifier(name, "id", screen.getPackageName());
    }

    private static void printText(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
