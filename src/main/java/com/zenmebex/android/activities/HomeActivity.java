package com.zenmebex.android.activities;

import android.os.Bundle;

import com.zenmebex.android.Activity;
import com.zenmebex.android.data.GatheringSync;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.configuration.GatheringDesign;
import com.zenmebex.android.databinding.HomeBinding;

/**
 * The active gathering's home screen, on the gathering design's background image. Opening it
 * syncs the gathering's tables from its server.
 */
public class HomeActivity extends Activity {

    HomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Gathering gathering = getActiveGathering();
        binding = HomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(gathering.getName());
        GatheringSync.start(this, gathering);

        GatheringDesign design = gathering.getDesign();
        if (design.getBackgroundImageUrl() != null) {
            binding.backgroundImage.setImageURL(design.getBackgroundImageUrl());
        }
    }
}
