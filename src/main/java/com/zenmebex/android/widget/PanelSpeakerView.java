/*
 * Pages through featured speakers, up to three per page, each shown as a profile image over a name
 * label tinted with the panel's colors; tapping a speaker opens SpeakerActivity. setupData sets
 * the panel height and starts FeaturedSpeakerLoader. Its onLoadFinished groups rows, ordered by
 * featured_position, into speakerPages, sets the height to zero when there are none, and calls
 * reload. generateView lays out one page as a horizontal row of equal-weight cells built by
 * generateSpeakerView. speakerPages is created in getNumberOfItems and cleared and refilled by the
 * loader.
 */
package com.zenmebex.android.widget;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.zenmebex.android.Activity;
import com.zenmebex.android.R;
import com.zenmebex.android.activities.SpeakerActivity;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.providers.SpeakerProvider;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.UI;
import com.sdsmdg.harjot.vectormaster.VectorMasterDrawable;

import java.util.ArrayList;
import java.util.List;

public final class PanelSpeakerView extends PanelPagingView {

    /**
     * Each inner list is one page of one to three speakers, in featured order.
     */
    List<List<FeaturedSpeaker>> speakerPages;
    /**
     * In dp; converted to pixels each time the height is set.
     */
    int PANEL_HEIGHT = 125;

    public PanelSpeakerView(Context context) {
        super(context);
    }

    public PanelSpeakerView(Context context, final PhonePanel panel, ViewGroup parentView, ColorMap colorMap) {
        super(context, panel, parentView, colorMap, 1f);
    }

    @Override
    void setupBackground(View v) {}

    void setupData(PhonePanel panel) {
        Activity actContext = ((Activity) getContext());
        // Gives the panel its full height before any data arrives; onLoadFinished later sets it
        // again, or to zero.
        this.setHeightInPixels(UI.dpToPx(getContext(), PANEL_HEIGHT));
        actContext.getLoaderManagerInstance().initLoader(actContext.generateLoaderId(), actContext.getIntent().getExtras(), new FeaturedSpeakerLoader());
    }

    ViewGroup generateView(final ViewGroup container, int i) {
        LinearLayout mainView = new LinearLayout(getContext());
        mainView.setOrientation(LinearLayout.HORIZONTAL);
        // The weight sum comes from the first page, with a minimum of 2, so cell widths match
        // across pages. If the first page has 3 speakers, a final page of 1 still gets weightSum
        // 3, and its cell takes a third of the width. If there is only one speaker, weightSum is 2
        // and the cell takes half.
        mainView.setWeightSum(Math.max(speakerPages.get(0).size(), 2));
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        p.gravity = Gravity.FILL;
        mainView.setLayoutParams(p);

        List<FeaturedSpeaker> speakerList = speakerPages.get(i);
        for (final FeaturedSpeaker speaker : speakerList) {
            RelativeLayout speakerContentView = generateSpeakerView(mainView, speakerList, speaker);
            // A zero width with weight 1 lets the weight sum decide each cell's width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            speakerContentView.setLayoutParams(params);
            mainView.addView(speakerContentView);
        }
        return mainView;
    }

