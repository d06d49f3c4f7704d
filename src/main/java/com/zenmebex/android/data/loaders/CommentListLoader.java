/*
 * Shows one resource's comments from the gathering's social object provider. prepareQuery narrows
 * the rows to approved comments of one resource type and id. createAdapter binds author, photo,
 * time and text into a list item colored from the design. show adds a header list to a container,
 * attaches the adapter and starts a server fetch. Rows reach the list only when a LoaderManager
 * using this object as its callbacks delivers a cursor.
 */
package com.zenmebex.android.data.loaders;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.zenmebex.android.Activity;
import com.zenmebex.android.R;
import com.zenmebex.android.data.ColoredCursorAdapter;
import com.zenmebex.android.data.FetchResource;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.SocialObjectProvider;
import com.zenmebex.android.util.TimeFormats;
import com.zenmebex.android.widget.StaticHeaderListView;
import com.zenmebex.android.widget.WebImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The approved comments of one resource (e.g. a news story or a video), oldest first.
 */
public class CommentListLoader extends SimpleCursorAdapterLoader {

    /**
     * Gives the design text color for each text view of a comment item; the author photo view has
     * no entry because it shows no text.
     */
    static final Map<Integer, ColorMap.TextColor> COMMENT_TEXT_COLORS = new HashMap<>();

    static {
        COMMENT_TEXT_COLORS.put(R.id.comment_author_name, ColorMap.TextColor.PRIMARY);
        COMMENT_TEXT_COLORS.put(R.id.comment_created_at, ColorMap.TextColor.TERTIARY);
        COMMENT_TEXT_COLORS.put(R.id.comment_text, ColorMap.TextColor.BODY);
    }

    final Gathering gathering;
    final String resourceType;
    final long resourceId;

    public CommentListLoader(Context context, Gathering gathering, String resourceType, long resourceId) {
        // This URI holds every social object of the gathering; the kind, resource and approved
        // conditions in prepareQuery pick out the comments.
        super(context, R.layout.comment_static_list_item, SocialObjectProvider.getContentUri(gathering.getId()));
        this.gathering = gathering;
        this.resourceType = resourceType;
        this.resourceId = resourceId;
    }

    @Override
    protected SimpleCursorAdapter createAdapter(Context context, int layout) {
        // The column and view arrays pair up by position, so author_photo_url feeds the photo view
        // and created_at feeds the time view.
        return new ColoredCursorAdapter(gathering.getDesign().getColors(), COMMENT_TEXT_COLORS, context, layout,
                new String[]{"author_name", "author_photo_url", "created_at", "text"},
                new int[]{R.id.comment_author_name, R.id.comment_author_photo, R.id.comment_created_at, R.id.comment_text});
    }

    @Override
    protected SimpleCursorAdapter.ViewBinder createViewBinder() {
        // Returning true tells SimpleCursorAdapter the view is already bound. Returning false lets
        // it set the author name and text as plain strings.
        return (view, cursor, column) -> {
            if (view instanceof WebImageView) {
                // A null URL leaves the image untouched, and true is still returned so the
                // adapter's default image binding never runs on this view.
                if (!cursor.isNull(column)) {
                    ((WebImageView) view).setImageURL(cursor.getString(column));
                }
                return true;
            }
            // The raw created_at string is replaced by the gathering's month, day and time format,
            // which follows its time zone and clock settings.
            if (view.getId() == R.id.comment_created_at) {
                ((TextView) view).setText(TimeFormats.format(context, gathering, cursor.getString(column), TimeFormats.FormatName.monthDayTime));
                return true;
            }
            return false;
        };
    }

    @Override
    protected void prepareQuery(Bundle args, List<String> projection, List<String> selections, List<String> selectionArgs, List<String> sortOrder) {
        projection.add("*");
        // Each ? is filled in the order the arguments are added below: resource type first, then
        // the id as text.
        selections.add("kind = 'comment' AND resource_type = ? AND approved = 1 AND resource_id = ?");
        selectionArgs.add(resourceType);
        selectionArgs.add(String.valueOf(resourceId));
        // Sorting ascending by created_at puts the earliest comment at the top.
        sortOrder.add("created_at");
    }

    /**
     * Shows the comments in the container, in a list under the comments header, and fetches them
     * from the server.
     */
    public void show(ViewGroup container) {
        StaticHeaderListView comments = new StaticHeaderListView(context);
        comments.setOrientation(LinearLayout.VERTICAL);
        comments.setHeaderAndBorder(context.getString(R.string.comments), gathering.getDesign().getColors());
        container.addView(comments);
        comments.setAdapter(getAdapter());
        // The fetch runs alongside the local query. The context must be the app's Activity class,
        // or this cast throws.
        new FetchResource((Activity) context, resourceType).new FetchComments(resourceId).execute();
    }
}
