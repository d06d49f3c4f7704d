/*
 * Shows a short social activity feed for the active gathering in a RecyclerView, with an optional
 * compose header row and a "more" footer row. Fragment arguments set the row limit, the feature
 * ids to include and whether likes are allowed. A first creation also starts a network fetch for
 * the "activity_feed" resource. Three cursor loaders read main items, media rows and comment rows
 * into shared cursor fields, and each finished load rebuilds the whole list through
 * buildSocialObjects, so the results may arrive in any order. A click opens the composer, the full
 * list, or a detail screen chosen by the item's kind.
 */
package com.zenmebex.android.fragments;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.android.Fragment;
import com.zenmebex.android.R;
import com.zenmebex.android.activities.EventActivity;
import com.zenmebex.android.activities.ExhibitorActivity;
import com.zenmebex.android.activities.NewsStoryActivity;
import com.zenmebex.android.activities.PhotoActivity;
import com.zenmebex.android.activities.PostActivity;
import com.zenmebex.android.activities.SocialComposeActivity;
import com.zenmebex.android.activities.SocialListActivity;
import com.zenmebex.android.activities.SpeakerActivity;
import com.zenmebex.android.activities.VideoActivity;
import com.zenmebex.android.activities.VisitorIdentificationActivity;
import com.zenmebex.android.data.FetchResource;
import com.zenmebex.android.data.RecyclerViewClickListener;
import com.zenmebex.android.data.SocialArrayAdapter;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.configuration.SocialFeature;
import com.zenmebex.android.data.providers.MediaObjectProvider;
import com.zenmebex.android.data.providers.SocialObjectProvider;
import com.zenmebex.android.view_models.SocialObject;

import java.util.ArrayList;
import java.util.HashMap;

public class SocialPanelListFragment extends Fragment {

    /**
     * Created in onCreateView, which the fragment lifecycle runs before onActivityCreated, so it
     * exists by the time any loader delivers data.
     */
    SocialPanelArrayAdapter adapter;
    /**
     * The ids are joined straight into the loaders' IN clause; the array stays empty unless the
     * "featureIds" argument is given.
     */
    String[] featureIds = new String[0];
    boolean allowLiking = true;
    /**
     * Caps the main query and the network fetch, and decides when the footer row is shown; it
     * defaults to 10 unless the "limit" argument overrides it.
     */
    int limit = 10;

