package com.zenmebex.android.activities;

import android.content.Intent;
import android.os.Bundle;

import com.zenmebex.android.R;
import com.zenmebex.android.databinding.TermFilterActivityBinding;
import com.zenmebex.android.fragments.TermFilterFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lets the user tick terms of the videos feature's term groups, and returns them by group id as
 * the "selected_terms" result extra: applied as ticked, or cleared.
 */
public class TermFilterActivity extends FeatureActivity {

    public interface ITermFilterListener {
        void onFilterChanged(Map<Long, List<Long>> selectedTerms);
    }

    public TermFilterActivity() {
        super("videos", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TermFilterActivityBinding binding = TermFilterActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.term_filter_title);
        TermFilterFragment fragment = (TermFilterFragment) getSupportFragmentManager().findFragmentById(R.id.term_filter_fragment);
        binding.applyFiltersButton.setOnClickListener(view -> finish(fragment.getSelectedTerms()));
        binding.clearFiltersButton.setOnClickListener(view -> finish(new HashMap<>()));
    }

    private void finish(HashMap<Long, List<Long>> selectedTerms) {
        setResult(RESULT_OK, new Intent().putExtra("selected_terms", selectedTerms));
        finish();
    }
}
