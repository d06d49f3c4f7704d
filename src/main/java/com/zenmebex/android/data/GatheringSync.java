/*
 * Downloads every resource of one gathering in a fixed order and replaces its stored rows, off the
 * main thread. start first asks UploadManager to schedule an upload and then runs the task.
 * doInBackground walks RESOURCES and hands each resource path, with its mapping, to a
 * ResourceDependency with replace set. RESOURCES is static state built once when the class loads,
 * so every sync reuses the same mapping objects. Failures are logged per resource and do not stop
 * the rest, and the task gives no result back.
 */
package com.zenmebex.android.data;

import android.content.Context;
import android.os.AsyncTask;

import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.mappings.AssignedEventMapping;
import com.zenmebex.android.data.mappings.AttendeeMapping;
import com.zenmebex.android.data.mappings.BadgeMapping;
import com.zenmebex.android.data.mappings.CheckInMapping;
import com.zenmebex.android.data.mappings.ContactMapping;
import com.zenmebex.android.data.mappings.EventMapping;
import com.zenmebex.android.data.mappings.EventSpeakerMapping;
import com.zenmebex.android.data.mappings.EventSurveyMapping;
import com.zenmebex.android.data.mappings.EventTrackMapping;
import com.zenmebex.android.data.mappings.EventVideoMapping;
import com.zenmebex.android.data.mappings.ExhibitorMapping;
import com.zenmebex.android.data.mappings.ExhibitorVideoMapping;
import com.zenmebex.android.data.mappings.InfoMapping;
import com.zenmebex.android.data.mappings.LeadMapping;
import com.zenmebex.android.data.mappings.LeaderboardMapping;
import com.zenmebex.android.data.mappings.LikeMapping;
import com.zenmebex.android.data.mappings.LinkMapping;
import com.zenmebex.android.data.mappings.LocationMapping;
import com.zenmebex.android.data.mappings.MapMapping;
import com.zenmebex.android.data.mappings.MemberMapping;
import com.zenmebex.android.data.mappings.MessageMapping;
import com.zenmebex.android.data.mappings.MyCreditMapping;
import com.zenmebex.android.data.mappings.NewsStoryMapping;
import com.zenmebex.android.data.mappings.PageMapping;
import com.zenmebex.android.data.mappings.PollMapping;
import com.zenmebex.android.data.mappings.SpeakerMapping;
import com.zenmebex.android.data.mappings.SurveyMapping;
import com.zenmebex.android.data.mappings.TaskMapping;
import com.zenmebex.android.data.mappings.TermMapping;
import com.zenmebex.android.data.mappings.TrackMapping;
import com.zenmebex.android.data.mappings.TweetMapping;
import com.zenmebex.android.data.mappings.VideoMapping;
import com.zenmebex.android.data.mappings.VideoRatingMapping;
import com.zenmebex.android.data.mappings.VideoTermMapping;
import com.zenmebex.android.util.Log;
import com.zenmebex.android.util.UploadManager;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fills a gathering's tables from its server when the gathering opens: after the pending uploads,
 * each resource below replaces the rows of its mapping's tables.
 */
public class GatheringSync extends AsyncTask<Void, Void, Void> {

    /**
     * The key is the resource path under the gathering that ResourceDependency requests, and the
     * value is the mapping that turns its JSON into rows. LinkedHashMap keeps the insertion order
     * below, which is the order doInBackground fetches in.
     */
    static final Map<String, IMapping> RESOURCES = new LinkedHashMap<>();

    static {
        // Each resource is deleted and rewritten on its own, so between two fetches readers can
        // see, for example, fresh events beside old tracks until the loop reaches tracks.
        RESOURCES.put("pages", new PageMapping());
        RESOURCES.put("infos", new InfoMapping());
        RESOURCES.put("links", new LinkMapping());
        RESOURCES.put("maps", new MapMapping());
        RESOURCES.put("news_stories", new NewsStoryMapping());
        RESOURCES.put("attendees", new AttendeeMapping());
        RESOURCES.put("speakers", new SpeakerMapping());
        RESOURCES.put("members", new MemberMapping());
        RESOURCES.put("exhibitors", new ExhibitorMapping());
        RESOURCES.put("exhibitors_videos", new ExhibitorVideoMapping());
        RESOURCES.put("contacts", new ContactMapping());
        RESOURCES.put("leads", new LeadMapping());
        RESOURCES.put("locations", new LocationMapping());
        RESOURCES.put("events", new EventMapping());
        RESOURCES.put("tracks", new TrackMapping());
        RESOURCES.put("events_tracks", new EventTrackMapping());
        RESOURCES.put("events_speakers", new EventSpeakerMapping());
        RESOURCES.put("events_surveys", new EventSurveyMapping());
        RESOURCES.put("events_videos", new EventVideoMapping());
        RESOURCES.put("assigned_events", new AssignedEventMapping());
        RESOURCES.put("check_ins", new CheckInMapping());
        RESOURCES.put("my_credits", new MyCreditMapping());
        RESOURCES.put("badges", new BadgeMapping());
        RESOURCES.put("leaderboard", new LeaderboardMapping());
        RESOURCES.put("likes", new LikeMapping());
        RESOURCES.put("tweets", new TweetMapping());
        RESOURCES.put("messages", new MessageMapping());
        RESOURCES.put("surveys", new SurveyMapping());
        RESOURCES.put("polls", new PollMapping());
        RESOURCES.put("tasks", new TaskMapping());
        RESOURCES.put("videos", new VideoMapping());
        RESOURCES.put("videos_terms", new VideoTermMapping());
        RESOURCES.put("terms", new TermMapping());
        RESOURCES.put("video_ratings", new VideoRatingMapping());
    }

    private final Context context;
    private final Gathering gathering;

    /**
     * Private, so start is the only way to run a sync, and the upload request always comes before
     * it.
     */
    private GatheringSync(Context context, Gathering gathering) {
        this.context = context;
        this.gathering = gathering;
    }

    public static void start(Context context, Gathering gathering) {
        // Called before the task is created, so the upload request is made ahead of any fetch in
        // this sync.
        UploadManager.scheduleUpload(context);
        // The application context is not tied to a screen, so the background task holds no
        // Activity in memory. An AsyncTask instance can execute only once, hence a new one per
        // call.
        new GatheringSync(context.getApplicationContext(), gathering).execute();
    }

    @Override
    protected Void doInBackground(Void... none) {
        // Resources are fetched one after another on the task's background thread, and each
        // finishes its delete and insert before the next request starts.
        for (Map.Entry<String, IMapping> resource : RESOURCES.entrySet()) {
            try {
                // With replace true, this is a full refresh of each resource's tables rather than
                // a merge.
                new ResourceDependency(gathering, resource.getKey(), resource.getValue())
                        .fetch(context.getResources(), context.getContentResolver(), true);
            } catch (IOException e) {
                Log.printStackTrace(e);
            }
        }
        // The result type is Void, so nothing is delivered to onPostExecute.
        return null;
    }
}
