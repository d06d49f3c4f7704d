/*
 * Works out which configured feature a screen shows and reports screen views to analytics.
 * onCreate takes the id and type from the intent extras only where the constructor left them
 * unset. It then replaces the id with that of the feature getFeature finds, all before the base
 * onCreate runs. It listens for the local switch broadcast until onDestroy unregisters it, and the
 * list and leaderboard screens call trackView once their views are set up.
 */
package com.zenmebex.android.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenmebex.android.Activity;
import com.zenmebex.android.data.configuration.Feature;

import java.util.Locale;

/**
 * A screen of one feature of the active gathering. The feature comes from the constructor or
 * from the "feature_id" and "feature_type" extras. Switching to another feature (see
 * ACTION_SWITCH_FEATURE) closes it.
 */
public abstract class FeatureActivity extends Activity {

    public static final String ACTION_SWITCH_FEATURE = "com.zenmebex.android.SWITCH_FEATURE";

    protected long featureId;
    protected String featureType;
    protected final boolean multi;

    /**
     * Any ACTION_SWITCH_FEATURE broadcast closes the screen, whatever extras it carries.
     */
    private final BroadcastReceiver switchFeatureReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    public FeatureActivity(String featureType, boolean multi) {
        // An id of 0 means unknown, so onCreate reads it from the "feature_id" extra.
        this(0L, featureType, multi);
    }

    public FeatureActivity(long featureId, String featureType, boolean multi) {
        this.featureId = featureId;
        this.featureType = featureType;
        this.multi = multi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (featureId == 0) {
            featureId = getIntent().getLongExtra("feature_id", 0L);
        }
        if (featureType == null) {
            featureType = getIntent().getStringExtra("feature_type");
        }
        // Settles the id: when the extra was 0 or matched no feature, the first feature of the
        // type is found and its id is stored, so later getFeature calls resolve by id.
        Feature feature = getFeature();
        if (feature != null) {
            featureId = feature.getId();
        }
        super.onCreate(savedInstanceState);
        LocalBroadcastManager.getInstance(this).registerReceiver(switchFeatureReceiver, new IntentFilter(ACTION_SWITCH_FEATURE));
    }

    @Override
    protected void onDestroy() {
        unregisterLocalBroadcastReceiver(switchFeatureReceiver);
        super.onDestroy();
    }

    /**
     * The feature with this screen's id, else the first of its type.
     */
    public Feature getFeature() {
        // An id of 0 skips the lookup by id, and a null result from that lookup falls through to
        // the lookup by type.
        Feature feature = featureId != 0 ? getFeatures().get(featureId) : null;
        return feature != null ? feature : getFeatures().get(featureType);
    }

    String getTrackingScreen() {
        // For example, the type "infos" gives the screen "infos/index".
        return String.format("%s/index", featureType);
    }

    String getTrackingTitle() {
        return String.format("%s", getTitle());
    }

    String getTrackingPath() {
        // Locale.US keeps the gathering id in ASCII digits whatever the device locale; gathering
        // 42 with the type "infos" gives "/gatherings/42/infos".
        return String.format(Locale.US, "/gatherings/%d/%s", getActiveGathering().getId(), featureType);
    }

    protected void trackView() {
        analytics.Tracker.trackView(getTrackingScreen(), getTrackingTitle(), getTrackingPath());
    }
}
