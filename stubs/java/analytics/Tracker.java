/*
 * Stand-in for the analytics service the app reports its screen views to (the service itself is
 * outside the app and not rebuilt): it records each view so that a run can show what was tracked.
 */
package analytics;

import java.util.ArrayList;
import java.util.List;

public final class Tracker {

    public static final List<String[]> VIEWS = new ArrayList<>();

    public static void trackView(String screen, String title, String path) {
        VIEWS.add(new String[]{screen, title, path});
    }
}
