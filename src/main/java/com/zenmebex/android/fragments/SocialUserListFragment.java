/*
 * Lists the approved photos posted by one author, named by the "userId" and "userKind" arguments,
 * in a RecyclerView for the active gathering. A first creation starts a network fetch for that
 * user. Three cursor loaders then read the author's photos, all media rows and the author's
 * comments into shared cursor fields. Every finished load rebuilds the whole list through
 * buildSocialObjects with likes turned off, and tapping a photo opens its detail screen.
 */
package com.zenmebex.android.fragments;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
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
import com.zenmebex.android.activities.PhotoActivity;
import com.zenmebex.android.data.FetchResource;
import com.zenmebex.android.data.RecyclerViewClickListener;
import com.zenmebex.android.data.SocialArrayAdapter;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.MediaObjectProvider;
import com.zenmebex.android.data.providers.SocialObjectProvider;
import com.zenmebex.android.view_models.SocialObject;

import java.util.ArrayList;

public class SocialUserListFragment extends Fragment {

	SocialArrayAdapter adapter;
	int limit = 10;
	/**
	 * Stays 0, and userKind stays null, when the matching argument is missing; both feed the fetch
	 * and the loader queries.
	 */
	long userId;
	String userKind;

	Gathering gathering;
	Cursor socialObjectsCursor;
	Cursor mediaObjectsCursor;
	Cursor commentsCursor;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Set before initLoader because every onCreateLoader uses gathering.getId() for its
		// content URI.
		gathering = getActiveGathering();
		if(getArguments() != null && getArguments().containsKey("userId")) {
			userId = getArguments().getLong("userId");
		}
		if(getArguments() != null && getArguments().containsKey("userKind")) {
			userKind = getArguments().getString("userKind");
		}
		// Only a first creation fetches from the network; with saved state, the loaders alone
		// repopulate the list.
		if(savedInstanceState == null) fetchData();
		getLoaderManagerInstance().initLoader(10, getArguments(), new SocialObjectLoader());
		getLoaderManagerInstance().initLoader(20, getArguments(), new MediaObjectLoader());
		getLoaderManagerInstance().initLoader(30, getArguments(), new CommentsLoader());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.social_recycler_view, container, false);

		RecyclerViewClickListener onClickListener = (v, pos) -> onClick(v, pos);
		// The plain adapter is used here, with no panel header or footer counting, so a click
		// position indexes the items directly.
		adapter = new SocialArrayAdapter(onClickListener);
		
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		RecyclerView recyclerView = rootView.findViewById(R.id.social_recycler_view);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setAdapter(adapter);

		return rootView;
	}

	private void fetchData() {
		// userKind is also the resource name passed to FetchResource, so the fetch is keyed by the
		// author's kind.
		FetchResource fetchData = new FetchResource((com.zenmebex.android.Activity)getActivity(), userKind);
		fetchData.new FetchUserSocialObjects(userId).execute();
	}

	private void onClick(View view, int position) {
		SocialObject socialObject = adapter.getItem(position);
		if(socialObject != null) {
			Intent intent = null;
			if(position != RecyclerView.NO_POSITION) {
				Context context = getContext();
				// Only photos open a detail screen, since the main query loads nothing but photos;
				// any other kind leaves intent null.
				switch (socialObject.kind) {
					case "photo": 
						intent = new Intent(context, PhotoActivity.class); 
						intent.putExtra("photo_id", socialObject.entityId);
						intent.putExtra("feature_id", socialObject.featureId);
						break;
				}
				if(intent != null) context.startActivity(intent);
			}
		}
	}
	
	// ------ build social objects -------
	private void buildSocialObjects() {
		// Nothing is built until the photo cursor has rows; media and comments loaded earlier are
		// picked up on that rebuild.
		if(socialObjectsCursor == null || socialObjectsCursor.getCount() <= 0) return;
		// Rewinds because each rebuild walks the same cursor from the start again.
		socialObjectsCursor.moveToPosition(-1);
		ArrayList<SocialObject> socialObjects = new ArrayList<>();
		while(socialObjectsCursor.moveToNext()) {
			SocialObject socialObject = new SocialObject(socialObjectsCursor);
			if(mediaObjectsCursor != null) socialObject.attachMedia(mediaObjectsCursor);
			if(commentsCursor != null) socialObject.attachComments(commentsCursor);
			// Likes are switched off for every item in this list.
			socialObject.allowLikes = false;
			socialObjects.add(socialObject);
		}
		adapter.updateItems(socialObjects);
	}

		// ------ Loaders -------
	private class SocialObjectLoader implements LoaderManager.LoaderCallbacks<Cursor> {
		@Override
		public Loader<Cursor> onCreateLoader(int id, Bundle args) {
			// These fill the four placeholders in order: approved, kind, author_id and
			// author_kind; for userId 5 this binds author_id to "5".
			String[] selectionArgs = {"1", "photo", String.valueOf(userId), userKind};
			// Appends LIMIT to the sort order, so at most limit photos come back, newest first.
			String sortOrder = String.format("created_at DESC LIMIT %s", limit);
			// liked holds the entity id of one not-removed like matching this photo's id and kind,
			// or NULL when there is none.
			return new CursorLoader(getContext(), SocialObjectProvider.getContentUri(gathering.getId()), new String[]{"*", "(SELECT entity_id FROM likes WHERE likes.removed_at IS NULL AND likes.entity_id = social_objects._id AND likes.kind = social_objects.kind LIMIT 1) AS liked"}, "approved = ? AND kind = ? AND author_id = ? AND author_kind = ?", selectionArgs, sortOrder);
		}

		@Override
		public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
			socialObjectsCursor = data;
			if(data != null && data.getCount() > 0) buildSocialObjects();
		}

		@Override
		public void onLoaderReset(Loader<Cursor> loader) { }
	}

	private class MediaObjectLoader implements LoaderManager.LoaderCallbacks<Cursor> {
		@Override
		public Loader<Cursor> onCreateLoader(int id, Bundle args) {
			// Reads all media rows of the gathering, newest social object first, with no author
			// filter.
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
			String[] selectionArgs = {"1", "comment", String.valueOf(userId), userKind};
			String sortOrder = "created_at DESC";
			// Comments are filtered by the same author, not by the shown photos, and a constant 0
			// fills the liked column.
			return new CursorLoader(getContext(), SocialObjectProvider.getContentUri(gathering.getId()), new String[]{"*", "0 AS liked"}, "approved = ? AND kind = ? AND author_id = ? AND author_kind = ?", selectionArgs, sortOrder);
		}

		@Override
		public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
			commentsCursor = data;
			// A null or empty result leaves the list as it was.
			if(data != null && data.getCount() > 0) buildSocialObjects();
		}

		@Override
		public void onLoaderReset(Loader<Cursor> loader) { }
	}

}
