package com.zenmebex.android.activities;

import com.zenmebex.android.R;

public class ExhibitorListActivity extends EntityListActivity {

    public ExhibitorListActivity() {
        super("exhibitors", R.layout.exhibitors_view);
    }
}
