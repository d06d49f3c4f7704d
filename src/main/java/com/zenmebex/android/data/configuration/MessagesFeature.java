/*
 * Gives the messages feature a count badge, read from the gathering's local message provider
 * rather than the server.
 */
package com.zenmebex.android.data.configuration;

import android.content.Context;
import android.database.Cursor;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.zenmebex.android.data.providers.MessageProvider;

public class MessagesFeature extends BasicFeature {

    /**
     * Counts the messages that the visitor has not opened (no message_views row).
     */
    @Override
    public Loader<Cursor> createBadgeLoader(Context context, Gathering gathering) {
        // The single row's COUNT(*) column is the badge number. The condition names
        // message_views.message_id, so it relies on the provider's query joining that table.
        return new CursorLoader(context, MessageProvider.getContentUri(gathering.getId()),
                new String[]{"COUNT(*)"}, "message_views.message_id IS NULL", null, null);
    }
}
