/*
 * Holds one feed item or comment read from a cursor row and keeps its like state in step with
 * local storage. The constructor copies the row's columns and turns the server timestamp into
 * display text. attachMedia and attachComments then scan separate cursors for rows that point back
 * at this item. updateLikeCount toggles the like, writes a like record and the new count through
 * content providers for the active gathering, and schedules an upload.
 */
package com.zenmebex.android.view_models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.zenmebex.android.Activity;
import com.zenmebex.android.data.providers.LikeProvider;
import com.zenmebex.android.data.providers.SocialObjectProvider;
import com.zenmebex.android.util.DateFormats;
import com.zenmebex.android.util.UploadManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SocialObject {

    public Long entityId;
    public Long featureId;
    public String kind;
    public String authorKind;
    public Long authorId;
    public String authorImageUrl;
    public String authorName;
    public String authorLink;
    public String title;
    public String serverCreatedAt;
    public String createdAt;
    public String text;
    public String shortText;
    public Integer likeCount;
    public Integer commentCount;
    public Long resourceId;
    public String resourceType;
    /**
     * Defaults to true and is not read from the cursor; SocialViewHolder hides the like controls
     * when it is false.
     */
    public Boolean allowLikes = true;
    public Boolean liked;
    public Boolean approved;
    public ArrayList <SocialObject> comments = new ArrayList<>(0);
    public ArrayList <MediaObject> mediaObjects = new ArrayList<>(0);

    public SocialObject(Cursor cursor) {
        entityId = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID));
        featureId = cursor.getLong(cursor.getColumnIndex("feature_id"));
        kind = cursor.getString(cursor.getColumnIndex("kind"));
        resourceId = cursor.getLong(cursor.getColumnIndex("resource_id"));
        resourceType = cursor.getString(cursor.getColumnIndex("resource_type"));
        authorImageUrl = cursor.getString(cursor.getColumnIndex("author_photo_url"));
        authorId = cursor.getLong(cursor.getColumnIndex("author_id"));
        authorKind = cursor.getString(cursor.getColumnIndex("author_kind"));
        authorName = cursor.getString(cursor.getColumnIndex("author_name"));
        authorLink = cursor.getString(cursor.getColumnIndex("author_link"));
        title = cursor.getString(cursor.getColumnIndex("title"));
        createdAt = cursor.getString(cursor.getColumnIndex("created_at"));
        shortText = cursor.getString(cursor.getColumnIndex("short_text"));
        text = cursor.getString(cursor.getColumnIndex("text"));
        commentCount = cursor.getInt(cursor.getColumnIndex("comment_count"));
        likeCount = cursor.getInt(cursor.getColumnIndex("like_count"));
        // approved and liked are read as integers, and any value above zero means true.
        approved = cursor.getInt(cursor.getColumnIndex("approved")) > 0;
        liked = cursor.getInt(cursor.getColumnIndex("liked")) > 0;

        if (this.createdAt != null) {
            // The raw server string is kept here before createdAt is rewritten for display.
            this.serverCreatedAt = this.createdAt;
            long createdAtMillis = DateFormats.getDateInMillis(this.createdAt, DateFormats.getServerFormat());
            // Items at least four hours old get an absolute time and date; younger ones get
            // relative text from getTimeAgo.
            if (DateFormats.getHoursAgo(createdAtMillis) >= 4) {
                try {
                    this.createdAt = DateFormats.parseAndFormat(DateFormats.getServerFormat(), this.createdAt, "h:mm a - d MMM yyyy");
                } catch (ParseException e) {
                    // leave date as is
                }
            } else {
                this.createdAt = DateFormats.getTimeAgo(createdAtMillis);
            }
        }
    }

    public void attachMedia(Cursor mediaLookup) {
        MediaObject mediaObject;

        // Rewinding to before the first row lets the loop scan the whole cursor, wherever earlier
        // callers left its position.
        mediaLookup.moveToPosition(-1);

        while(mediaLookup.moveToNext()) {
            mediaObject = new MediaObject(mediaLookup);
            // Only the first media row whose social_object_id equals this entityId is attached,
            // because the break ends the scan there.
            if (entityId != null && entityId.equals(mediaObject.socialObjectId)) {
                mediaObjects.add(mediaObject);
                break;
            }
        }
    }

    public void attachComments(Cursor commentLookup) {
        SocialObject comment;

        commentLookup.moveToPosition(-1);

        while(commentLookup.moveToNext()) {
            comment = new SocialObject(commentLookup);
            // A comment matches when its resource_id is this item's id and its resource_type
            // equals this item's kind, so equal ids of different kinds do not mix. Every match is
            // added in cursor order.
            if (entityId != null && entityId.equals(comment.resourceId) && kind.equals(comment.resourceType)) {
                comments.add(comment);
            }
        }
    }

    public void updateLikeCount(Context context) {
        SimpleDateFormat dateFormatter = DateFormats.getServerFormat();
        String updateTimestamp = dateFormatter.format(new Date());

        ContentValues values = new ContentValues(4);
        values.put("dirty_at", updateTimestamp);
        values.put("entity_id", this.entityId);
        values.put("kind", this.kind);

        // The count and the flag flip together. A liked item with 3 likes becomes unliked with 2,
        // and an unliked item with 0 becomes liked with 1. A liked item already at 0 stays at 0
        // while turning unliked.
        if (this.liked && this.likeCount > 0) {
            this.likeCount--;
        } else if (!this.liked) {
            this.likeCount++;
        }

        if (this.liked) {
            this.liked = false;
            // An unlike is recorded as a like row with removed_at set to now, while a like clears
            // removed_at. Both carry the same dirty_at timestamp.
            values.put("removed_at", updateTimestamp);
        } else {
            this.liked = true;
            values.putNull("removed_at");
        }

        ContentResolver contentResolver = context.getContentResolver();
        // context must be the app's Activity, since the cast reaches the active gathering whose id
        // selects both provider URIs.
        long gatheringId = ((Activity)context).getGDApplication().getActiveGathering().getId();
        contentResolver.insert(LikeProvider.getContentUri(gatheringId), values);

        // update local cache of social object so UI will reflect change even before server sync
        ContentValues socialObjectValues = new ContentValues(1);
        socialObjectValues.put("like_count", likeCount);
        contentResolver.update(SocialObjectProvider.getContentUri(gatheringId), socialObjectValues, "_id = ? AND kind = ?",
                new String[]{String.valueOf(this.entityId), this.kind});
        
        // The upload is scheduled only after both local writes.
        UploadManager.scheduleUpload(context);
    }

}
