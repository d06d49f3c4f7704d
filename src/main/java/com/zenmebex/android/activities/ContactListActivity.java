package com.zenmebex.android.activities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MergeCursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.zenmebex.android.R;
import com.zenmebex.android.data.ColoredCursorAdapter;
import com.zenmebex.android.data.loaders.SimpleCursorAdapterLoader;
import com.zenmebex.android.data.providers.ContactProvider;
import com.zenmebex.android.data.providers.LeadProvider;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.TimeFormats;

import java.util.Arrays;
import java.util.List;

/**
 * The contacts, then the leads, that the identified attendee collected. A contact opens
 * ContactActivity, a lead LeadActivity.
 */
public class ContactListActivity extends FeatureListActivity {

    private static final String[] COLUMNS = {"full_name", "organization", "job_title", "photo_url", "full_name", "organization", "job_title", "scanned_at"};
    private static final int[] VIEW_IDS = {R.id.contact_name, R.id.contact_organization, R.id.contact_job_title, R.id.contact_avatar,
            R.id.lead_name, R.id.lead_organization, R.id.lead_job_title, R.id.lead_scanned_at};

    private Cursor contacts;
    private Cursor leads;

    public ContactListActivity() {
        super("contacts", R.layout.contacts_view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLoaderManagerInstance().initLoader(generateLoaderId(), null, new LoaderManager.LoaderCallbacks<Cursor>() {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                return new CursorLoader(ContactListActivity.this, LeadProvider.getContentUri(getActiveGathering().getId()),
                        new String[]{"_id", "full_name", "organization", "job_title", "NULL AS photo_url", "scanned_at", "1 AS lead"},
                        "owner_id = ?", ownerSelectionArgs(), "full_name COLLATE NOCASE");
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
                leads = cursor;
                showRows();
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
                leads = null;
            }
        });
    }

    /**
     * The identified attendee's id; without an attendee row for the visitor, "null" matches no
     * owner.
     */
    String[] ownerSelectionArgs() {
        return new String[]{String.valueOf(getGDApplication().userProfile().getAsLong("_id"))};
    }

    void showRows() {
        if (contacts != null && leads != null) {
            loader.getAdapter().swapCursor(new MergeCursor(new Cursor[]{contacts, leads}));
        }
    }

    @Override
    SimpleCursorAdapterLoader createLoader() {
        return new SimpleCursorAdapterLoader(this, R.layout.contact_list_item, ContactProvider.getContentUri(getActiveGathering().getId())) {
            @Override
            protected SimpleCursorAdapter createAdapter(Context context, int layout) {
                return new ColoredCursorAdapter(getGatheringDesign().getColors(), PeopleListActivity.textColors(VIEW_IDS), context, layout, COLUMNS, VIEW_IDS) {
                    @Override
                    public int getViewTypeCount() {
                        return 2;
                    }

                    @Override
                    public int getItemViewType(int position) {
                        return new CursorHelper((Cursor) getItem(position)).getBoolean("lead") ? 1 : 0;
                    }

                    @Override
                    public View newView(Context context, Cursor cursor, ViewGroup parent) {
                        if (new CursorHelper(cursor).getBoolean("lead")) {
                            return LayoutInflater.from(context).inflate(R.layout.lead_list_item, parent, false);
                        }
                        return super.newView(context, cursor, parent);
                    }
                };
            }

            @Override
            protected SimpleCursorAdapter.ViewBinder createViewBinder() {
                return (view, cursor, column) -> {
                    EntityActivity.showValue(view, cursor, column);
                    if (view.getId() == R.id.lead_scanned_at) {
                        ((TextView) view).setText(TimeFormats.format(context, getActiveGathering(), cursor.getString(column), TimeFormats.FormatName.monthDayTime));
                    }
                    return true;
                };
            }

            @Override
            protected void prepareQuery(Bundle args, List<String> projection, List<String> selections, List<String> selectionArgs, List<String> sortOrder) {
                projection.addAll(Arrays.asList("_id", "full_name", "organization", "job_title", "photo_url", "NULL AS scanned_at", "0 AS lead"));
                selections.add("owner_id = ?");
                selectionArgs.addAll(Arrays.asList(ownerSelectionArgs()));
                sortOrder.add("full_name COLLATE NOCASE");
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
                contacts = cursor;
                showRows();
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
                contacts = null;
                getAdapter().swapCursor(null);
            }
        };
    }

    @Override
    void onRowClick(long id, CursorHelper row) {
        Intent intent = row.getBoolean("lead")
                ? new Intent(this, LeadActivity.class).putExtra("lead_id", id)
                : new Intent(this, ContactActivity.class).putExtra("contact_id", id);
        startActivity(intent.putExtra("feature_id", getFeature().getId()));
    }
}
