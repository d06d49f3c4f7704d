/*
 * Lists the active gathering's messages through FeatureListActivity. setViewValue takes over the
 * binding of two views: it formats sent_at in the gathering's time format and sets the subject's
 * weight from the row's message_id column. A row tap opens MessageActivity with the message id and
 * this feature's id.
 */
package com.zenmebex.android.activities;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.loaders.SimpleCursorAdapterLoader;
import com.zenmebex.android.data.providers.MessageProvider;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.TimeFormats;

import java.util.HashMap;
import java.util.Map;

/**
 * The messages, newest first; those not opened yet (without a message_views row) in bold.
 */
public class MessageListActivity extends FeatureListActivity {

    static final Map<Integer, ColorMap.TextColor> TEXT_COLORS = new HashMap<>();

    static {
        TEXT_COLORS.put(R.id.subject, ColorMap.TextColor.PRIMARY);
        TEXT_COLORS.put(R.id.sender_name, ColorMap.TextColor.SECONDARY);
        TEXT_COLORS.put(R.id.sent_at, ColorMap.TextColor.TERTIARY);
    }

    public MessageListActivity() {
        super("messages", R.layout.messages_view);
    }

    @Override
    SimpleCursorAdapterLoader createLoader() {
        // "sent_at DESC" orders by the stored values, so newest first holds as long as they sort
        // as timestamps. message_id is not among the bound columns, yet setViewValue reads it from
        // the same cursor.
        return createLoader(R.layout.message_list_item, MessageProvider.getContentUri(getActiveGathering().getId()), false, "sent_at DESC",
                new String[]{"sender_name", "sent_at", "subject"}, new int[]{R.id.sender_name, R.id.sent_at, R.id.subject}, TEXT_COLORS);
    }

    @Override
    boolean setViewValue(View view, Cursor cursor, int column) {
        // Returning true tells the binder that the view is fully set, so the default text binding
        // is skipped. Any other view falls back to the base class.
        if (view.getId() == R.id.sent_at) {
            ((TextView) view).setText(TimeFormats.format(this, getActiveGathering(), cursor.getString(column), TimeFormats.FormatName.monthDayTime));
            return true;
        }
        if (view.getId() == R.id.subject) {
            ((TextView) view).setText(cursor.getString(column));
            ((TextView) view).setTypeface(Typeface.create((Typeface) null, new CursorHelper(cursor).getString("message_id") != null ? Typeface.NORMAL : Typeface.BOLD));
            return true;
        }
        return super.setViewValue(view, cursor, column);
    }

    @Override
    void onRowClick(long id, CursorHelper row) {
        // Puts the row id under message_id, which MessageActivity reads with getLongExtra.
        startActivity(new Intent(this, MessageActivity.class).putExtra("message_id", id).putExtra("feature_id", getFeature().getId()));
    }
}
