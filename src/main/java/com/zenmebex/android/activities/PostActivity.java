package com.zenmebex.android.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenmebex.android.R;
import com.zenmebex.android.fragments.SocialFeatureFragment;
import com.zenmebex.android.widget.NewCommentForm;

/**
 * One post (extra post_id) with its comments, and a form that comments on it when the feature
 * allows commenting.
 */
public class PostActivity extends SocialActivity {

    private final String idExtra;

    public PostActivity() {
        this("posts", "post_id");
    }

    PostActivity(String featureType, String idExtra) {
        super(featureType);
        this.idExtra = idExtra;
    }

    @Override
    int getContentViewId() {
        return R.layout.post_view;
    }

    long getEntityId() {
        return getIntent().getLongExtra(idExtra, 0L);
    }

    @Override
    String getTrackingScreen() {
        return String.format("%s/show", featureType);
    }

    @Override
    Fragment createFragment() {
        Bundle arguments = new Bundle();
        arguments.putLong("entityId", getEntityId());
        arguments.putLong("featureId", featureId);
        arguments.putBoolean("allowLiking", getSocialFeature().allowLiking());
        Fragment fragment = new SocialFeatureFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View commentForm = findViewById(R.id.new_comment_form_view);
        if (getSocialFeature().allowCommenting()) {
            new NewCommentForm(this, commentForm, featureType, getEntityId());
        } else {
            commentForm.setVisibility(View.GONE);
        }
    }
}
