/*
 * Checks the app's custom widgets with plain views and cursors built in the test. It covers
 * ActionButton's label, highlight and progress states in an ActionButtonBar, and SectionManager's
 * rule that only the first row of a section shows its header. It also covers
 * ExpandableHeightGridView and StaticListView, which must report the height of all their rows.
 */
package com.zenmebex.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenmebex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * The views are built in a context using LightTheme so that theme attributes in the layouts
     * resolve.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.LightTheme);

    @Test
    public void actionButtonShowsLabelHighlightAndProgress() {
        // A one-element array lets the click lambda record the click; a plain local would have to
        // be effectively final.
        boolean[] clicked = {false};
        ActionButtonBar bar = new ActionButtonBar(context);
        // addButton adds the new button to the bar as its first child and wires the click listener
        // to it.
        ActionButton button = bar.addButton(R.drawable.rect, "Register", v -> clicked[0] = true);
        assertEquals(button, bar.getChildAt(0));
        // performClick returns true only when a listener ran, and the flag shows it was this one.
        assertTrue(button.performClick() && clicked[0]);
        assertEquals("Register", button.binding.label.getText().toString());
        assertEquals(View.GONE, button.binding.progressBar.getVisibility());

        // The second argument to setLabel becomes the label's alpha, 0.5 here.
        button.setLabel("Full", 0.5f);
        button.setHighlighted(true);
        button.showProgressBar();
        assertEquals("Full", button.binding.label.getText().toString());
        assertEquals(0.5f, button.binding.label.getAlpha(), 0f);
        // Highlighting gives the button a non-transparent colour background. The progress bar
        // takes the icon's place while it shows.
        assertNotEquals(Color.TRANSPARENT, ((ColorDrawable) button.getBackground()).getColor());
        assertEquals(View.VISIBLE, button.binding.progressBar.getVisibility());
        assertEquals(View.GONE, button.binding.icon.getVisibility());

        button.setHighlighted(false);
        button.hideProgressBar();
        // Removing the highlight restores the transparent background, and hiding the progress bar
        // shows the icon again.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) button.getBackground()).getColor());
        assertEquals(View.GONE, button.binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, button.binding.icon.getVisibility());
    }

    @Test
    public void sectionHeaderShowsOnlyInTheFirstRowOfEachSection() {
        LinearLayout row = new LinearLayout(context);
        TextView header = new TextView(context);
        header.setId(R.id.title);
        row.addView(header);
        // Sections are keyed on the "day" column, and the header is the view with id title inside
        // each row.
        SectionManager sections = new SectionManager("day", R.id.title);
        // Gives the header text expected at each position, with null meaning hidden. Row 0 starts
        // Monday, row 1 repeats Monday and hides its header, and row 2 starts Tuesday.
        String[] shown = {"Monday", null, "Tuesday"};
        try (MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "day"})) {
            cursor.addRow(new Object[]{1, "Monday"});
            cursor.addRow(new Object[]{2, "Monday"});
            cursor.addRow(new Object[]{3, "Tuesday"});
            // The manager receives the whole cursor before any row is bound, so it can tell where
            // each section starts.
            sections.onLoadFinished(cursor);
            for (int position = 0; position < shown.length; position++) {
                // updateView reads the cursor's current row, so the cursor is moved to each
                // position before it is called.
                cursor.moveToPosition(position);
                sections.updateView(row, cursor);
                assertEquals(shown[position] != null ? View.VISIBLE : View.GONE, header.getVisibility());
                if (shown[position] != null) {
                    assertEquals(shown[position], header.getText().toString());
                }
            }
        }
    }

    @Test
    public void gridAndStaticListMeasureAllTheirRows() {
        GridView grid = new ExpandableHeightGridView(context);
        grid.setNumColumns(2);
        ListView list = new StaticListView(context);
        list.setDivider(null);
        // Six items in two columns make three rows of 50, which is 150. A plain GridView measured
        // with an unspecified height would report only one row.
        assertEquals(3 * 50, measuredHeight(grid, 6));
        // With the divider removed, five rows add up to exactly 5 × 50 = 250.
        assertEquals(5 * 50, measuredHeight(list, 5));
    }

    private int measuredHeight(AbsListView view, int rows) {
        // Resource 0 is never used because getView is overridden; the array of nulls only sets the
        // item count.
        view.setAdapter(new ArrayAdapter<Object>(context, 0, new Object[rows]) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View item = new View(context);
                item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return item;
            }
        });
        // The width is exactly 400 so the grid can split it into columns. The height is
        // unspecified so each view reports the height its rows need.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }
}
