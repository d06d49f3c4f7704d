package com.zenmebex.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.SocialFeature;
import com.zenmebex.android.fragments.SocialListFragment;

/**
 * The activity feed: the approved social objects of the feed feature's feature ids (or of the
 * feature itself), newest first, with a button that composes a post when the feature allows it.
 */
public class SocialListActivity extends SocialActivity {

    public SocialListActivity() {
        this("activity_feed");
    }

    SocialListActivity(String featureType) {
        super(featureType);
    }

    @Override
    int getContentViewId() {
        return R.layout.activity_feed_view;
    }

    @Override
    Fragment createFragment() {
        SocialFeature feature = getSocialFeature();
        Bundle arguments = new Bundle();
        arguments.putString("featureType", feature.getType());
        arguments.putStringArray("featureIds", feature.featureIds() != null ? feature.featureIds() : new String[]{String.valueOf(feature.getId())});
        arguments.putBoolean("allowLiking", feature.allowLiking());
        Fragment fragment = new SocialListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View actionButton = findViewById(R.id.action_button);
        actionButton.setVisibility(getSocialFeature().allowCreating() ? View.VISIBLE : View.GONE);
        actionButton.setOnClickListener(view -> compose());
    }

    private void compose() {
        if (getGDApplication().isAuthenticated()) {
            startActivity(new Intent(this, SocialComposeActivity.class).putExtra("feature_id", getFeature().getId()));
        } else {
            startActivity(new Intent(this, VisitorIdentificationActivity.class));
        }
    }
}
