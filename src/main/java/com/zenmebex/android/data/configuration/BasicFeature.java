/*
 * Describes one configured feature of a gathering, read by Gson from the configuration JSON, and
 * maps its type string to the screen that shows it. The fields carry the configured values, and
 * the getters fill in defaults where the JSON leaves out a flag or icon. getActivityClass looks up
 * the type in the static ACTIVITIES table. getIconDrawableId resolves the icon name against the
 * app's drawable resources each time it is called. This basic feature offers no badge loader.
 */
package com.zenmebex.android.data.configuration;

import android.content.Context;
import android.database.Cursor;

import androidx.loader.content.Loader;

import com.google.gson.JsonElement;
import com.zenmebex.android.activities.AttendeeListActivity;
import com.zenmebex.android.activities.CalendarActivity;
import com.zenmebex.android.activities.ContactListActivity;
import com.zenmebex.android.activities.EventListActivity;
import com.zenmebex.android.activities.ExhibitorListActivity;
import com.zenmebex.android.activities.HomeActivity;
import com.zenmebex.android.activities.InfoListActivity;
import com.zenmebex.android.activities.LeaderboardActivity;
import com.zenmebex.android.activities.LinkListActivity;
import com.zenmebex.android.activities.MapListActivity;
import com.zenmebex.android.activities.MemberListActivity;
import com.zenmebex.android.activities.MessageListActivity;
import com.zenmebex.android.activities.MyCreditsListActivity;
import com.zenmebex.android.activities.NewsStoryListActivity;
import com.zenmebex.android.activities.PageActivity;
import com.zenmebex.android.activities.PhotoListActivity;
import com.zenmebex.android.activities.PollListActivity;
import com.zenmebex.android.activities.PostListActivity;
import com.zenmebex.android.activities.PosterListActivity;
import com.zenmebex.android.activities.ProfileActivity;
import com.zenmebex.android.activities.QrActivity;
import com.zenmebex.android.activities.ScheduledEventListActivity;
import com.zenmebex.android.activities.SocialListActivity;
import com.zenmebex.android.activities.SpeakerListActivity;
import com.zenmebex.android.activities.SurveyListActivity;
import com.zenmebex.android.activities.TaskListActivity;
import com.zenmebex.android.activities.VideoListActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields are package-private, so Gson fills them by reflection and classes in this package
 * read them directly.
 */
public class BasicFeature implements Feature {

    /**
     * The screen that opens each feature type, as AppUrlParser routes the feature's URL.
     */
    static final Map<String, Class<? extends android.app.Activity>> ACTIVITIES = new HashMap<>();

    static {
        // Several types could share one screen class; a type with no entry here, or spelled
        // differently from the JSON, makes getActivityClass return null.
        ACTIVITIES.put("activity_feed", SocialListActivity.class);
        ACTIVITIES.put("calendar", CalendarActivity.class);
        ACTIVITIES.put("events", EventListActivity.class);
        ACTIVITIES.put("gaming", LeaderboardActivity.class);
        ACTIVITIES.put("home", HomeActivity.class);
        ACTIVITIES.put("infos", InfoListActivity.class);
        ACTIVITIES.put("links", LinkListActivity.class);
        ACTIVITIES.put("maps", MapListActivity.class);
        ACTIVITIES.put("messages", MessageListActivity.class);
        ACTIVITIES.put("my_credits", MyCreditsListActivity.class);
        ACTIVITIES.put("news_stories", NewsStoryListActivity.class);
        ACTIVITIES.put("pages", PageActivity.class);
        ACTIVITIES.put("photos", PhotoListActivity.class);
        ACTIVITIES.put("polls", PollListActivity.class);
        ACTIVITIES.put("posters", PosterListActivity.class);
        ACTIVITIES.put("posts", PostListActivity.class);
        ACTIVITIES.put("profile", ProfileActivity.class);
        ACTIVITIES.put("qr", QrActivity.class);
        ACTIVITIES.put("schedule", ScheduledEventListActivity.class);
        ACTIVITIES.put("surveys", SurveyListActivity.class);
        ACTIVITIES.put("tasks", TaskListActivity.class);
        ACTIVITIES.put("videos", VideoListActivity.class);
        ACTIVITIES.put("attendees", AttendeeListActivity.class);
        ACTIVITIES.put("speakers", SpeakerListActivity.class);
        ACTIVITIES.put("members", MemberListActivity.class);
        ACTIVITIES.put("exhibitors", ExhibitorListActivity.class);
        ACTIVITIES.put("contacts", ContactListActivity.class);
    }

    /**
     * A primitive, so a feature with no id in the JSON keeps 0.
     */
    long id;
    String type;
    String label;
    String icon;
    /**
     * Boxed Boolean, so a missing key stays null and the getters can tell it apart from an
     * explicit false.
     */
    Boolean enabled;
    Boolean contribute_navigation;
    List<CustomField> custom_fields;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        // A missing flag means enabled: null gives true, and only an explicit false turns the
        // feature off.
        return enabled != null ? enabled : true;
    }

    /**
     * The drawable the configuration names, or a stock icon when the app has none of that name.
     */
    @Override
    public int getIconDrawableId(Context context) {
        // getIdentifier returns 0 when no drawable of that name exists; a null icon skips the
        // lookup and also gives 0.
        int id = icon != null ? context.getResources().getIdentifier(icon, "drawable", context.getPackageName()) : 0;
        // The method therefore never returns 0: an icon naming a missing drawable shows the stock
        // info icon instead.
        return id != 0 ? id : android.R.drawable.ic_menu_info_details;
    }

    @Override
    public boolean isContributeNavigation() {
        // As with isEnabled, a missing flag counts as true.
        return contribute_navigation != null ? contribute_navigation : true;
    }

    @Override
    public Loader<Cursor> createBadgeLoader(Context context, Gathering gathering) {
        // Null tells callers this feature has no badge to load.
        return null;
    }

    @Override
    public Class<? extends android.app.Activity> getActivityClass() {
        // A type with no entry in ACTIVITIES, or a null type, yields null, so callers must handle
        // features that have no screen.
        return ACTIVITIES.get(type);
    }

    public List<CustomField> getCustomFields() {
        // Null when the JSON has no custom_fields key; it is not replaced with an empty list.
        return custom_fields;
    }

    /**
     * Public fields for Gson. options stays a raw JsonElement, so whatever uses it has to
     * interpret its shape.
     */
    public static class CustomField {
        public Integer id;
        public String label;
        public String field_type;
        public JsonElement options;
    }
}
