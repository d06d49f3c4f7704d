/*
 * Runs two loaders at once: a SimpleCursorAdapterLoader for the leaderboard rows and BadgeLoader
 * for the list header. The view animator gets a progress bar as child 0 and the list as child 1,
 * and the leaderboard load switches to the list. The badge header fills in on its own whenever its
 * cursor arrives. Each row's columns go through the colored adapter and EntityActivity.showValue;
 * bindView then adds the badge strip and progress from the row's badges and the badge_total
 * subquery.
 */
package com.zenmebex.android.activities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.gson.JsonArray;
import com.zenmebex.android.R;
import com.zenmebex.android.data.ColoredCursorAdapter;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.configuration.GamingFeature;
import com.zenmebex.android.data.loaders.SimpleCursorAdapterLoader;
import com.zenmebex.android.data.providers.BadgeProvider;
import com.zenmebex.android.data.providers.LeaderboardProvider;
import com.zenmebex.android.databinding.BadgeListItemBinding;
import com.zenmebex.android.databinding.BadgedAttendeeListItemBinding;
import com.zenmebex.android.databinding.BadgesViewBinding;
import com.zenmebex.android.databinding.LeaderboardViewBinding;
import com.zenmebex.android.util.UI;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The attendees by leaderboard position, each with the badges they earned and, where the gaming
 * feature displays badge progress, how many of the gathering's badges that is; above them the
 * gathering's badges. A spinner shows until the leaderboard has loaded.
 */
public class LeaderboardActivity extends FeatureActivity {

    private LeaderboardViewBinding binding;
    /**
     * Kept so that BadgeLoader can refill the header after each load.
     */
    private BadgesViewBinding badgesView;

