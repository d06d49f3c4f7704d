/*
 * Shows a paged strip of approved photos, sized so about three tiles fit across the screen, where
 * tapping a tile opens PhotoActivity for that photo's social object. setupData looks up the
 * "photos" feature id, starts a PhotoLoader and runs a FetchResource fetch capped at the display
 * limit. The loader queries the media provider for the active gathering, rebuilds photosList from
 * the cursor and then calls reload. photosList is shared by the loader callbacks,
 * getNumberOfItems, generateView and the click listeners, and is created by whichever of them
 * touches it first.
 */
package com.zenmebex.android.widget;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.zenmebex.android.Activity;
import com.zenmebex.android.R;
import com.zenmebex.android.activities.PhotoActivity;
import com.zenmebex.android.data.FetchResource;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.configuration.SocialFeature;
import com.zenmebex.android.data.providers.MediaObjectProvider;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.UI;

import java.util.ArrayList;
import java.util.List;

public class PanelPhotoView extends PanelPagingView {

    /**
     * Indexed by page position in generateView and in the click listener, and replaced wholesale
     * whenever a load finishes.
     */
    List<PanelPhotoData> photosList;
    private long featureId;

    /**
     * In dp; converted to pixels both for the pager margin and for the width calculation, so the
     * two stay consistent.
     */
    final int pageMargin = 6;

    public PanelPhotoView(Context context) {
        super(context);
    }

    public PanelPhotoView(Context context, PhonePanel panel, ViewGroup parentView, ColorMap colorMap) {
        super(context, panel, parentView, colorMap, 1f / 3);
        // Replaces the one-third width passed to the superclass with a fraction that first
        // subtracts the page margins.
        this.setPageWidth(getAdjustedSizeWithMargin());
        this.setHeightInPixels(UI.dpToPx(context, 120));
        this.viewPager.setPageMargin(UI.dpToPx(context, pageMargin));
    }

    // Fraction of the screen width one of three pages takes, leaving room for the page margins.
    float getAdjustedSizeWithMargin() {
        Point size = new Point();
        ((Activity) this.getContext()).getWindowManager().getDefaultDisplay().getSize(size);
        // The subtraction is in ints and the division by 3f makes the result a float, so dividing
        // by size.x gives a fraction of the screen width. For example, on a 1080 px screen where
        // 12 dp is 36 px, the result is (1080 − 36) / 3 = 348, and 348 / 1080 ≈ 0.322. The context
        // must be an Activity or the cast throws.
        return ((size.x - UI.dpToPx(getContext(), (pageMargin * 2))) / 3f) / (size.x);
    }

    void setupData(PhonePanel panel) {
        Activity actContext = ((Activity) getContext());
        // featureId must be set before initLoader, because initLoader can call onCreateLoader
        // right away and the query formats featureId into its selection.
        featureId = actContext.getFeatures().get("photos", SocialFeature.class).getId();
        // The intent extras are passed as loader args, but PhotoLoader ignores its args.
        actContext.getLoaderManagerInstance().initLoader(actContext.generateLoaderId(), actContext.getIntent().getExtras(), new PhotoLoader());
        FetchResource fetch = new FetchResource(actContext, "photos");
        // FetchSocialObjects is an inner class of FetchResource, so it is created through the
        // fetch instance. Its limit matches the LIMIT in the loader's sort order.
        fetch.new FetchSocialObjects(null, getDisplayLimit(), null).execute();
    }

    public int getDisplayLimit() {
        // Falls back to 12 when the panel has no "displayLimit" setting.
        return getSettingValue("displayLimit") != null ? getSettingValue("displayLimit").getAsInt() : 12;
    }

    int getNumberOfItems() {
        // Until a load has finished, this creates an empty list so the count is 0 instead of
        // failing on null.
        if (photosList == null)
            photosList = new ArrayList<PanelPhotoData>();
        return photosList.size();
    }

    ViewGroup generateView(final ViewGroup container, int i) {
        final ViewGroup view;
        view = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(R.layout.panel_photo_view, container, false);
        // The page index is stored as a tag, and the click listener reads it back from root (the
        // clicked view) to pick the photo.
        view.setTag(i);
        LinearLayout root = view.findViewById(R.id.rootview);
        root.setTag(i);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PhotoActivity.class);
                // The list is read at click time, so the id comes from whatever photosList holds
                // when the tap happens.
                intent.putExtra("photo_id", photosList.get((Integer) v.getTag()).id);
                getContext().startActivity(intent);
            }
        });
        PanelPhotoData photoData = photosList.get(i);
        view.setBackgroundColor(getResources().getColor(R.color.transparent));
        WebImageView photo = view.findViewById(R.id.photo);
        photo.setImageURL(photoData.url);
        // CENTER_CROP fills the fixed 120 dp tile and crops whatever overflows.
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }


    @Override
    public boolean fadeAnimation() {
        return false;
    }

    class PhotoLoader implements LoaderManager.LoaderCallbacks<Cursor> {

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            if (photosList == null)
                photosList = new ArrayList<PanelPhotoView.PanelPhotoData>();
            // Clears any previous results before a new query is built.
            photosList.clear();
            long gatheringId = ((Activity) getContext()).getGDApplication().getActiveGathering().getId();
            // Selects media rows whose social object is an approved photo belonging to this
            // panel's feature. featureId is written into the SQL directly, so no selection args
            // are passed.
            String approved = String.format("social_object_id IN (SELECT _id FROM social_objects WHERE approved = 1 AND kind = 'photo' AND feature_id IN (%s))", featureId);
            // Puts the newest rows first by _id and appends the row cap to ORDER BY; with the
            // default this becomes "_id DESC LIMIT 12".
            String sortOrder = String.format("_id DESC LIMIT %s", getDisplayLimit());
            return new CursorLoader(getContext(), MediaObjectProvider.getContentUri(gatheringId), new String[]{"*"}, approved, null, sortOrder);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            if (photosList == null)
                photosList = new ArrayList<PanelPhotoView.PanelPhotoData>();
            photosList.clear();
            // On an empty cursor isAfterLast is already true, so the loop does not run and the
            // list stays empty.
            data.moveToFirst();
            while (!data.isAfterLast()) {
                PanelPhotoData photoData = new PanelPhotoData();
                CursorHelper cursor = new CursorHelper(data);
                photoData.url = cursor.getString("small_image_url");
                // The photo id is the social_object_id, which is the value the click listener
                // passes as "photo_id".
                photoData.id = cursor.getLong("social_object_id");
                photosList.add(photoData);
                data.moveToNext();
            }
            // Called only after the whole list is rebuilt, so the items are never read
            // half-filled.
            reload();
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
    }

    class PanelPhotoData {
        long id;
        String url;
    }
}
