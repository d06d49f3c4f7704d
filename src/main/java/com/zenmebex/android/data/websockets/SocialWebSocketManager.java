/*
 * Keeps a gathering's social objects in step with pushed events. On construction it connects the
 * application's push client and binds six event names on the gathering channel, and each handler
 * feeds the event's JSON into insertOrReplace. That method parses the JSON into a record and
 * writes it through the social object provider for the active gathering. It then writes any
 * associated records to the URIs their mapping gives. The listener instances are kept in
 * socketBindings because unbindSocketEvents must hand the channel the same instances that were
 * bound.
 */
package com.zenmebex.android.data.websockets;

import android.content.ContentValues;
import android.net.Uri;

import com.zenmebex.android.Activity;
import com.zenmebex.android.data.IMapping;
import com.zenmebex.android.data.ResourceDependency;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.mappings.IJsonRecord;
import com.zenmebex.android.data.mappings.SocialObjectMapping;
import com.zenmebex.android.data.providers.SocialObjectProvider;
import com.google.gson.stream.JsonReader;
import com.pusher.client.channel.Channel;
import com.pusher.client.channel.SubscriptionEventListener;

import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocialWebSocketManager {
    Activity activity;
    PusherClient pusherClient;
    /**
     * Maps each event name to the listener bound for it; it is filled only when a gathering
     * channel existed at bind time.
     */
    HashMap<String, SubscriptionEventListener> socketBindings = new HashMap<String, SubscriptionEventListener>();

    public SocialWebSocketManager(Activity activity)
    {
        this.activity = activity;
        this.pusherClient = activity.getGDApplication()
                .getPusherClient();

        // connect is called before bindSocketEvents, which asks the client for the gathering
        // channel.
        this.pusherClient.connect();
        this.bindSocketEvents();
    }

    public void bindSocketEvents() {
        Channel gatheringChannel = this.pusherClient.getGatheringChannel();

        // Without a channel nothing is bound and the map is left as it was, so a later unbind has
        // nothing from this call to remove.
        if (gatheringChannel == null)
        {
            return;
        }

        // All six events, approvals and removals alike, take the same path: the payload goes to
        // insertOrReplace unchanged, and the channel and event names are ignored.
        this.socketBindings.put("approved-comment", (channelName, eventName, data) -> insertOrReplace(data));
        this.socketBindings.put("approved-photo", (channelName, eventName, data) -> insertOrReplace(data));
        this.socketBindings.put("approved-post", (channelName, eventName, data) -> insertOrReplace(data));
        this.socketBindings.put("remove-comment", (channelName, eventName, data) -> insertOrReplace(data));
        this.socketBindings.put("remove-photo", (channelName, eventName, data) -> insertOrReplace(data));
        this.socketBindings.put("remove-post", (channelName, eventName, data) -> insertOrReplace(data));

        for (Map.Entry<String, SubscriptionEventListener> binding : this.socketBindings.entrySet())
        {
            gatheringChannel.bind(binding.getKey(), binding.getValue());
        }
    }

    public void unbindSocketEvents() {
        // Listeners are removed from whatever channel the client returns now, using the instances
        // stored at bind time.
        Channel gatheringChannel = this.pusherClient.getGatheringChannel();

        if (gatheringChannel == null)
        {
            return;
        }

        for (Map.Entry<String, SubscriptionEventListener> binding : this.socketBindings.entrySet())
        {
            gatheringChannel.unbind(binding.getKey(), binding.getValue());
        }
    }

    public void insertOrReplace(String json)
    {
        // A null activity ends the call before parsing, since the resources, the gathering and the
        // content resolver all come from it.
        if (activity == null) {
            return;
        }

        IMapping mapping = new SocialObjectMapping();
        JsonReader jsonReader = new JsonReader(new StringReader(json));
        // The mapping decides which record class GSON fills from the payload.
        IJsonRecord record = ResourceDependency.GSON.fromJson(jsonReader, mapping.getRecordClass());
        final Gathering gathering = activity.getGDApplication().getActiveGathering();
        ContentValues values = record.toContentValues(activity.getResources(), gathering);

        // The main record is written first, into the collection URI of the active gathering, which
        // routes to SocialObjectProvider.insert and its replace.
        activity.getContentResolver().insert(
                SocialObjectProvider.getContentUri(gathering.getId()),
                values
        );

        Map<Class<? extends IJsonRecord>, List<IJsonRecord>> associatedRecords = record
                .getAssociatedRecords();
        // Associated records are optional. Each record class maps to its own URI, and its records
        // are all converted and then inserted one call each. For example, two classes holding 2
        // and 1 records make three inserts on two URIs.
        if (associatedRecords != null) {
            for (Map.Entry<Class<? extends IJsonRecord>, List<IJsonRecord>> association : associatedRecords
                    .entrySet()) {
                Uri associatedContentUri = mapping.getContentUri(
                        association.getKey(), gathering);
                List<IJsonRecord> records = association.getValue();
                ContentValues[] associatedContentValues = new ContentValues[records.size()];
                for (int x = 0; x < records.size(); x++) {
                    IJsonRecord associatedRecord = records.get(x);
                    associatedContentValues[x] = associatedRecord
                            .toContentValues(activity.getResources(), gathering);
                }
                for (ContentValues associatedContentValue : associatedContentValues) {
                    activity.getContentResolver().insert(
                            associatedContentUri, associatedContentValue);
                }
            }
        }
    }
}