    public LeaderboardActivity() {
        super("gaming", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LeaderboardViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getFeature().getLabel());
        ColorMap colors = getGatheringDesign().getColors();
        // Requires the feature to be a GamingFeature, or the cast throws.
        boolean displayBadgeProgress = ((GamingFeature) getFeature()).getDisplayBadgeProgress();

        ListView list = new ListView(this);
        // The order of children matters: index 0 is the spinner shown first, and index 1 is the
        // list that onLoadFinished switches to.
        binding.viewAnimator.addView(new ProgressBar(this));
        binding.viewAnimator.addView(list);
        // Inflated with the list as parent for its layout params but not attached, and
        // addHeaderView then attaches it.
        badgesView = BadgesViewBinding.inflate(getLayoutInflater(), list, false);
        // The false flag makes the header unselectable, so taps on it do not open an attendee.
        list.addHeaderView(badgesView.getRoot(), null, false);

        // Only these views get theme colors from the adapter; the progress text is filled in
        // bindBadges.
        Map<Integer, ColorMap.TextColor> textColors = new HashMap<>();
        textColors.put(R.id.attendee_list_name, ColorMap.TextColor.PRIMARY);
        textColors.put(R.id.attendee_list_organization, ColorMap.TextColor.SECONDARY);
        textColors.put(R.id.attendee_list_job_title, ColorMap.TextColor.SECONDARY);
        textColors.put(R.id.badge_progress_text, ColorMap.TextColor.TERTIARY);
        SimpleCursorAdapterLoader loader = new SimpleCursorAdapterLoader(this, R.layout.badged_attendee_list_item,
                LeaderboardProvider.getContentUri(getActiveGathering().getId())) {
            @Override
            protected SimpleCursorAdapter createAdapter(Context context, int layout) {
                return new ColoredCursorAdapter(colors, textColors, context, layout,
                        new String[]{"full_name", "organization", "job_title", "photo_url"},
                        new int[]{R.id.attendee_list_name, R.id.attendee_list_organization, R.id.attendee_list_job_title, R.id.attendee_list_image}) {
                    @Override
                    public void bindView(View view, Context context, Cursor cursor) {
                        super.bindView(view, context, cursor);
                        // Runs after the default binding, so every reused row gets its own badges
                        // again.
                        bindBadges(BadgedAttendeeListItemBinding.bind(view), cursor, displayBadgeProgress);
                    }
                };
            }

            @Override
            protected SimpleCursorAdapter.ViewBinder createViewBinder() {
                // EntityActivity.showValue binds the four mapped columns, including the photo.
                return EntityActivity::showValue;
            }

            @Override
            protected void prepareQuery(Bundle args, List<String> projection, List<String> selections,
                                        List<String> selectionArgs, List<String> sortOrder) {
                // The badge_total subquery counts all rows of badges for each leaderboard row, so
                // every row carries the same total.
                projection.addAll(Arrays.asList("leaderboard._id", "full_name", "organization", "job_title", "photo_url", "badges",
                        "(SELECT COUNT(*) FROM badges) AS badge_total"));
                // Sorted by leaderboard position in ascending order.
                sortOrder.add("position");
            }

            @Override
            public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
                super.onLoadFinished(cursorLoader, cursor);
                // Switched only after the adapter has its cursor, so the spinner stays until rows
                // are ready.
                binding.viewAnimator.setDisplayedChild(1);
            }
        };
        list.setAdapter(loader.getAdapter());
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, AttendeeActivity.class).putExtra("attendee_id", id)));
        // Each loader gets its own generated id, and the null arguments mean no extras reach
        // prepareQuery.
        getLoaderManagerInstance().initLoader(generateLoaderId(), null, loader);
        getLoaderManagerInstance().initLoader(generateLoaderId(), null, new BadgeLoader());
        trackView();
    }

    private void bindBadges(BadgedAttendeeListItemBinding row, Cursor cursor, boolean displayBadgeProgress) {
        // AttendeeListActivity.badges reads the row's badges as a JsonArray, and its size counts
        // as the number earned.
        JsonArray badges = AttendeeListActivity.badges(cursor);
        row.attendeeBadges.setAdapter(new AttendeeListActivity.BadgeAdapter(badges));
        // Set on every bind, so a reused row never keeps a visibility left from before.
        row.badgeProgressContainer.setVisibility(displayBadgeProgress ? View.VISIBLE : View.GONE);
        if (displayBadgeProgress) {
            int total = cursor.getInt(cursor.getColumnIndexOrThrow("badge_total"));
            // For example, 3 of 10 badges gives max 10, progress 3 and the text formatted with (3,
            // 10).
            row.badgeProgress.setMax(total);
            row.badgeProgress.setProgress(badges.size());
            row.badgeProgressText.setText(getString(R.string.badge_progress, badges.size(), total));
        }
    }

    private class BadgeLoader implements LoaderManager.LoaderCallbacks<Cursor> {

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // onLoadFinished reads these columns by index 0, 1 and 2, so this projection and those
            // reads must change together; the rows are sorted by name.
            return new CursorLoader(LeaderboardActivity.this, BadgeProvider.getContentUri(getActiveGathering().getId()),
                    new String[]{"name", "description", "image_url"}, null, null, "name");
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
            ColorMap colors = getGatheringDesign().getColors();
            // Cleared first, so a reloaded cursor replaces the badge views instead of adding to
            // them.
            badgesView.getRoot().removeAllViews();
            // Starts from the cursor's current position, which is before the first row for a fresh
            // cursor.
            while (cursor.moveToNext()) {
                // With attachToRoot set to true, each badge is added to the header as it is
                // inflated.
                BadgeListItemBinding badge = BadgeListItemBinding.inflate(getLayoutInflater(), badgesView.getRoot(), true);
                UI.setTextColor(colors, badge.badgeName, ColorMap.TextColor.PRIMARY);
                UI.setTextColor(colors, badge.badgeDescription, ColorMap.TextColor.SECONDARY);
                badge.badgeName.setText(cursor.getString(0));
                badge.badgeDescription.setText(cursor.getString(1));
                // Without an image URL, the image view keeps its layout default.
                if (cursor.getString(2) != null) {
                    badge.badgeImage.setImageURL(cursor.getString(2));
                }
            }
        }

        /**
         * Nothing to release, because the header views hold only strings copied out of the cursor.
         */
        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
    }
}
