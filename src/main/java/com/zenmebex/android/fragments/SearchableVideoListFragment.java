/*
 * Video list whose query can be narrowed by free-text search and by term filters. Both inputs are
 * kept in one persistent bundle, so each restart of the shared loader applies the latest search
 * together with the latest filter.
 */
package com.zenmebex.android.fragments;

import android.os.Bundle;
import android.text.TextUtils;

import com.zenmebex.android.action_providers.ISearchActionObserver;
import com.zenmebex.android.activities.TermFilterActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchableVideoListFragment extends AbstractVideoListFragment implements ISearchActionObserver, TermFilterActivity.ITermFilterListener {
    Bundle loaderArgs = new Bundle(2);

    @Override
    public void onSearch(String term) {
        loaderArgs.putString("query", term);
        getLoaderManagerInstance().restartLoader(loaderId, loaderArgs, adapterLoader);
    }

    @Override
    public void onFilterChanged(Map<Long, List<Long>> selectedTerms) {
        // The cast requires callers to pass a HashMap, which Bundle can store as a Serializable.
        loaderArgs.putSerializable("selected_terms", (HashMap) selectedTerms);
        getLoaderManagerInstance().restartLoader(loaderId, loaderArgs, adapterLoader);
    }

    @Override
    protected void prepareQuery(Bundle queryArgs, List<String> projection, List<String> selections, List<String> selectionArgs, List<String> orderBy) {
        // A non-empty term matches name or description anywhere, or any attached term name by
        // prefix; for example, "jaz" binds %jaz%, %jaz% and jaz%.
        String term = queryArgs.getString("query");
        if (!TextUtils.isEmpty(term)) {
            StringBuilder selection = new StringBuilder("(name LIKE ? OR description LIKE ?");
            selection.append(" OR (SELECT COUNT(terms._id) FROM videos_terms JOIN terms ON videos_terms.term_id = terms._id AND videos_terms.video_id = videos._id AND terms.name LIKE ?) > 0");
            selection.append(")");
            selections.add(selection.toString());
            selectionArgs.add("%" + term + "%");
            selectionArgs.add("%" + term + "%");
            selectionArgs.add(term + "%");
        }

        // Each map entry becomes one subquery that matches videos tagged with any of its term IDs,
        // and the entries are ANDed together; for example, {1:[5,6], 2:[9]} keeps videos tagged 5
        // or 6 that are also tagged 9.
        Map<Long, List<Long>> selectedTerms = (Map<Long, List<Long>>) queryArgs.getSerializable("selected_terms");
        if (selectedTerms != null && !selectedTerms.isEmpty()) {
            List<String> filters = new ArrayList<>(selectedTerms.size());
            for (List<Long> ids : selectedTerms.values()) {
                filters.add("videos._id in " + "(SELECT video_id FROM videos_terms fet LEFT OUTER JOIN terms ft ON fet.term_id = ft._id WHERE ft._id in (" + TextUtils.join(",", ids) + ") group by video_id)");
            }
            selections.add("videos._id IN (SELECT videos._id FROM videos WHERE " + TextUtils.join(" AND ", filters) + ")");
        }
    }
}
