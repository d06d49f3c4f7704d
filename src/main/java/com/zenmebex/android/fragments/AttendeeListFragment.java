package com.zenmebex.android.fragments;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.zenmebex.android.R;
import com.zenmebex.android.activities.AttendeeActivity;
import com.zenmebex.android.data.ColoredCursorAdapter;
import com.zenmebex.android.data.providers.AttendeeProvider;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.UI;
import com.zenmebex.android.widget.WebImageView;

/**
 * The attendees by name; an attendee with badges is shown with their images.
 */
public class AttendeeListFragment extends EntityListFragment {

    public AttendeeListFragment() {
        super(R.layout.attendee_list_item,
                new String[]{"full_name", "job_title", "organization", "category_terms", "photo_url", "photo_url"},
                new int[]{R.id.attendee_list_name, R.id.attendee_list_job_title, R.id.attendee_list_organization, R.id.attendee_list_category_terms, R.id.attendee_image, R.id.attendee_list_image},
                "full_name", AttendeeActivity.class, "attendee_id");
    }

    @Override
    Uri getContentUri(long gatheringId) {
        return AttendeeProvider.getContentUri(gatheringId);
    }

    static JsonArray badges(Cursor cursor) {
        String badges = new CursorHelper(cursor).getString("badges");
        return badges != null ? JsonParser.parseString(badges).getAsJsonArray() : new JsonArray();
    }

    @Override
    public ColoredCursorAdapter createListAdapter() {
        ColoredCursorAdapter adapter = new ColoredCursorAdapter(getGatheringDesign().getColors(), textColors(viewIds), requireContext(), layout, columns, viewIds) {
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
        adapter.setViewBinder(new ViewBinder());
        return adapter;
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