    RelativeLayout generateSpeakerView(ViewGroup mainView, List<FeaturedSpeaker> speakerList, FeaturedSpeaker speaker) {
        Activity actContext = ((Activity) getContext());
        RelativeLayout speakerContentView = (RelativeLayout) actContext.getLayoutInflater().inflate(R.layout.panel_speaker_view, mainView, false);
        WebImageView imageView =  speakerContentView.findViewById(R.id.profile_photo);
        AppCompatTextView speakerName = speakerContentView.findViewById(R.id.name);
        // Without a photo URL, a vector placeholder is recolored from the panel's colors: the
        // outline is filled with background_color, and both the outline and the bust are stroked
        // with primary_text_color. parseColor throws on a color string it cannot read.
        if(speaker.photoUrl != null) {
            imageView.setImageURL((speaker.photoUrl));
        } else {
            VectorMasterDrawable drawable = new VectorMasterDrawable(getContext(), R.drawable.profile);
            drawable.getPathModelByName("outline").setFillColor(Color.parseColor(myPanel.background_color));
            drawable.getPathModelByName("outline").setStrokeColor(Color.parseColor(myPanel.primary_text_color));
            drawable.getPathModelByName("bust").setStrokeColor(Color.parseColor(myPanel.primary_text_color));
            imageView.setBackgroundDrawable(drawable);
        }
        speakerName.setText(speaker.fullName);
        speakerName.setTextColor(Color.parseColor(myPanel.primary_text_color));
        speakerName.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.rounded_rect_all, null));

        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) speakerName.getLayoutParams();
        int marginPx = Math.round(getResources().getDimension(R.dimen.dimen_4dp));
        // Only the inner edges get margins, so gaps appear only between cells. Three speakers get
        // (0, 4dp), (4dp, 4dp) and (4dp, 0); a single speaker gets 0 on both sides.
        int marginLeft = (speakerList.indexOf(speaker) == 0) ? 0 : marginPx;
        int marginRight = (speakerList.indexOf(speaker) == speakerList.size()-1) ? 0 : marginPx;
        p.setMargins(marginLeft, 0, marginRight, 0);

        Drawable speakerNameBackground = speakerName.getBackground();
        // SRC_ATOP paints the panel background color inside the rounded-rect shape. The alpha
        // scales background_alpha from a 0–1 value to 0–255, so 0.5 gives 127.
        speakerNameBackground.setColorFilter(Color.parseColor(myPanel.background_color), PorterDuff.Mode.SRC_ATOP);
        speakerNameBackground.setAlpha((int) (myPanel.background_alpha * 255));

        speakerContentView.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), SpeakerActivity.class);
            intent.putExtra("speaker_id", speaker.id);
            getContext().startActivity(intent);
        });

        // Moves the image to the top of the RelativeLayout's drawing order, so it draws over the
        // name label wherever the two overlap.
        imageView.bringToFront();
        return speakerContentView;
    }

    int getNumberOfItems() {
        if (speakerPages == null)
            speakerPages = new ArrayList<List<FeaturedSpeaker>>();
        return speakerPages.size();
    }

    public boolean fadeAnimation() {
        // Fading is on unless the "fade" setting says otherwise.
        return getSettingValue("fade") != null ? getSettingValue("fade").getAsBoolean() : true;
    }

    class FeaturedSpeakerLoader implements LoaderManager.LoaderCallbacks<Cursor> {

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            long gatheringId = ((Activity) getContext()).getGDApplication().getActiveGathering().getId();
            String[] projection = new String[]{"_id", "full_name", "featured_position", "circle_photo_url"};
            String orderByColumn = "featured_position";
            // Only speakers with a featured_position are included, sorted ascending so pages
            // follow that position.
            String whereClause = "featured_position NOT NULL";
            return new CursorLoader(getContext(), SpeakerProvider.getContentUri(gatheringId), projection, whereClause, null, orderByColumn + " ASC");
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // Pages are rebuilt from scratch on every load result.
            speakerPages.clear();
            List<FeaturedSpeaker> speakerPage = new ArrayList<>();
            data.moveToFirst();

            // Group speakers into pages of at most three.
            while (!data.isAfterLast()) {
                CursorHelper cursor = new CursorHelper(data);
                FeaturedSpeaker speaker = new FeaturedSpeaker();
                speaker.id = cursor.getLong("_id");
                speaker.fullName = cursor.getString("full_name");
                speaker.photoUrl = cursor.getString("circle_photo_url");
                speakerPage.add(speaker);
                // A page is closed when it reaches three speakers or at the last row. For example,
                // 7 speakers give pages of 3, 3 and 1. A copy is stored because speakerPage is
                // cleared and reused.
                if (speakerPage.size() == 3 || data.isLast()) {
                    speakerPages.add(new ArrayList<FeaturedSpeaker>(speakerPage));
                    speakerPage.clear();
                }
                data.moveToNext();
            }
            // With no featured speakers the height drops to zero, which collapses the panel.
            if (speakerPages.size() == 0) {
                setHeightInPixels(0);
            } else {
                setHeightInPixels(UI.dpToPx(getContext(), PANEL_HEIGHT));
            }
            reload();
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
    }
}
