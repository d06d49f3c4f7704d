/*
 * Shows one entity's approved social objects in a recycler list and opens a profile or video
 * player when a row is tapped. onActivityCreated reads the arguments and starts two cursor
 * loaders, one for the social objects and one for their media. Each loader stores its cursor in a
 * shared field and calls buildSocialObjects, which rebuilds the whole adapter list from the social
 * cursor and attaches media once that cursor exists, so the two results can arrive in either
 * order. onCreateView creates the adapter, and the fragment lifecycle runs it before
 * onActivityCreated, so the adapter exists before any loader finishes.
 */
package com.zenmebex.android.fragments;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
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
import com.zenmebex.android.activities.AttendeeActivity;
import com.zenmebex.android.activities.FeatureActivity;
import com.zenmebex.android.activities.MemberActivity;
import com.zenmebex.android.activities.SocialListActivity;
import com.zenmebex.android.activities.SpeakerActivity;
import com.zenmebex.android.activities.VideoPlayerActivity;
import com.zenmebex.android.data.RecyclerViewClickListener;
import com.zenmebex.android.data.SocialArrayAdapter;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.MediaObjectProvider;
import com.zenmebex.android.data.providers.SocialObjectProvider;
import com.zenmebex.android.util.FeatureResourceLoader;
import com.zenmebex.android.view_models.SocialObject;

import java.util.ArrayList;

public class SocialFeatureFragment extends Fragment {

  /**
   * Both ids stay null when the matching argument is missing.
   */
  Long entityId;
  Long featureId;
  SocialArrayAdapter adapter;

  /**
   * Copied onto every built SocialObject; liking stays on unless an "allowLiking" argument turns
   * it off.
   */
  boolean allowLiking = true;

  Gathering gathering;

  /**
   * Latest cursors from the two loaders, kept so that either callback can rebuild the list with
   * the other's data.
   */
  Cursor mediaObjectsCursor;
  Cursor socialObjectsCursor;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    if (getArguments() != null && getArguments().containsKey("entityId")) {
      entityId = getArguments().getLong("entityId");
    }
    if (getArguments() != null && getArguments().containsKey("featureId")) {
      featureId = getArguments().getLong("featureId");
    }

    if (getArguments() != null && getArguments().containsKey("allowLiking")) {
      this.allowLiking = getArguments().getBoolean("allowLiking");
    }

    // Must be set before initLoader, because initLoader can create the loader at once and both
    // onCreateLoader methods read gathering.getId().
    gathering = getActiveGathering();
    // Loader ids 10 and 20 only need to differ within this fragment's LoaderManager; the cast
    // requires the host to be a FeatureActivity.
    getLoaderManagerInstance().initLoader(10, getArguments(), new SocialObjectLoader((FeatureActivity) getContext(), SocialListActivity.class));
    getLoaderManagerInstance().initLoader(20, getArguments(), new MediaObjectLoader());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.social_recycler_view, container, false);

    RecyclerViewClickListener listener = (v, position) -> SocialFeatureFragment.this.onClick(v, position);
    this.adapter = new SocialArrayAdapter(listener);
    final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    RecyclerView recyclerView = view.findViewById(R.id.social_recycler_view);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    return view;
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

        // The author kind picks the screen and defaults to "none", which matches no case. A first
        // media object with a video URL overrides it, so a post by a speaker that carries a video
        // opens the player, not the speaker profile.
        String kind = "none";
        if(item.authorKind != null) kind = item.authorKind;
        if(item.mediaObjects.size() > 0) {
          if(item.mediaObjects.get(0).videoUrl != null) {
            kind = "video";
          }
        }

        switch (kind) {
          case ("speakers"):
            intent = new Intent(context, SpeakerActivity.class);
            intent.putExtra("speaker_id", item.authorId);
            break;
          case ("attendees"):
            intent = new Intent(context, AttendeeActivity.class);
            intent.putExtra("attendee_id", item.authorId);
            break;
          case ("members"):
            intent = new Intent(context, MemberActivity.class);
            intent.putExtra("member_id", item.authorId);
            break;
          case ("video"):
            intent = new Intent(context, VideoPlayerActivity.class);
            intent.putExtra("video_url", item.mediaObjects.get(0).videoUrl);
            break;
        }
        // Kinds without a case leave intent null, and the tap does nothing.
        if(intent != null) {
          context.startActivity(intent);
        }
        break;
      }
    }
  }

  private class SocialObjectLoader extends FeatureResourceLoader {
    public SocialObjectLoader(FeatureActivity activity, Class<? extends Activity> redirectClass) {
      super(activity, redirectClass);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
      // Keeps approved rows that are either the entity itself or attached to it through
      // resource_id.
      String selection = "approved = ? AND (_id = ? OR resource_id = ?)";
      String[] selectionArgs = new String[]{"1", String.valueOf(entityId), String.valueOf(entityId)};

      // The liked subquery yields the entity_id of one not-removed like with the same id and kind,
      // or NULL when there is none; rows sort by resource_id ascending, then newest first.
      return new CursorLoader(SocialFeatureFragment.this.getContext(),
          SocialObjectProvider.getContentUri(gathering.getId()),
          new String[] { "*", "(SELECT entity_id FROM likes WHERE likes.removed_at IS NULL AND likes.entity_id = social_objects._id AND likes.kind = social_objects.kind LIMIT 1) AS liked" }, selection, selectionArgs, "resource_id, created_at DESC");
    }

    @Override
    public void onLoadFinishedWithRow(Loader<Cursor> loader, Cursor cursor) {
      socialObjectsCursor = cursor;
      // An empty result skips the rebuild, so the adapter keeps showing its previous items.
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
      // Rewinds because the same cursor is walked again on every rebuild; moveToNext from -1 lands
      // on the first row.
      socialObjectsCursor.moveToPosition(-1);
      ArrayList<SocialObject> socialObjects = new ArrayList<>();

      while(socialObjectsCursor.moveToNext()){
        SocialObject socialObject = new SocialObject(socialObjectsCursor);
        // If media has not loaded yet, objects are built without it and rebuilt when the media
        // loader finishes.
        if(mediaObjectsCursor != null) {
          socialObject.attachMedia(mediaObjectsCursor);
        }
        socialObject.allowLikes = allowLiking;
        socialObjects.add(socialObject);
      }
      adapter.updateItems(socialObjects);
    }
  }

  private class MediaObjectLoader implements LoaderManager.LoaderCallbacks<Cursor> {

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
      // Matches media owned directly by the entity or by any social object whose resource_id is
      // the entity, highest social_object_id first.
      return new CursorLoader(getContext(), MediaObjectProvider.getContentUri(gathering.getId()), new String[]{"*"}, "social_object_id = ? OR social_object_id IN (SELECT _id FROM social_objects WHERE resource_id = ?)", new String[]{String.valueOf(entityId), String.valueOf(entityId)}, "social_object_id DESC");
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
      mediaObjectsCursor = cursor;
      if(cursor != null && cursor.getCount() > 0) {
        buildSocialObjects();
      }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }
  }

}
