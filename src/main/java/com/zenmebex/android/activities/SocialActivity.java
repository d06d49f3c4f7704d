package com.zenmebex.android.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.SocialFeature;
import com.zenmebex.android.data.websockets.SocialWebSocketManager;

/**
 * A screen of a social feature whose layout's social_list_fragment holds a social fragment. While
 * the screen is started, the gathering's websocket brings the social objects that the server
 * approves or removes into the tables the fragment shows.
 */
abstract class SocialActivity extends FeatureActivity {

    private SocialWebSocketManager webSocketManager;

    SocialActivity(String featureType) {
        super(featureType, false);
    }

    abstract int getContentViewId();

    abstract Fragment createFragment();

    SocialFeature getSocialFeature() {
        return (SocialFeature) getFeature();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        setTitle(getFeature().getLabel());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.social_list_fragment, createFragment()).commit();
        }
        trackView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        webSocketManager = new SocialWebSocketManager(this);
    }

    @Override
    protected void onStop() {
        webSocketManager.unbindSocketEvents();
        super.onStop();
    }
}