    Gathering gathering;
    /**
     * The loader callbacks write these three cursors and buildSocialObjects reads them together;
     * any of them may still be null when another arrives.
     */
    Cursor socialObjectsCursor;
    Cursor mediaObjectsCursor;
    Cursor commentsCursor;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are read before the loaders start because onCreateLoader builds its query from
        // limit and featureIds.
        if(getArguments() != null && getArguments().containsKey("limit")) {
            limit = getArguments().getInt("limit");
        }
        if(getArguments() != null && getArguments().containsKey("featureIds")) {
            featureIds = getArguments().getStringArray("featureIds");
        }
        if (getArguments() != null && getArguments().containsKey("allowLiking")) {
            allowLiking = getArguments().getBoolean("allowLiking");
        }
        // Only a first creation fetches from the network; with saved state, only the loaders run
        // and show what the providers hold.
        if(savedInstanceState == null) fetchData();
        // Must be assigned before initLoader, since every onCreateLoader builds its content URI
        // from gathering.getId().
        gathering = getActiveGathering();
        // Ids 10, 20 and 30 keep the three loaders apart within this fragment's LoaderManager.
        getLoaderManagerInstance().initLoader(10, getArguments(), new SocialObjectLoader());
        getLoaderManagerInstance().initLoader(20, getArguments(), new MediaObjectLoader());
        getLoaderManagerInstance().initLoader(30, getArguments(), new CommentsLoader());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.social_recycler_view, container, false);

        RecyclerViewClickListener onClickListener = (v, pos) -> onClick(v, pos);
        adapter = new SocialPanelArrayAdapter(onClickListener);

        // The header hash is taken only when it carries a "label" key; otherwise the adapter keeps
        // its own headerHash.
        if(getArguments() != null && getArguments().containsKey("hashMap")) {
            HashMap header = (HashMap) getArguments().getSerializable("hashMap");
            if (header != null && header.containsKey("label")) {
                adapter.headerHash = header;
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = rootView.findViewById(R.id.social_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        // Turning off nested scrolling hands scrolling to an enclosing scrolling parent instead of
        // the list itself.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    private void fetchData() {
        // Casts the host to the app's own Activity type, so this fragment must be attached to one.
        FetchResource fetchData = new FetchResource((com.zenmebex.android.Activity)getActivity(), "activity_feed");
        // Requests up to limit items; the two null arguments are passed through as given.
        fetchData.new FetchSocialObjects(null, limit, null).execute();
    }

    private void composePost() {
        com.zenmebex.android.Activity myActivity = (com.zenmebex.android.Activity)getActivity();
        // Signed-in users go to the composer for the "activity_feed" feature; anyone else is sent
        // to identification first.
        if(myActivity.getGDApplication().getIdentification().isAuthenticated()) {
            SocialFeature socialFeature = (SocialFeature) myActivity.getFeatures().get("activity_feed");
            Intent intent = new Intent(getContext(), SocialComposeActivity.class);
            intent.putExtra("feature_id", socialFeature.getId());
            startActivity(intent);
        } else {
            startActivity(new Intent(getContext(), VisitorIdentificationActivity.class));
        }
    }

    private void onClick(View view, int position) {
        // Position 0 is the compose header only when the adapter shows one, so this check runs
        // before any item lookup.
        if(adapter.displayHeader() && position == 0) {
            composePost();
            return;
        }

        // The footer is the extra slot that getItemCount adds once the list holds limit items;
        // tapping it opens the full list screen.
        if(adapter.getItemKind(position).equals("footer")) {
            startActivity(new Intent(getContext(), SocialListActivity.class));
            return;
        }

        SocialObject socialObject = adapter.getItem(position);
        if(socialObject != null) {
            Intent intent = null;
            if(position != RecyclerView.NO_POSITION) {
                Context context = getContext();
                // Each kind maps to its detail activity with a kind-specific id extra plus the
                // feature id. For example, a "photo" item with entityId 42 opens PhotoActivity
                // with photo_id 42. Kinds not listed leave intent null, and the tap does nothing.
                switch (socialObject.kind) {
                    case "post":
                        intent = new Intent(context, PostActivity.class);
                        intent.putExtra("post_id", socialObject.entityId);
                        intent.putExtra("feature_id", socialObject.featureId);
                        break;
                    case "news_story":
                        intent = new Intent(context, NewsStoryActivity.class);
                        intent.putExtra("news_story_id", socialObject.entityId);
                        intent.putExtra("feature_id", socialObject.featureId);
                        break;
                    case "photo":
                        intent = new Intent(context, PhotoActivity.class);
                        intent.putExtra("photo_id", socialObject.entityId);
                        intent.putExtra("feature_id", socialObject.featureId);
                        break;
                    case "video":
                        intent = new Intent(context, VideoActivity.class);
                        intent.putExtra("video_id", socialObject.entityId);
                        intent.putExtra("feature_id", socialObject.featureId);
                        break;
                    case "exhibitor":
                        intent = new Intent(context, ExhibitorActivity.class);
                        intent.putExtra("exhibitor_id", socialObject.entityId);
                        intent.putExtra("feature_id", socialObject.featureId);
                        break;
                    case "speaker":
                        intent = new Intent(context, SpeakerActivity.class);
                        intent.putExtra("speaker_id", socialObject.entityId);
                        intent.putExtra("feature_id", socialObject.featureId);
                        break;
                    case "event":
                        intent = new Intent(context, EventActivity.class);
                        intent.putExtra("event_id", socialObject.entityId);
                        intent.putExtra("feature_id", socialObject.featureId);
                        break;
                }
                if(intent != null) context.startActivity(intent);
            }
        }
    }

    // ------ build social objects -------

    private void buildSocialObjects() {
        // The main cursor drives the list, so media or comments that arrive first are ignored
        // until it has rows.
        if(socialObjectsCursor == null || socialObjectsCursor.getCount() <= 0) return;
        // Rewinds because every rebuild walks the same cursor again, and an earlier pass left it
        // past the last row.
        socialObjectsCursor.moveToPosition(-1);
        ArrayList<SocialObject> socialObjects = new ArrayList<>();
        while(socialObjectsCursor.moveToNext()) {
            SocialObject socialObject = new SocialObject(socialObjectsCursor);
            // Media and comments are attached only when their cursors have arrived; a later load
            // rebuilds the list so they appear then.
            if(mediaObjectsCursor != null) socialObject.attachMedia(mediaObjectsCursor);
            if(commentsCursor != null) socialObject.attachComments(commentsCursor);
            socialObject.allowLikes = allowLiking;
            socialObjects.add(socialObject);
        }
        // Replaces the adapter contents with the freshly built list on every rebuild.
        adapter.updateItems(socialObjects);
    }

    // ------ Loaders -------

    private class SocialObjectLoader implements LoaderManager.LoaderCallbacks<Cursor> {
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Excludes comments, which the comments loader fetches separately; with featureIds
            // {"3","7"} the clause reads feature_id IN (3,7).
            String selection = String.format("approved = ? AND kind != ? AND feature_id IN (%s)", TextUtils.join(",", featureIds));
            String[] selectionArgs = {"1", "comment"};
            // LIMIT rides on the sort order string because CursorLoader has no limit parameter;
            // with limit 10 this gives "created_at DESC LIMIT 10", the ten newest items.
            String sortOrder = String.format("created_at DESC LIMIT %s", limit);
            // The liked column comes from a subquery that returns the entity id of one not-removed
            // like matching this item's id and kind, or NULL when there is none.
            return new CursorLoader(getContext(), SocialObjectProvider.getContentUri(gathering.getId()), new String[]{"*", "(SELECT entity_id FROM likes WHERE likes.removed_at IS NULL AND likes.entity_id = social_objects._id AND likes.kind = social_objects.kind LIMIT 1) AS liked"}, selection, selectionArgs, sortOrder);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            socialObjectsCursor = data;
            // A null or empty result skips the rebuild, so the adapter keeps whatever it showed
            // before.
            if(data != null && data.getCount() > 0) buildSocialObjects();
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) { }
    }

    private class MediaObjectLoader implements LoaderManager.LoaderCallbacks<Cursor> {
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Loads every media row of the gathering, not only those of the shown items, newest
            // social object first.
            return new CursorLoader(getContext(), MediaObjectProvider.getContentUri(gathering.getId()), new String[]{"*"}, null, null, "social_object_id DESC");
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            mediaObjectsCursor = data;
            if(data != null && data.getCount() > 0) buildSocialObjects();
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) { }
    }

    private class CommentsLoader implements LoaderManager.LoaderCallbacks<Cursor> {
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Uses the same approved and feature filters as the main query but selects only
            // comments, with no row limit.
            String selection = String.format("approved = ? AND kind == ? AND feature_id IN (%s)", TextUtils.join(",", featureIds));
            String[] selectionArgs = {"1", "comment"};
            String sortOrder = "created_at DESC";
            // A constant liked column of 0 gives comment rows the same liked column as the main
            // items.
            return new CursorLoader(getContext(), SocialObjectProvider.getContentUri(gathering.getId()), new String[]{"*", "0 AS liked"}, selection, selectionArgs, sortOrder);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            commentsCursor = data;
            if(data != null && data.getCount() > 0) buildSocialObjects();
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) { }
    }

    // ------ array adapter -------

    private class SocialPanelArrayAdapter extends SocialArrayAdapter {

        protected SocialPanelArrayAdapter(RecyclerViewClickListener listener) {
            super(listener);
        }

        @Override
        public int getItemCount() {
            // The parent adapter's count is taken first, and the header and footer slots are added
            // on top of it. For example, limit 10 with 10 items and a header gives 12 rows, while
            // 7 items and a header give 8.
            int count = super.getItemCount();
            int total = count;
            if(displayHeader()) total++;
            // extra row for the "more" footer when the list is full
            if(count >= limit) total++;
            return total;
        }
    }

}
