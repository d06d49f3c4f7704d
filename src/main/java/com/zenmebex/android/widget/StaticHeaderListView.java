/*
 * Lays out a short, non-scrolling list inside this LinearLayout: an optional colored header row,
 * one row per adapter item with dividers between them, and an optional footer. The setters only
 * store settings; nothing is built until setAdapter registers AdapterDataSetObserver and calls its
 * onChanged, which removes every child and rebuilds the whole list from the adapter. Later change
 * notifications from the adapter run the same rebuild, so header, divider, limit and footer
 * settings take effect only at the next rebuild. Clicks on a row are passed to
 * OnListItemClickListener with the row's position and the adapter's item id.
 */
package com.zenmebex.android.widget;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenmebex.android.Activity;
import com.zenmebex.android.Application;
import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.AppConfiguration;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.configuration.GatheringConfiguration;
import com.zenmebex.android.data.configuration.GatheringDesign;
import com.zenmebex.android.util.UI;

public class StaticHeaderListView extends LinearLayout {

    /**
     * Header text; when null, onChanged builds no header row at all.
     */
    String headerTitle;
    /**
     * Drawable resource shown before the header text; the icon is added only when this is non-null
     * and positive.
     */
    Integer headerIconId;
    ColorMap colors;

    ListAdapter adapter;
    DataSetObserver dataSetObserver;
    View footer;
    OnListItemClickListener onItemClickListener;

    public interface OnListItemClickListener {
        public void onListItemClick(StaticHeaderListView parent, View view, int position, long id);
    }

    /**
     * Upper bound on rendered rows; the default means every adapter item is shown. Zero or less
     * gives no rows, yet the header and footer still appear when the adapter is non-empty.
     */
    int maxCountToShow = Integer.MAX_VALUE;
    boolean showDividers = true;
    /**
     * -1 means no override, so the list_divider color is used; because -1 is also the ARGB value
     * of opaque white, that color cannot be chosen through setDividerColorOverride.
     */
    int dividerOverride = -1;

    public void setDividerColorOverride(int color) {
        dividerOverride = color;
    }

    public void setShowDividers(boolean showDividers) {
        this.showDividers = showDividers;
    }
    public void setMaxCountToShow(int maxCountToShow) {
        this.maxCountToShow = maxCountToShow;
    }


    /**
     * Detaches the previous footer only if it is currently attached; the new footer is not added
     * here but during the next rebuild.
     */
    public void setFooter(View footer) {
        if( this.footer != null ) {
            if( this.footer.getParent() != null ) {
                removeView(this.footer);
            }
        }
        this.footer = footer;
    }

    public StaticHeaderListView(Context context) {
        super(context);
    }

    public StaticHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Requires the view's context to be the app's Activity subclass; any other context makes this
     * cast throw ClassCastException.
     */
    public Activity getActivity() {
        return (Activity) getContext();
    }

    public Application getGDApplication() {
        return (Application) getActivity().getApplication();
    }

    protected AppConfiguration getAppConfiguration() {
        return getGDApplication().getAppConfiguration();
    }

    protected
    @Nullable
    Gathering getGathering() {
        return getGDApplication().getActiveGathering();
    }

    protected
    @Nullable
    GatheringConfiguration getGatheringConfiguration() {
        return getGathering().getConfiguration();
    }

    protected
    @Nullable
    GatheringDesign getGatheringDesign() {
        return getGathering().getDesign();
    }

    public void setHeaderAndBorder(String title, ColorMap colors, int iconId) {
        headerTitle = title;
        this.colors = colors;
        headerIconId = iconId;
    }

    /**
     * Unlike the three-argument form, this leaves headerIconId as it was, so an icon set earlier
     * still appears.
     */
    public void setHeaderAndBorder(String title, ColorMap colors) {
        headerTitle = title;
        this.colors = colors;
    }

    /**
     * One observer is reused across adapters and moved from the old adapter to the new one;
     * onChanged is then called directly so the rows are built now rather than at the adapter's
     * next change.
     */
    public void setAdapter(ListAdapter listAdapter) {
        if (dataSetObserver == null) {
            dataSetObserver = new AdapterDataSetObserver();
        }
        if (adapter != null) adapter.unregisterDataSetObserver(dataSetObserver);
        adapter = listAdapter;
        adapter.registerDataSetObserver(dataSetObserver);
        dataSetObserver.onChanged();
    }

