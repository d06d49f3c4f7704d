/*
 * Shows a paged feed of approved social objects for a set of features, with their media and
 * comments, and opens a detail screen for the tapped item's kind. On a fresh start it asks
 * FetchResource for a page of objects older than now. As the user nears the end of the list, it
 * asks again from the oldest shown item's timestamp. Three cursor loaders, for non-comment
 * objects, comments and media, each store their cursor in a shared field and call
 * buildSocialObjects, which rebuilds the adapter list from all three. The adapter is filled only
 * from these cursors, never directly from a fetch.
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

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.android.Activity;
import com.zenmebex.android.Fragment;
import com.zenmebex.android.R;
import com.zenmebex.android.activities.EventActivity;
import com.zenmebex.android.activities.ExhibitorActivity;
import com.zenmebex.android.activities.NewsStoryActivity;
import com.zenmebex.android.activities.PhotoActivity;
import com.zenmebex.android.activities.PostActivity;
import com.zenmebex.android.activities.SpeakerActivity;
import com.zenmebex.android.activities.VideoActivity;
import com.zenmebex.android.data.FetchResource;
import com.zenmebex.android.data.RecyclerViewClickListener;
import com.zenmebex.android.data.SocialArrayAdapter;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.MediaObjectProvider;
import com.zenmebex.android.data.providers.SocialObjectProvider;
import com.zenmebex.android.util.DateFormats;
import com.zenmebex.android.view_models.SocialObject;
import com.zenmebex.android.widget.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;
import java.util.Date;

public class SocialListFragment extends Fragment {

  /**
   * The ids are joined straight into the SQL IN list of both object queries.
   */
  String[] featureIds = {};
  String featureType;
  SocialArrayAdapter adapter;

  boolean allowLiking = true;

  /**
   * Server-formatted timestamp the next fetch pages back from; it starts at the current time and
   * moves to the oldest shown item on each new page.
   */
  String startDate;
  /**
   * Page size sent with every fetch.
   */
  int limit = 40;

  Gathering gathering;

  Cursor mediaObjectsCursor;
  Cursor socialObjectsCursor;
  Cursor commentsCursor;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    startDate = DateFormats.getServerFormat().format(new Date());

    if (getArguments() != null && getArguments().containsKey("featureType")) {
      featureType = getArguments().getString("featureType");
    }
    if (getArguments() != null && getArguments().containsKey("featureIds")) {
      this.featureIds = getArguments().getStringArray("featureIds");
    }

    if (getArguments() != null && getArguments().containsKey("allowLiking")) {
      this.allowLiking = getArguments().getBoolean("allowLiking");
    }

    // Only a fresh start fetches; after recreation from saved state, the list comes from the
    // loaders alone.
    if (savedInstanceState == null) {
      fetchData(featureIds);
    }

    // Set before the loaders start, because each onCreateLoader reads gathering.getId() and
    // initLoader can call it right away.
    gathering = getActiveGathering();
    getLoaderManagerInstance().initLoader(10, getArguments(), new SocialObjectLoader());
    getLoaderManagerInstance().initLoader(20, getArguments(), new MediaObjectLoader());
    getLoaderManagerInstance().initLoader(30, getArguments(), new CommentsLoader());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.social_recycler_view, container, false);

    RecyclerViewClickListener listener = (v, position) -> SocialListFragment.this.onClick(v, position);
    this.adapter = new SocialArrayAdapter(listener);
    final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    RecyclerView recyclerView = view.findViewById(R.id.social_recycler_view);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
      @Override
      public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        // The list is built from cursors ordered newest first, so the last item is the oldest and
        // its serverCreatedAt becomes the next page's start. These later fetches pass null feature
        // ids, while the first fetch passes the argument ids.
        final SocialObject item = adapter.getItem(adapter.getItemCount() - 1);
        if (item != null) {
          startDate = item.serverCreatedAt;
          fetchData(null);
        }
      }
    });

    return view;
  }

  private void fetchData(String[] featureIds) {
    // FetchSocialObjects is an inner class of FetchResource, so it is built through this instance;
    // the host activity is cast to the app's Activity type.
    FetchResource fetch = new FetchResource((Activity) getActivity(), featureType);
    fetch.new FetchSocialObjects(startDate, limit, featureIds).execute();
  }

  private void onClick(View v, int position) {
    final SocialObject item = adapter.getItem(position);
    if(item == null) return;
    switch (position) {
      case -1:
        break;
      default: {
        final Context context = getContext();
        Intent intent = null;
        // Each kind opens its own screen with the entity id under a kind-specific key, plus the
        // feature id; a kind without a case starts nothing.
        switch (item.kind) {
          case ("post"):
            intent = new Intent(context, PostActivity.class);
            intent.putExtra("post_id", item.entityId);
            intent.putExtra("feature_id", item.featureId);
            break;
          case ("photo"):
            intent = new Intent(context, PhotoActivity.class);
            intent.putExtra("photo_id", item.entityId);
            intent.putExtra("feature_id", item.featureId);
            break;
          case ("event"):
            intent = new Intent(context, EventActivity.class);
            intent.putExtra("event_id", item.entityId);
            intent.putExtra("feature_id", item.featureId);
            break;
          case ("exhibitor"):
            intent = new Intent(context, ExhibitorActivity.class);
            intent.putExtra("exhibitor_id", item.entityId);
            intent.putExtra("feature_id", item.featureId);
            break;
          case ("news_story"):
            intent = new Intent(context, NewsStoryActivity.class);
            intent.putExtra("news_story_id", item.entityId);
            intent.putExtra("feature_id", item.featureId);
            break;
          case ("speaker"):
            intent = new Intent(context, SpeakerActivity.class);
            intent.putExtra("speaker_id", item.entityId);
            intent.putExtra("feature_id", item.featureId);
            break;
          case ("video"):
            intent = new Intent(context, VideoActivity.class);
            intent.putExtra("video_id", item.entityId);
            intent.putExtra("feature_id", item.featureId);
            break;
        }
        if(intent != null) {
          context.startActivity(intent);
        }
        break;
      }
    }
  }

  private class SocialObjectLoader implements LoaderManager.LoaderCallbacks<Cursor> {

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
      // Takes approved non-comment objects in the given features; comments come from
      // CommentsLoader and are attached to objects, not listed on their own.
      String selection = String.format("approved = ? AND kind != ? AND feature_id IN (%s)", TextUtils.join(",", featureIds));
      String[] selectionArgs = new String[] { "1", "comment" };

      // The liked subquery gives the entity_id of one not-removed like with the same id and kind,
      // or NULL; newest objects come first.
      return new CursorLoader(getContext(),
          SocialObjectProvider.getContentUri(gathering.getId()),
          new String[] { "*", "(SELECT entity_id FROM likes WHERE likes.removed_at IS NULL AND likes.entity_id = social_objects._id AND likes.kind = social_objects.kind LIMIT 1) AS liked" }, selection, selectionArgs, "created_at DESC");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
      socialObjectsCursor = cursor;
      if(cursor != null && cursor.getCount() > 0) {
        buildSocialObjects();
      }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }
  }

  private class CommentsLoader implements LoaderManager.LoaderCallbacks<Cursor> {
    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
      // Same filter as the object query, but keeps only comments ("==" is equality in SQLite).
      String selection = String.format("approved = ? AND kind == ? AND feature_id IN (%s)", TextUtils.join(",", featureIds));
      String[] selectionArgs = new String[] { "1", "comment" };

      // Comments carry a constant 0 as liked instead of running the likes subquery.
      return new CursorLoader(getContext(), SocialObjectProvider.getContentUri(gathering.getId()), new String[] { "*", "0 AS liked" }, selection, selectionArgs, "created_at DESC");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
      // Stored even when empty; only a non-empty result triggers a rebuild.
      commentsCursor = cursor;
      if(cursor != null && cursor.getCount() > 0) {
        buildSocialObjects();
      }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }
  }

  private class MediaObjectLoader implements LoaderManager.LoaderCallbacks<Cursor> {

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
      // With no selection, every media row of the gathering is loaded and handed to each object in
      // buildSocialObjects.
      return new CursorLoader(getContext(), MediaObjectProvider.getContentUri(gathering.getId()), new String[]{"*"}, null, null, "social_object_id DESC");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
      mediaObjectsCursor = cursor;
      // An empty media result skips the rebuild, so the current list stays as it is.
      if(cursor != null && cursor.getCount() > 0) {
        buildSocialObjects();
      }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }
  }

  private void buildSocialObjects() {
    if(socialObjectsCursor != null && socialObjectsCursor.getCount() > 0) {
      // Rewinds because the same cursor is walked again each time any of the three loaders
      // finishes.
      socialObjectsCursor.moveToPosition(-1);
      ArrayList<SocialObject> socialObjects = new ArrayList<>();

      while(socialObjectsCursor.moveToNext()){
        SocialObject socialObject = new SocialObject(socialObjectsCursor);
        // Media or comments that have not loaded yet are skipped here; the list is rebuilt when
        // they arrive, so the order in which the loaders finish doesn't matter.
        if(mediaObjectsCursor != null) {
          socialObject.attachMedia(mediaObjectsCursor);
        }
        if(commentsCursor != null) {
          socialObject.attachComments(commentsCursor);
        }
        socialObject.allowLikes = allowLiking;
        socialObjects.add(socialObject);
      }
      // Replaces the adapter's items with the freshly built list on every rebuild.
      adapter.updateItems(socialObjects);
    }
  }
}
