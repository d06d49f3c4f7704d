/*
 * Extends BasicFeature with a GroupList and with rating and commenting flags; both flags read as
 * false when unset.
 */
package com.zenmebex.android.data.configuration;

public class VideosFeature extends BasicFeature {

    GroupList groups;
    Boolean rateable;
    Boolean commentable;

    public GroupList getGroups(){
        return groups;
    }

    public Boolean isRateable() { return rateable != null ? rateable : false; }

    public Boolean isCommentable() { return commentable != null ? commentable : false; }
}
