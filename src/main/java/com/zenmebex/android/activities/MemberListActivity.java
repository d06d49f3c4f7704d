package com.zenmebex.android.activities;

import com.zenmebex.android.R;

public class MemberListActivity extends EntityListActivity {

    public MemberListActivity() {
        super("members", R.layout.members_view);
    }
}
