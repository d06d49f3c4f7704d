/*
 * Holds the app configuration that Gson reads from JSON, with fields named after the JSON keys.
 * read builds a Gson with a custom deserializer for Features and parses the document. It then
 * connects every gathering to the API URI and the given endpoint before returning, so gatherings
 * obtained from read are ready to fetch. Gathering lookups flatten the sections into one new list
 * on each call.
 */
package com.zenmebex.android.data.configuration;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenmebex.android.api.Endpoint;

import java.io.Reader;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's configuration, read from assets/configuration.json: its design, its gatherings in
 * sections, and the settings that point at the gathering server.
 */
public class AppConfiguration {

    String name;
    String api_url;
    AppDesign design;
    List<GatheringSection> gathering_sections;
    List<SupportedLanguage> supported_languages;
    List<OAuthProvider> oauth_providers;
    MediaUpload media_upload;
    PusherConfiguration pusher;

    public static AppConfiguration read(Reader reader, Endpoint endpoint) {
        Gson gson = new GsonBuilder().registerTypeAdapter(Features.class, new Features.Deserializer()).create();
        AppConfiguration configuration = gson.fromJson(reader, AppConfiguration.class);
        // api_url must be present and a valid URI; otherwise URI.create throws an unchecked
        // exception and read returns nothing.
        URI apiUri = URI.create(configuration.api_url);
        // Gatherings are connected in section order, and each one receives the same parsed URI and
        // endpoint.
        for (Gathering gathering : configuration.getGatherings()) {
            gathering.connect(apiUri, endpoint);
        }
        return configuration;
    }

    public String getName() {
        return name;
    }

    public URI getApiUri() {
        return URI.create(api_url);
    }

    public AppDesign getDesign() {
        return design;
    }

    public List<GatheringSection> getGatheringSections() {
        return gathering_sections;
    }

    /**
     * Builds a new list on each call, so callers may change it freely; gathering_sections must not
     * be null.
     */
    public List<Gathering> getGatherings() {
        List<Gathering> gatherings = new ArrayList<>();
        for (GatheringSection section : gathering_sections) {
            gatherings.addAll(section.getGatherings());
        }
        return gatherings;
    }

    /**
     * A linear search: with duplicate ids the first one in section order wins, and an unknown id
     * yields null.
     */
    public Gathering getGathering(long id) {
        for (Gathering gathering : getGatherings()) {
            if (gathering.getId() == id) {
                return gathering;
            }
        }
        return null;
    }

    /**
     * The gathering named by the "gathering_id" extra, or null.
     */
    public Gathering getGathering(Bundle extras) {
        return extras != null && extras.containsKey("gathering_id") ? getGathering(extras.getLong("gathering_id")) : null;
    }

    public List<SupportedLanguage> getSupportedLanguages() {
        return supported_languages;
    }

    /**
     * The sign-in services offered besides the gathering server's own login; never null.
     */
    public List<OAuthProvider> getOAuthProviders() {
        // When the key is absent this is a new empty list on each call, so adding to it changes
        // nothing stored.
        return oauth_providers != null ? oauth_providers : new ArrayList<>();
    }

    public MediaUpload getMediaUpload() {
        return media_upload;
    }

    public PusherConfiguration getPusher() {
        return pusher;
    }
}
