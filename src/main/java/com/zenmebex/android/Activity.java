package com.zenmebex.android;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.zenmebex.android.data.configuration.AppConfiguration;
import com.zenmebex.android.data.configuration.AppDesign;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.configuration.EventsFeature;
import com.zenmebex.android.data.configuration.Features;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.configuration.GatheringDesign;

/**
 * Base of the app's screens: it reaches the app, its configuration and the active gathering, binds
 * Butter Knife fields once the content view is set, and colours the screen from the current design
 * once it is created.
 */
public abstract class Activity extends AppCompatActivity {

    protected ActionBar actionBar;
    private int lastLoaderId;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        applyDesignCustomizations();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    public Application getGDApplication() {
        return (Application) getApplication();
    }

    public AppConfiguration getAppConfiguration() {
        return getGDApplication().getAppConfiguration();
    }

    public Gathering getActiveGathering() {
        return getGDApplication().getActiveGathering();
    }

    public Features getFeatures() {
        return getActiveGathering().getConfiguration().getFeatures();
    }

    public EventsFeature getEventsFeature() {
        return (EventsFeature) getFeatures().get("events");
    }

    public AppDesign getAppDesign() {
        return getAppConfiguration().getDesign();
    }

    public GatheringDesign getGatheringDesign() {
        return getActiveGathering().getDesign();
    }

    /**
     * The active gathering's design, or the app's when no gathering is active.
     */
    protected AppDesign getCurrentDesign() {
        return getActiveGathering() != null ? getGatheringDesign() : getAppDesign();
    }

    protected void applyDesignCustomizations() {
        ColorMap colors = getCurrentDesign().getColors();
        View content = findViewById(android.R.id.content);
        if (content != null) {
            content.setBackgroundColor(colors.getColor("bg"));
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(colors.getDrawable("toolbar"));
        }
    }

    protected void setupActionBar() {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    public View getAboveContentView() {
        return findViewById(android.R.id.content);
    }

    public int generateLoaderId() {
        return ++lastLoaderId;
    }

    public LoaderManager getLoaderManagerInstance() {
        return LoaderManager.getInstance(this);
    }

    public void unregisterLocalBroadcastReceiver(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
}