    public void setOnItemClickListener(OnListItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Returns null when there is no adapter or the position is negative; positions past the end go
     * straight to the adapter.
     */
    public Object getItemAtPosition(int position) {
        if (adapter != null && position >= 0) {
            return adapter.getItem(position);
        } else {
            return null;
        }
    }

    class AdapterDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            // Clears every child, including the footer, so the footer has no parent when it is
            // added again below.
            removeAllViews();

            int count = adapter.getCount();

            // An empty adapter shows only the footer, with no header and no divider.
            if (count <= 0) {
                if(footer != null)
                    addView(footer);
                return;
            }

            if (headerTitle != null) {
                final int padding8dp = Math.round(getResources().getDimension(R.dimen.dimen_8dp));
                final int size24dp = Math.round(getResources().getDimension(R.dimen.dimen_24dp));
                final int height32dp = Math.round(getResources().getDimension(R.dimen.dimen_32dp));

                LinearLayout headerLayout = new LinearLayout(getContext());
                headerLayout.setOrientation(LinearLayout.HORIZONTAL);
                headerLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                headerLayout.setMinimumHeight(height32dp);
                headerLayout.setPadding(padding8dp, 0, padding8dp, 0);
                UI.addHeaderStyle(headerLayout, colors);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;

                TextView headerView = new TextView(getContext());
                headerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_16sp));
                headerView.setText(headerTitle);
                headerView.setLayoutParams(layoutParams);

                // Gray text on a light header color and white text on a dark one; the same tint is
                // applied to the icon below.
                int tint;
                if (UI.isLightColor(colors.getColor("header"), 8))
                    tint = R.color.gray;
                else
                    tint = R.color.white;
                headerView.setTextColor(getResources().getColor(tint));

                if (headerIconId != null && headerIconId > 0) {

                    ImageView icon = new ImageView(getContext());
                    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    iconParams.width = size24dp;
                    iconParams.height = size24dp;
                    iconParams.gravity = Gravity.CENTER;
                    iconParams.rightMargin = padding8dp;
                    icon.setLayoutParams(iconParams);
                    icon.setImageResource(headerIconId);

                    // mutate() gives this icon its own drawable state, so the color filter does
                    // not tint other uses of the same resource.
                    Drawable iconDrawable = icon.getDrawable().mutate();

                    iconDrawable.setColorFilter(getResources().getColor(tint), PorterDuff.Mode.SRC_ATOP);

                    headerLayout.addView(icon);
                }
                headerLayout.addView(headerView);

                addView(headerLayout);
            }

            int listDividerHeight = getResources().getDimensionPixelSize(R.dimen.list_divider_height);
            int listDividerColor = getResources().getColor(R.color.list_divider);
            if(dividerOverride != -1) {
                listDividerColor = dividerOverride;
            }
            ViewGroup.LayoutParams dividerParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, listDividerHeight);

            // Example: count 5 and maxCountToShow 3 give rows 0, 1 and 2, with a divider before
            // rows 1 and 2, so two dividers and none above the first row.
            for (int i = 0; i < count && i < maxCountToShow; i++) {
                if (i > 0 && showDividers) {
                    View divider = new View(getContext());
                    divider.setId(R.id.separator_line);
                    divider.setBackgroundColor(listDividerColor);
                    divider.setLayoutParams(dividerParams);
                    addView(divider);
                }

                // Each item view is wrapped in its own row that carries the click listener;
                // position is copied into a final local so each lambda reports its own index, and
                // the item id is looked up from the adapter at click time.
                LinearLayout listRow = new LinearLayout(getContext());
                final int position = i;
                listRow.setOnClickListener((v) -> {
                   if(onItemClickListener != null)
                       onItemClickListener.onListItemClick(StaticHeaderListView.this, v, position, adapter.getItemId(position));
                });

                addView(listRow, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

                // convertView is always null, so every rebuild creates fresh item views instead of
                // recycling them.
                View view = adapter.getView(i, null, StaticHeaderListView.this);
                listRow.addView(view);
            }

            // The footer gets a divider above it even when showDividers is false.
            if(footer != null ) {
                View divider = new View(getContext());
                divider.setId(R.id.separator_line);
                divider.setBackgroundColor(listDividerColor);
                divider.setLayoutParams(dividerParams);
                addView(divider);

                addView(footer);
            }

        }

    }

    public static class SimpleCursorAdapter extends androidx.cursoradapter.widget.SimpleCursorAdapter {

        public SimpleCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
            this(context, layout, c, from, to, 0);
        }

        public SimpleCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
            super(context, layout, c, from, to, flags);
            originalFrom = from;
        }

        final String[] originalFrom;

        // Resolves the column indices by name for every new cursor
        @Override
        public Cursor swapCursor(Cursor c) {
            // Column names are kept in originalFrom because mFrom holds indices that are valid for
            // one cursor only. A missing column makes getColumnIndexOrThrow throw, a null cursor
            // clears the mapping, and the index array is reallocated only when its length no
            // longer matches.
            if (c != null) {
                int count = originalFrom.length;
                if (mFrom == null || mFrom.length != count) {
                    mFrom = new int[count];
                }
                for (int i = 0; i < count; i++) {
                    mFrom[i] = c.getColumnIndexOrThrow(originalFrom[i]);
                }
            } else {
                mFrom = null;
            }

            return super.swapCursor(c);
        }

    }

}
