package com.zenmebex.android.activities;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.zenmebex.android.R;
import com.zenmebex.android.data.providers.MemberProvider;
import com.zenmebex.android.databinding.NoProfileViewBinding;
import com.zenmebex.android.fragments.AttendeeProfileFragment;
import com.zenmebex.android.fragments.MemberProfileFragment;

/**
 * The profile feature. An identified visitor sees their attendee profile (editable from the menu),
 * or their member profile when the login names a member but no attendee of the gathering; an
 * anonymous one sees no_profile_view, which a tap turns into the login.
 */
public class ProfileActivity extends FeatureActivity {

    private long attendeeId;

    public ProfileActivity() {
        super("profile", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getFeature().getLabel());
        if (!getGDApplication().isAuthenticated()) {
            NoProfileViewBinding noProfile = NoProfileViewBinding.inflate(getLayoutInflater());
            setContentView(noProfile.getRoot());
            noProfile.getRoot().setOnClickListener(v -> {
                startActivity(new Intent(this, VisitorIdentificationActivity.class));
                finish();
            });
            trackView();
            return;
        }

        setContentView(R.layout.profile_view);
        ContentValues attendee = getGDApplication().userProfile();
        attendeeId = attendee.size() > 0 ? attendee.getAsLong("_id") : 0;
        long memberId = attendeeId == 0 ? identifiedMemberId() : 0;
        if (savedInstanceState == null) {
            Fragment fragment = memberId != 0 ? new MemberProfileFragment() : new AttendeeProfileFragment();
            Bundle arguments = new Bundle();
            arguments.putLong("attendee_id", attendeeId);
            arguments.putLong("member_id", memberId);
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.scroll_view, fragment).commit();
        }
        trackView();
    }

    private long identifiedMemberId() {
        try (Cursor cursor = getContentResolver().query(MemberProvider.getContentUri(getActiveGathering().getId()), new String[]{"_id"},
                "email = ? COLLATE NOCASE", new String[]{getGDApplication().getIdentification().getLogin()}, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (attendeeId != 0) {
            getMenuInflater().inflate(R.menu.profile_menu, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            startActivity(new Intent(this, AttendeeProfileEditActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
