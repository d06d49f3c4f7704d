package com.zenmebex.android.activities;

import com.zenmebex.android.R;

public class ContactListActivity extends EntityListActivity {

    public ContactListActivity() {
        super("contacts", R.layout.contacts_view);
    }
}
