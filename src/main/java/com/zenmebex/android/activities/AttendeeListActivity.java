package com.zenmebex.android.activities;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.zenmebex.android.R;
import com.zenmebex.android.data.ColoredCursorAdapter;
import com.zenmebex.android.data.loaders.SimpleCursorAdapterLoader;
import com.zenmebex.android.data.providers.AttendeeProvider;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.UI;
import com.zenmebex.android.widget.WebImageView;

import java.util.List;

/**
 * The attendees by name; an attendee with badges is shown with their images.
 */
public class AttendeeListActivity extends PeopleListActivity {

    private static final String[] COLUMNS = {"full_name", "job_title", "organization", "category_terms", "photo_url", "photo_url"};
    private static final int[] VIEW_IDS = {R.id.attendee_list_name, R.id.attendee_list_job_title, R.id.attendee_list_organization,
            R.id.attendee_list_category_terms, R.id.attendee_image, R.id.attendee_list_image};

    public AttendeeListActivity() {
        super("attendees", R.layout.attendees_view, AttendeeActivity.class, "attendee_id");
    }

    static JsonArray badges(Cursor cursor) {
        String badges = new CursorHelper(cursor).getString("badges");
        return badges != null ? JsonParser.parseString(badges).getAsJsonArray() : new JsonArray();
    }

    @Override
    SimpleCursorAdapterLoader createLoader() {
        return new SimpleCursorAdapterLoader(this, R.layout.attendee_list_item, AttendeeProvider.getContentUri(getActiveGathering().getId())) {
            @Override
            protected SimpleCursorAdapter createAdapter(Context context, int layout) {
                return new ColoredCursorAdapter(getGatheringDesign().getColors(), textColors(VIEW_IDS), context, layout, COLUMNS, VIEW_IDS) {
                    @Override
                    public int getViewTypeCount() {
                        return 2;
                    }

                    @Override
                    public int getItemViewType(int position) {
                        return badges((Cursor) getItem(position)).size() > 0 ? 1 : 0;
                    }

                    @Override
                    public View newView(Context context, Cursor cursor, ViewGroup parent) {
                        if (badges(cursor).size() > 0) {
                            return LayoutInflater.from(context).inflate(R.layout.badged_attendee_list_item, parent, false);
                        }
                        return super.newView(context, cursor, parent);
                    }

                    @Override
                    public void bindView(View view, Context context, Cursor cursor) {
                        super.bindView(view, context, cursor);
                        GridView badgeGrid = view.findViewById(R.id.attendee_badges);
                        if (badgeGrid != null) {
                            badgeGrid.setAdapter(new BadgeAdapter(badges(cursor)));
                        }
                    }
                };
            }

            @Override
            protected SimpleCursorAdapter.ViewBinder createViewBinder() {
                return EntityActivity::showValue;
            }

            @Override
            protected void prepareQuery(Bundle args, List<String> projection, List<String> selections, List<String> selectionArgs, List<String> sortOrder) {
                projection.add("*");
                sortOrder.add("full_name COLLATE NOCASE");
            }
        };
    }

    /**
     * The images of an attendee's badges, each {"image_url": ...}.
     */
    static class BadgeAdapter extends BaseAdapter {
        private final JsonArray badges;

        BadgeAdapter(JsonArray badges) {
            this.badges = badges;
        }

        @Override
        public int getCount() {
            return badges.size();
        }

        @Override
        public Object getItem(int position) {
            return badges.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            WebImageView image = new WebImageView(parent.getContext());
            int size = UI.dpToPx(parent.getContext(), 32);
            image.setLayoutParams(new AbsListView.LayoutParams(size, size));
            image.setImageURL(badges.get(position).getAsJsonObject().get("image_url").getAsString());
            return image;
        }
    }
}
