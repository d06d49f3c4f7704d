package com.zenmebex.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenmebex.android.R;

/**
 * A meeting participant's row: holds a section for each kind of participant and shows only the participant's.
 */
public class MeetingParticipantViewGroup extends LinearLayout {

    private static final String[] KINDS = {"attendee", "exhibitor", "member", "speaker"};
    private static final int[] SECTIONS = {R.id.attendee_section, R.id.exhibitor_section, R.id.member_section,
            R.id.speaker_section};

    public MeetingParticipantViewGroup(Context context) {
        super(context);
    }

    public MeetingParticipantViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * kind: "attendee", "exhibitor", "member" or "speaker".
     */
    public void setParticipantKind(String kind) {
        for (int i = 0; i < KINDS.length; i++) {
            findViewById(SECTIONS[i]).setVisibility(KINDS[i].equals(kind) ? VISIBLE : GONE);
        }
    }
}
