/*
 * Extends BasicFeature with permissions for creating, commenting and liking, plus an array of
 * feature ids.
 */
package com.zenmebex.android.data.configuration;

public class SocialFeature extends BasicFeature {
    Boolean allow_creating;
    Boolean allow_commenting;
    Boolean allow_liking;
    String[] feature_ids;

    /**
     * Each allow flag defaults to true when unset, unlike the flags in GamingFeature and
     * VideosFeature, which default to false.
     */
    public Boolean allowCreating(){
        return allow_creating != null ? allow_creating : true;
    }

    public Boolean allowCommenting(){
        return allow_commenting != null ? allow_commenting : true;
    }

    public Boolean allowLiking(){
        return allow_liking != null ? allow_liking : true;
    }

    public String[] featureIds() {
        return feature_ids;
    }
}
