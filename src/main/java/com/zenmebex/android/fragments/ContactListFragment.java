package com.zenmebex.android.fragments;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MergeCursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.zenmebex.android.ListFragment;
import com.zenmebex.android.R;
import com.zenmebex.android.activities.ContactActivity;
import com.zenmebex.android.activities.FeatureActivity;
import com.zenmebex.android.activities.LeadActivity;
import com.zenmebex.android.data.ColoredCursorAdapter;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.mappings.ServerDateTimeFormatter;
import com.zenmebex.android.data.providers.ContactProvider;
import com.zenmebex.android.data.providers.LeadProvider;
import com.zenmebex.android.util.TimeFormats;

/**
 * The contacts, then the leads, that the identified attendee collected. A contact opens
 * ContactActivity, a lead LeadActivity.
 */
public class ContactListFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final String[] COLUMNS = {"full_name", "organization", "job_title", "photo_url", "full_name", "organization", "job_title", "scanned_at"};
    private static final int[] VIEW_IDS = {R.id.contact_name, R.id.contact_organization, R.id.contact_job_title, R.id.contact_avatar,
            R.id.lead_name, R.id.lead_organization, R.id.lead_job_title, R.id.lead_scanned_at};

    private ColoredCursorAdapter adapter;
    private int contactsLoaderId;
    private Cursor contacts;
    private Cursor leads;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ColoredCursorAdapter(getGatheringDesign().getColors(), EntityListFragment.textColors(VIEW_IDS),
                requireContext(), R.layout.contact_list_item, COLUMNS, VIEW_IDS) {
            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position) {
                return isLead(position) ? 1 : 0;
            }

            @Override
            public View newView(Context context, Cursor cursor, ViewGroup parent) {
                if (isLead(cursor.getPosition())) {
                    return LayoutInflater.from(context).inflate(R.layout.lead_list_item, parent, false);
                }
                return super.newView(context, cursor, parent);
            }
        };
        Gathering gathering = getGathering();
        String scannedAtFormat = getString(TimeFormats.getFormats(gathering).get(TimeFormats.FormatName.monthDayTime));
        adapter.setViewBinder((view, cursor, columnIndex) -> {
            new EntityListFragment.ViewBinder().setViewValue(view, cursor, columnIndex);
            if (view.getId() == R.id.lead_scanned_at && !cursor.isNull(columnIndex)) {
                ((TextView) view).setText(new ServerDateTimeFormatter(gathering.getTimeZone()).format(cursor.getString(columnIndex), scannedAtFormat));
            }
            return true;
        });
        setListAdapter(adapter);
    }

    private boolean isLead(int position) {
        return position >= contacts.getCount();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText(getString(R.string.no_items));
        contactsLoaderId = generateLoaderId();
        getLoaderManagerInstance().initLoader(contactsLoaderId, null, this);
        getLoaderManagerInstance().initLoader(generateLoaderId(), null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Without an attendee row for the identified visitor, "null" matches no owner.
        String[] selectionArgs = {String.valueOf(getGDApplication().userProfile().getAsLong("_id"))};
        if (id == contactsLoaderId) {
            return new CursorLoader(requireContext(), ContactProvider.getContentUri(getGathering().getId()),
                    new String[]{"_id", "full_name", "organization", "job_title", "photo_url", "NULL AS scanned_at"},
                    "owner_id = ?", selectionArgs, "full_name COLLATE NOCASE");
        }
        return new CursorLoader(requireContext(), LeadProvider.getContentUri(getGathering().getId()),
                new String[]{"_id", "full_name", "organization", "job_title", "NULL AS photo_url", "scanned_at"},
                "owner_id = ?", selectionArgs, "full_name COLLATE NOCASE");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (loader.getId() == contactsLoaderId) {
            contacts = cursor;
        } else {
            leads = cursor;
        }
        if (contacts != null && leads != null) {
            adapter.swapCursor(new MergeCursor(new Cursor[]{contacts, leads}));
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        contacts = null;
        leads = null;
        adapter.swapCursor(null);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = isLead(position)
                ? new Intent(getContext(), LeadActivity.class).putExtra("lead_id", id)
                : new Intent(getContext(), ContactActivity.class).putExtra("contact_id", id);
        startActivity(intent.putExtra("feature_id", ((FeatureActivity) requireActivity()).getFeature().getId()));
    }
}
