/*
 * Base for fragments that list the current gathering's videos from the VideoProvider content URI,
 * optionally limited to one feature. onCreate builds a loader-plus-adapter whose query adds the
 * feature filter and then defers to the subclass prepareQuery hook. onActivityCreated starts that
 * loader under a generated ID kept in loaderId, so subclasses can restart it with new arguments.
 * The section manager is told about each loaded cursor and each bound row, and tapping a row opens
 * VideoActivity.
 */
package com.zenmebex.android.fragments;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.loader.content.Loader;

import com.zenmebex.android.R;
import com.zenmebex.android.SupportListFragment;
import com.zenmebex.android.activities.VideoActivity;
import com.zenmebex.android.data.ColoredCursorAdapter;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.loaders.SimpleCursorAdapterLoader;
import com.zenmebex.android.data.providers.VideoProvider;
import com.zenmebex.android.widget.SectionManager;
import com.zenmebex.android.widget.WebImageView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractVideoListFragment extends SupportListFragment {
    /**
     * Read from the hosting activity's intent extras, not from fragment arguments; it stays 0 when
     * absent, and prepareQuery then adds no feature filter.
     */
    protected long featureId;
    /**
     * Starts as the NULL instance rather than null, so bindView and onLoadFinished call it
     * unconditionally; subclasses may replace it.
     */
    protected SectionManager sectionManager = SectionManager.NULL;
    protected SimpleCursorAdapterLoader adapterLoader;
    /**
     * Set in onActivityCreated and reused by subclasses that restart the same loader.
     */
    protected int loaderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getActivity() == null ? null : getActivity().getIntent().getExtras();
        if (args != null && args.containsKey("feature_id")) {
            featureId = args.getLong("feature_id", 0);
        }
        // Built here so it exists before onActivityCreated hands it to the loader manager; the
        // content URI is fixed by the gathering ID at creation time.
        adapterLoader = new SimpleCursorAdapterLoader(getActivity(), R.layout.video_list_item,
                VideoProvider.getContentUri(getGathering().getId())) {
            @Override
            protected SimpleCursorAdapter createAdapter(Context context, int layoutResId) {
                // from and the view ID array pair up by position: thumbnail_url to thumbnail, name
                // to title, subhead to subtitle, average_rating to rating.
                String[] from = new String[]{"thumbnail_url", "name", "subhead", "average_rating"};
                Map<Integer, ColorMap.TextColor> textColors = new HashMap<Integer, ColorMap.TextColor>();
                textColors.put(R.id.title, ColorMap.TextColor.PRIMARY);
                textColors.put(R.id.subtitle, ColorMap.TextColor.SECONDARY);
                return new ColoredCursorAdapter(getGatheringDesign().getColors(), textColors, context, layoutResId,
                        from, new int[]{R.id.thumbnail, R.id.title, R.id.subtitle, R.id.rating}) {
                    @Override
                    public void bindView(View view, Context context, Cursor cursor) {
                        super.bindView(view, context, cursor);
                        sectionManager.updateView(view, cursor);
                    }
                };
            }

            @Override
            protected SimpleCursorAdapter.ViewBinder createViewBinder() {
                // Returning true means the view is fully handled; returning false keeps the
                // adapter's default text binding after only the visibility has been set.
                return (view, cursor, columnIndex) -> {
                    if (view.getId() == R.id.thumbnail) {
                        String url = cursor.getString(columnIndex);
                        if (url != null) {
                            ((WebImageView) view).setImageURL(url, null);
                            view.setVisibility(View.VISIBLE);
                        } else {
                            // A null URL hides the image view entirely.
                            view.setVisibility(View.GONE);
                        }
                        return true;
                    } else if (view.getId() == R.id.rating) {
                        ((RatingBar) view).setRating(cursor.getFloat(columnIndex));
                        return true;
                    }
                    // Title and subtitle are hidden when their value is null or empty; for
                    // example, a row with no subhead loses its subtitle line.
                    view.setVisibility(!TextUtils.isEmpty(cursor.getString(columnIndex)) ? View.VISIBLE : View.GONE);
                    return false;
                };
            }

            @Override
            protected void prepareQuery(Bundle queryArgs, List<String> projection, List<String> selections,
                                        List<String> selectionArgs, List<String> orderBy) {
                projection.addAll(Arrays.asList("videos._id", "thumbnail_url", "videos.name", "subhead", "average_rating"));
                // The feature filter is added before the subclass hook runs, so subclass
                // selections come after it; for example, featureId 7 adds feature_id = ? with the
                // argument "7".
                if (featureId > 0) {
                    selections.add("feature_id = ?");
                    selectionArgs.add(String.valueOf(featureId));
                }
                AbstractVideoListFragment.this.prepareQuery(queryArgs, projection, selections, selectionArgs, orderBy);
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
                // Called before the superclass handling, so the section manager sees the new
                // cursor first.
                sectionManager.onLoadFinished(cursor);
                super.onLoadFinished(loader, cursor);
            }
        };
        setListAdapter(adapterLoader.getAdapter());
    }

    protected abstract void prepareQuery(Bundle queryArgs, List<String> projection, List<String> selections,
                                         List<String> selectionArgs, List<String> orderBy);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getListView().setDivider(null);
        getListView().setDividerHeight(0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loaderId = generateLoaderId();
        // The first load uses the fragment arguments; later restarts may pass a different bundle
        // under the same ID.
        getLoaderManagerInstance().initLoader(loaderId, getArguments(), adapterLoader);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = new Intent(getActivity(), VideoActivity.class);
        // id is the row ID the adapter reports for the clicked item; the current feature is
        // forwarded along with it.
        intent.putExtra("video_id", id);
        intent.putExtra("feature_id", featureId);
        startActivity(intent);
    }
}
