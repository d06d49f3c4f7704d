/*
 * Maps an incoming app URL to the activity that should open it, plus a Bundle of values parsed
 * from the path. A static tree of ActivityUriMatcher nodes is built once from path templates.
 * getIntent walks the URL's path segments through that tree and falls back to MainActivity when
 * nothing matches or the node it reaches has no activity. A template segment starting with '#'
 * captures a number, '*' accepts any segment, ':' matches a feature name that may be followed by
 * "-id", and any other segment must match literally.
 */
package com.zenmebex.android.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;

import com.zenmebex.android.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class AppUrlParser {

    private Context context;
    private Uri url;


    /**
     * One node of the template tree. The root keeps matchType -1 and a null segment, and each
     * child holds one template segment.
     */
    public static class ActivityUriMatcher {
        private final static int EXACT = 0;
        private final static int NUMBER = 1;
        private final static int TEXT = 2;
        private final static int FEATURE = 3;

        private int matchType = -1;
        /**
         * Children are searched in insertion order, so when several could match a segment, the
         * first one added wins.
         */
        private ArrayList<ActivityUriMatcher> children = new ArrayList<>();
        private String segment = null;
        private Class<? extends Activity> activity;

        private ActivityUriMatcher() {}

        /**
         * The first character is dropped without being checked, so templates must start with "/".
         * split drops trailing empty strings, so "/x/:attendees/" and "/x/:attendees" reach the
         * same node. For example, "/apps/#app_id" becomes ["apps", "#app_id"].
         */
        public void addPath(String url, Class<? extends Activity> activity) {
            String[] segmentArray = url.substring(1).split("/");
            ActivityUriMatcher matcher = this;
            for (int i = 0; i < segmentArray.length; i++) {
                String segment = segmentArray[i];
                ActivityUriMatcher newMatcher = null;
                for (ActivityUriMatcher child : matcher.children) {
                    // Reuses a child with the same template text. This is how all routes share one
                    // "apps/#app_id/gatherings/#gathering_id" chain.
                    if (segment.equals(child.segment)) {
                        newMatcher = child;
                        break;
                    }
                }

                if (newMatcher == null) {
                    newMatcher = new ActivityUriMatcher();
                    newMatcher.segment = segment;
                    // The type comes from the first character. An empty segment, as "//" would
                    // produce, makes charAt throw here.
                    if (segment.charAt(0) == '#') {
                        newMatcher.matchType = NUMBER;
                    } else if (segment.charAt(0) == '*') {
                        newMatcher.matchType = TEXT;
                    } else if (segment.charAt(0) == ':') {
                        newMatcher.matchType = FEATURE;
                    } else {
                        newMatcher.matchType = EXACT;
                    }
                    matcher.children.add(newMatcher);
                }

                matcher = newMatcher;
            }

            // Only the last node of a path gets the activity. Registering the same path again
            // replaces it.
            matcher.activity = activity;
        }

        /**
         * Returns null when a segment finds no matching child at a node that has children.
         * Otherwise it returns the activity of the node reached, which is null if the URL stopped
         * at an intermediate node, together with every value captured along the way.
         */
        public Pair<Class<? extends Activity>, Bundle> match(Uri url) {
            ActivityUriMatcher matcher = this;
            Bundle results = new Bundle();
            for (String segment : url.getPathSegments()) {
                ActivityUriMatcher newMatcher = null;
                for (ActivityUriMatcher child : matcher.children) {
                    switch (child.matchType) {
                        case EXACT:
                            if (child.segment.equals(segment)) {
                                newMatcher = child;
                            }
                            break;
                        case NUMBER:
                            // Only all-digit segments that fit a long match.
                            if (!nonNumericalString(segment)) {
                                // The key is the template name without '#'. For example,
                                // "#event_id" with segment "42" stores event_id = 42.
                                results.putLong(child.segment.substring(1), Long.valueOf(segment));
                                newMatcher = child;
                            }
                            break;
                        case TEXT:
                            newMatcher = child;
                            break;
                        case FEATURE:
                            // For example, "events-7" under ":events" gives feature_type "events"
                            // and feature_id 7. "events" gives feature_id 0, and "events-x" also
                            // keeps 0. Parts after the second dash-separated piece are ignored.
                            List<String> featureOptions = Arrays.asList(segment.split("-"));
                            String featureType = featureOptions.get(0);
                            if (featureType.equals(child.segment.substring(1))) {
                                // Sets a default of 0 so feature_id is always present once a
                                // feature segment matches, even with no numeric id after it.
                                results.putLong("feature_id", 0);
                                results.putString("feature_type", featureType);
                                newMatcher = child;
                                if (featureOptions.size() > 1) {
                                    String featureId = featureOptions.get(1);

                                    if (!nonNumericalString(featureId)) {
                                        results.putLong("feature_id", Long.valueOf(featureId));
                                    }
                                }
                            }
                    }

                    // Stops at the first matching child, because later children could overwrite
                    // newMatcher or captured values.
                    if (newMatcher != null) {
                        break;
                    }
                }

                // A leaf without children keeps matching the remaining segments
                if (newMatcher != null) {
                    matcher = newMatcher;
                } else if (!matcher.children.isEmpty()) {
                    return null;
                }
            }

            // Given "/apps/1/gatherings/2/events/5", this yields EventActivity with app_id 1,
            // gathering_id 2, feature_type "events", feature_id 0 and event_id 5.
            return Pair.create(matcher.activity, results);
        }

        /**
         * Returns true if any character falls outside '0' to '9', or if the string is empty or too
         * long for a long.
         */
        private boolean nonNumericalString(String maybeNumericalString) {
            if (maybeNumericalString.isEmpty() || maybeNumericalString.length() > 18) {
                return true;
            }
            for (int i = 0; i < maybeNumericalString.length(); i++) {
                char c = maybeNumericalString.charAt(i);
                if (c < '0' || c > '9') {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * A shared, mutable static tree that the static block fills once at class initialization.
     * Every parser uses it, so any later addPath call affects all of them.
     */
    public static ActivityUriMatcher URI_MATCHER = new ActivityUriMatcher();
    static {
        // Feature nodes are added under #gathering_id in this order, and each feature's list route
        // and id route share one feature node.
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:attendees/", AttendeeListActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:attendees/#attendee_id", AttendeeActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:calendar/", CalendarActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:contacts/", ContactListActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:events/", EventListActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:events/#event_id", EventActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:exhibitors", ExhibitorListActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:exhibitors/#exhibitor_id", ExhibitorActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:home/", HomeActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:infos", InfoListActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:infos/#info_id", InfoActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:gaming/", LeaderboardActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:links/", LinkListActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:maps/", MapListActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:maps/#map_id", MapActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:members/", MemberListActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:members/#member_id", MemberActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:messages/", MessageListActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:messages/#message_id", MessageActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:my_credits/", MyCreditsListActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:news_stories", NewsStoryListActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:news_stories/#news_story_id", NewsStoryActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:photos", PhotoListActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:photos/#photo_id", PhotoActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:polls/", PollListActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:posters/", PosterListActivity.class);
        // Poster ids open EventActivity and are stored as event_id.
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:posters/#event_id", EventActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:posts", PostListActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:posts/#post_id", PostActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:qr/", QrActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:schedule/", ScheduledEventListActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:activity_feed/", SocialListActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:speakers/", SpeakerListActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:speakers/#speaker_id", SpeakerActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:surveys/", SurveyListActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:surveys/#survey_id", SurveyActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:tasks/", TaskListActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:tasks/#task_id", TaskActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:videos", VideoListActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:videos/#video_id", VideoActivity.class);
        URI_MATCHER.addPath("/apps/#app_id/gatherings/#gathering_id/:profile", ProfileActivity.class);
    }

    public AppUrlParser(Context context, Uri url) {
        this.context = context;
        this.url = url;
    }

    /**
     * Extras are added only when an activity matched, so MainActivity always gets an intent
     * without extras.
     */
    public Intent getIntent() {
        Intent intent = new Intent();
        Pair<Class<? extends Activity>, Bundle> match = URI_MATCHER.match(url);
        Class<? extends Activity> activity = MainActivity.class;
        if (match != null && match.first != null) {
            activity = match.first;
            intent.putExtras(match.second);
        }
        intent.setClass(context, activity);
        return intent;
    }
}
