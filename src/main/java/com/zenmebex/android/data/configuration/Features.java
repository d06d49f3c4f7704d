/*
 * Holds a gathering's features in a list that only the Gson deserializer fills. The deserializer
 * picks a concrete class for each JSON object from TYPES by its "type" string. Lookups walk the
 * list in order and return the first match or null. getEnabled returns a new Features holding
 * those same feature objects whose isEnabled is true. getEnabled casts each entry to BasicFeature,
 * which holds because the deserializer only creates BasicFeature classes.
 */
package com.zenmebex.android.data.configuration;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A gathering's features in configuration order. Each JSON object becomes the feature class its
 * "type" names (see TYPES), or a BasicFeature.
 */
public class Features implements Iterable<Feature> {

    /**
     * Several type strings share one class; for example "posters" and "calendar" both become
     * EventsFeature.
     */
    static final Map<String, Class<? extends BasicFeature>> TYPES = new HashMap<>();

    static {
        TYPES.put("events", EventsFeature.class);
        TYPES.put("posters", EventsFeature.class);
        TYPES.put("schedule", EventsFeature.class);
        TYPES.put("calendar", EventsFeature.class);
        TYPES.put("messages", MessagesFeature.class);
        TYPES.put("activity_feed", SocialFeature.class);
        TYPES.put("photos", SocialFeature.class);
        TYPES.put("posts", SocialFeature.class);
        TYPES.put("videos", VideosFeature.class);
        TYPES.put("qr", QrFeature.class);
        TYPES.put("gaming", GamingFeature.class);
    }

    final List<Feature> features = new ArrayList<>();

    @Override
    public Iterator<Feature> iterator() {
        return features.iterator();
    }

    /**
     * The first feature of that type, or null.
     */
    public Feature get(String type) {
        for (Feature feature : this) {
            // equals is called on the argument, so a null type throws, while a feature whose own
            // type is null is just passed over.
            if (type.equals(feature.getType())) {
                return feature;
            }
        }
        return null;
    }

    public Feature get(long id) {
        for (Feature feature : this) {
            if (feature.getId() == id) {
                return feature;
            }
        }
        return null;
    }

    /**
     * Class.cast turns a null lookup into null, but a found feature of another class throws
     * ClassCastException.
     */
    public <T> T get(String type, Class<T> featureClass) {
        return featureClass.cast(get(type));
    }

    public Features getEnabled() {
        Features enabled = new Features();
        for (Feature feature : this) {
            // The cast is safe only because every stored feature is a BasicFeature or one of its
            // subclasses.
            if (((BasicFeature) feature).isEnabled()) {
                enabled.features.add(feature);
            }
        }
        return enabled;
    }

    static class Deserializer implements JsonDeserializer<Features> {
        private final Gson gson = new Gson();

        @Override
        public Features deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            Features features = new Features();
            for (JsonElement element : json.getAsJsonArray()) {
                JsonObject object = element.getAsJsonObject();
                // An object with no "type", or with a type TYPES does not list, leaves
                // featureClass null and is read as BasicFeature.
                Class<? extends BasicFeature> featureClass = object.has("type")
                        ? TYPES.get(object.get("type").getAsString()) : null;
                // A separate plain Gson reads each feature, so adapters registered on the Gson
                // running this deserializer are not applied to feature fields.
                features.features.add(gson.fromJson(object, featureClass != null ? featureClass : BasicFeature.class));
            }
            return features;
        }
    }
}
