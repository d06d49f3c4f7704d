/*
 * Builds a social_objects query URI for one kind of listing and hands it to ResourceDependency
 * together with a SocialObjectMapping. The three AsyncTask inner classes share the outer
 * instance's context, gathering and type, and each one runs its fetch on a background thread in
 * doInBackground. I/O failures are logged and swallowed, so a caller gets no error from a task.
 */
package com.zenmebex.android.data;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.zenmebex.android.Activity;
import com.zenmebex.android.data.configuration.Feature;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.configuration.SocialFeature;
import com.zenmebex.android.data.mappings.SocialObjectMapping;
import com.zenmebex.android.util.Log;

import java.io.IOException;

/**
 * Fetches social objects of one feature type (or of one kind of author, or the comments on one
 * type of resource) from the active gathering's server into social_objects and media_objects.
 */
public class FetchResource {

    private final Context context;
    private final Gathering gathering;
    private final String type;

    public FetchResource(Activity activity, String type) {
        // Keeps the application context rather than the activity, so a running task holds no
        // reference to the activity.
        this.context = activity.getApplicationContext();
        // The gathering is fixed at construction, so tasks built from this instance still use it
        // if the active gathering changes later.
        this.gathering = activity.getActiveGathering();
        this.type = type;
    }

    private void fetch(Uri.Builder query) {
        try {
            new ResourceDependency(gathering, query.build().toString(), new SocialObjectMapping())
                    .fetch(context.getResources(), context.getContentResolver(), false);
        } catch (IOException e) {
            // A failed request is only logged, and the task still completes with a null result.
            Log.printStackTrace(e);
        }
    }

    /**
     * The newest objects created before startDate (or now) of the given feature ids, by default
     * those of the type's feature.
     */
    public class FetchSocialObjects extends AsyncTask<Void, Void, Void> {
        private final String startDate;
        private final int limit;
        private final String[] featureIds;

        public FetchSocialObjects(String startDate, int limit, String[] featureIds) {
            this.startDate = startDate;
            this.limit = limit;
            this.featureIds = featureIds;
        }

        @Override
        protected Void doInBackground(Void... none) {
            Uri.Builder query = new Uri.Builder().path("social_objects").appendQueryParameter("limit", String.valueOf(limit));
            if (startDate != null) {
                query.appendQueryParameter("before", startDate);
            }
            // Feature ids come from the caller first, then from a SocialFeature's own list, then
            // from the single id of the type's feature. For example, limit 20, no startDate, no
            // ids and a plain feature with id 5 give social_objects?limit=20&feature_id=5.
            String[] ids = featureIds;
            Feature feature = gathering.getConfiguration().getFeatures().get(type);
            if (ids == null && feature instanceof SocialFeature) {
                ids = ((SocialFeature) feature).featureIds();
            }
            if (ids == null && feature != null) {
                ids = new String[]{String.valueOf(feature.getId())};
            }
            // Each id becomes a repeated feature_id parameter. When no feature is configured for
            // the type and the caller passed no ids, the query has no feature_id parameter.
            for (String id : ids != null ? ids : new String[0]) {
                query.appendQueryParameter("feature_id", id);
            }
            fetch(query);
            return null;
        }
    }

    /**
     * The objects of one author, whose kind is the type.
     */
    public class FetchUserSocialObjects extends AsyncTask<Void, Void, Void> {
        private final long userId;

        public FetchUserSocialObjects(long userId) {
            this.userId = userId;
        }

        @Override
        protected Void doInBackground(Void... none) {
            // Here type names the author's kind. For example, userId 3 gives
            // social_objects?author.kind=<type>&author.id=3.
            fetch(new Uri.Builder().path("social_objects").appendQueryParameter("author.kind", type)
                    .appendQueryParameter("author.id", String.valueOf(userId)));
            return null;
        }
    }

    /**
     * The comments on one resource, whose type is the type (e.g. event).
     */
    public class FetchComments extends AsyncTask<Void, Void, Void> {
        private final long resourceId;

        public FetchComments(long resourceId) {
            this.resourceId = resourceId;
        }

        @Override
        protected Void doInBackground(Void... none) {
            // Asks only for objects of kind comment on the resource that type and resourceId name.
            fetch(new Uri.Builder().path("social_objects").appendQueryParameter("kind", "comment")
                    .appendQueryParameter("resource_type", type).appendQueryParameter("resource_id", String.valueOf(resourceId)));
            return null;
        }
    }
}
