/*
 * Turns a social post from JSON into one row, plus child rows for its media objects and comments.
 * getAssociatedRecordClasses and getAssociatedRecords expose the children. getAssociatedRecords
 * also stamps the parent's id onto each child before returning it. getContentUri sends media
 * objects to the media object table and all other classes, comments included, to the social object
 * table.
 */
package com.zenmebex.android.data.mappings;

import android.content.ContentValues;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.BaseColumns;

import com.zenmebex.android.data.IMapping;
import com.zenmebex.android.data.configuration.Author;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.providers.MediaObjectProvider;
import com.zenmebex.android.data.providers.SocialObjectProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocialObjectMapping implements IMapping {

  public Class<? extends IJsonRecord> getRecordClass() {
    return Record.class;
  }

  public Class<? extends IJsonRecord>[] getAssociatedRecordClasses() {
    // Lists the child record classes that getAssociatedRecords may return under their class keys.
    return new Class[]{MediaObject.class, Comment.class};
  }

  public Uri getContentUri(Class<? extends IJsonRecord> klass, Gathering gathering) {
    // Only MediaObject gets its own table. Comment falls through to the social object URI, so
    // comments are stored beside posts and linked by resource_id and resource_type.
    if (klass == MediaObject.class) {
      return MediaObjectProvider.getContentUri(gathering.getId());
    }
    return SocialObjectProvider.getContentUri(gathering.getId());
  }

  public static class Record implements IJsonRecord {
    Long id;
    Long feature_id;
    Long resource_id;
    String resource_type;
    String kind;
    Integer comment_count;
    Integer like_count;
    Boolean approved;
    String created_at;
    Author author;
    String title;
    String text;
    String short_text;
    List<MediaObject> media_objects;
    List<Comment> comments;


    @Override
    public ContentValues toContentValues(Resources resources, Gathering gathering) {
      ContentValues values = new ContentValues(17);
      values.put(BaseColumns._ID, id);
      values.put("feature_id", feature_id);
      values.put("resource_id", resource_id);
      values.put("resource_type", resource_type);
      values.put("kind", kind);
      values.put("text", text);
      values.put("title", title);
      values.put("created_at", created_at);
      values.put("short_text", short_text);
      values.put("comment_count", comment_count);
      values.put("like_count", like_count);
      values.put("approved", approved);

      // Author fields are added only when present. A missing name or link leaves the key out
      // entirely instead of storing null. When a photo exists, only its URL is kept.
      if (author != null) {
        if (author.getId() != null) {
          values.put("author_id", author.getId());
        }
        if (author.getName() != null) {
          values.put("author_name", author.getName());
        }
        if (author.getKind() != null) {
          values.put("author_kind", author.getKind());
        }
        if (author.getLink() != null) {
          values.put("author_link", author.getLink());
        }
        if (author.getPhoto() != null) {
          values.put("author_photo_url", author.getPhoto().getUrl());
        }
      }

      return values;
    }

    /**
     * Mutates the children in place, so this must run before the children are turned into
     * ContentValues, or their back-references stay null. A null list is simply left out of the
     * map.
     */
    public Map<Class<? extends IJsonRecord>, List<? extends IJsonRecord>> getAssociatedRecords() {
      Map<Class<? extends IJsonRecord>, List<? extends IJsonRecord>> retVal = new HashMap<Class<? extends IJsonRecord>, List<? extends IJsonRecord>>();

      if (media_objects != null) {
        for (MediaObject m : media_objects) {
          m.social_object_id = id;
        }
        retVal.put(MediaObject.class, media_objects);
      }

      if (comments != null) {
        for (Comment c : comments) {
          // A comment's resource_type takes the parent's kind, not the parent's resource_type, and
          // its resource_id is the parent's own id.
          c.resource_type = kind;
          c.resource_id = id;
        }
        retVal.put(Comment.class, comments);
      }

      return retVal;
    }
  }

  /**
   * A comment row has the same columns as a post, minus the comment and like counts.
   */
  public static class Comment extends EntityJsonRecord {
    Long feature_id;
    Long resource_id;
    String resource_type;
    String kind;
    Boolean approved;
    String created_at;
    Author author;
    String title;
    String text;
    String short_text;

    @Override
    public ContentValues toContentValues(Resources resources, Gathering gathering) {
      ContentValues values = new ContentValues(14);
      values.put(BaseColumns._ID, id);
      values.put("feature_id", feature_id);
      values.put("resource_id", resource_id);
      values.put("resource_type", resource_type);
      values.put("kind", kind);
      values.put("text", text);
      values.put("title", title);
      values.put("created_at", created_at);
      values.put("short_text", short_text);
      values.put("approved", approved);

      if (author != null) {
        if (author.getId() != null) {
          values.put("author_id", author.getId());
        }
        if (author.getName() != null) {
          values.put("author_name", author.getName());
        }
        if (author.getKind() != null) {
          values.put("author_kind", author.getKind());
        }
        if (author.getLink() != null) {
          values.put("author_link", author.getLink());
        }
        if (author.getPhoto() != null) {
          values.put("author_photo_url", author.getPhoto().getUrl());
        }
      }

      return values;
    }
  }

  /**
   * social_object_id is not read from the JSON. It is filled in by Record.getAssociatedRecords
   * from the owning post's id.
   */
  public static class MediaObject extends EntityJsonRecord {
    Long social_object_id;

    MediaImage image;
    MediaVideo video;

    class MediaImage {
      String url;
      String small_url;
      Double aspect_ratio;
    }

    class MediaVideo {
      String url;
    }

    @Override
    public ContentValues toContentValues(Resources resources, Gathering gathering) {
      ContentValues values = new ContentValues(6);
      values.put(BaseColumns._ID, id);
      values.put(MediaObjectProvider.Column.SOCIAL_OBJECT_ID, social_object_id);
      // Image and video parts are both optional, and each URL or ratio is written only when
      // present. A media object can therefore carry an image, a video, both, or just its ids.
      if (image != null) {
        if (image.url != null) {
          values.put(MediaObjectProvider.Column.FULL_SIZE_IMAGE_URL, image.url);
        }
        if (image.small_url != null) {
          values.put(MediaObjectProvider.Column.CONTENT_SIZE_IMAGE_URL, image.small_url);
        }
        if (image.aspect_ratio != null) {
          values.put(MediaObjectProvider.Column.ASPECT_RATIO, image.aspect_ratio);
        }
      }
      if (video != null) {
        if (video.url != null) {
          values.put(MediaObjectProvider.Column.VIDEO_URL, video.url);
        }
      }

      return values;
    }
  }

}
