/*
 * Holds one media row read from a cursor's current row: its id, the social object it belongs to,
 * its aspect ratio, and its image and video URLs.
 */
package com.zenmebex.android.view_models;

import android.database.Cursor;
import android.provider.BaseColumns;

public class MediaObject {

    public Long entityId;
    public Long socialObjectId;
    public Double imageAspectRatio;
    public String originalImageUrl;
    public String smallImageUrl;
    public String videoUrl;

    public MediaObject(Cursor cursor) {
        entityId = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID));
        // SocialObject.attachMedia compares this with its own entityId to decide whether the media
        // belongs to it.
        socialObjectId = cursor.getLong(cursor.getColumnIndex("social_object_id"));
        imageAspectRatio = cursor.getDouble(cursor.getColumnIndex("image_aspect_ratio"));
        originalImageUrl = cursor.getString(cursor.getColumnIndex("original_image_url"));
        smallImageUrl = cursor.getString(cursor.getColumnIndex("small_image_url"));
        videoUrl = cursor.getString(cursor.getColumnIndex("video_url"));
    }
}
