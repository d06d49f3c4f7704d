package com.zenmebex.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The root of meeting_participant_list_item, a row with a section for each kind of participant.
 */
public class MeetingParticipantViewGroup extends LinearLayout {

    public MeetingParticipantViewGroup(Context context) {
        super(context);
    }

    public MeetingParticipantViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
