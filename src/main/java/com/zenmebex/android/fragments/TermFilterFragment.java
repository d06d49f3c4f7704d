/*
 * Lists the term groups of the host FeatureActivity's VideosFeature, each with a multiple-choice
 * list of its terms, and keeps the ticked term ids per group in selectedTerms. The selection
 * starts from the intent's "selected_terms" extra in onCreate. A cursor loader over TermProvider
 * for the gathering then fills termNames, and only after that is the GroupAdapter built, because
 * every row resolves its term ids to names through that map. Ticks change selectedTerms in place,
 * and the host reads the result back through getSelectedTerms.
 */
package com.zenmebex.android.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenmebex.android.ListFragment;
import com.zenmebex.android.R;
import com.zenmebex.android.activities.FeatureActivity;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.configuration.GroupList;
import com.zenmebex.android.data.configuration.VideosFeature;
import com.zenmebex.android.data.providers.TermProvider;
import com.zenmebex.android.databinding.TermFilterFragmentBinding;
import com.zenmebex.android.databinding.TermFilterListItemBinding;
import com.zenmebex.android.util.UI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The term groups of the host's videos feature, each with its terms to tick. The ticked term ids,
 * by group id, start from the host's "selected_terms" extra.
 */
public class TermFilterFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Maps a group id to its ticked term ids. A group with nothing ticked has no entry, rather
     * than an empty list.
     */
    private HashMap<Long, List<Long>> selectedTerms = new HashMap<>();
    /**
     * Maps a term id to its name and is rebuilt from each loader result. A term id missing here is
     * left out of its group's list.
     */
    private final LongSparseArray<String> termNames = new LongSparseArray<>();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast cannot check the map's element types. A missing extra leaves the empty map in
        // place.
        HashMap<Long, List<Long>> selection = (HashMap<Long, List<Long>>) requireActivity().getIntent().getSerializableExtra("selected_terms");
        if (selection != null) {
            selectedTerms = selection;
        }
    }

    public HashMap<Long, List<Long>> getSelectedTerms() {
        return selectedTerms;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return TermFilterFragmentBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Started once the activity exists, because the loader callbacks read the gathering and
        // the host activity's feature.
        getLoaderManagerInstance().initLoader(generateLoaderId(), null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(requireContext(), TermProvider.getContentUri(getGathering().getId()),
                new String[]{"_id", "name"}, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Cleared first, so names from an earlier result do not linger when the loader delivers
        // again.
        termNames.clear();
        while (cursor.moveToNext()) {
            termNames.put(cursor.getLong(0), cursor.getString(1));
        }
        GroupList groups = ((VideosFeature) ((FeatureActivity) requireActivity()).getFeature()).getGroups();
        // A feature without groups gets an empty GroupList, so the adapter never wraps null.
        setListAdapter(new GroupAdapter(groups != null ? groups : new GroupList()));
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    private class GroupAdapter extends ArrayAdapter<JsonObject> {

        GroupAdapter(List<JsonObject> groups) {
            super(requireContext(), 0, groups);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh binding is inflated for every row and convertView is not reused, so each
            // row's nested list and click listener are rebuilt from selectedTerms.
            TermFilterListItemBinding binding = TermFilterListItemBinding.inflate(getLayoutInflater(), parent, false);
            JsonObject group = getItem(position);
            long groupId = group.get("id").getAsLong();
            binding.categoryName.setText(group.get("name").getAsString());
            UI.setTextColor(getGatheringDesign().getColors(), binding.categoryName, ColorMap.TextColor.SECONDARY);

            List<Long> termIds = new ArrayList<>();
            List<String> names = new ArrayList<>();
            // termIds and names are filled in step, so list position i stands for termIds.get(i).
            // For example, term_ids [4, 9, 7] with no name for 9 gives position 0 → 4 and position
            // 1 → 7.
            for (JsonElement termId : group.getAsJsonArray("term_ids")) {
                String name = termNames.get(termId.getAsLong());
                if (name != null) {
                    termIds.add(termId.getAsLong());
                    names.add(name);
                }
            }
            ListView list = binding.list;
            list.setAdapter(new ArrayAdapter<>(getContext(), R.layout.filter_list_item_multiple_choice, names));
            list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            // Ticks are restored from selectedTerms. A group missing from the map shows nothing
            // ticked.
            List<Long> selected = selectedTerms.get(groupId);
            for (int i = 0; i < termIds.size(); i++) {
                list.setItemChecked(i, selected != null && selected.contains(termIds.get(i)));
            }
            // Each click re-reads the whole group's ticks from the list rather than toggling one
            // id, so selectedTerms matches what is shown. Clearing the last tick removes the
            // group's entry.
            list.setOnItemClickListener((parentView, view, clicked, id) -> {
                List<Long> ticked = new ArrayList<>();
                for (int i = 0; i < termIds.size(); i++) {
                    if (list.isItemChecked(i)) {
                        ticked.add(termIds.get(i));
                    }
                }
                if (ticked.isEmpty()) {
                    selectedTerms.remove(groupId);
                } else {
                    selectedTerms.put(groupId, ticked);
                }
            });
            return binding.getRoot();
        }
    }
}
