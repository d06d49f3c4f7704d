/*
 * Shows one message of the active gathering and records that it was opened. The id comes from the
 * message_id extra, and a cursor loader fetches the row with that _id. FeatureResourceLoader
 * delivers the row to onLoadFinishedWithRow, which shows the sender, the sent time in the
 * gathering's format, the subject and the body in the web view. When the row's message_id column
 * is null, a message view row is inserted for it.
 */
package com.zenmebex.android.activities;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.BindView;

import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.providers.MessageProvider;
import com.zenmebex.android.data.providers.MessageViewProvider;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.FeatureResourceLoader;
import com.zenmebex.android.util.TimeFormats;
import com.zenmebex.android.util.UI;
import com.zenmebex.android.util.WebViews;

/**
 * A message; opening it marks it viewed (a message_views row).
 */
public class MessageActivity extends FeatureActivity {

    @BindView(R.id.sender_name)
    TextView senderNameView;
    @BindView(R.id.sent_at)
    TextView sentAtView;
    @BindView(R.id.subject)
    TextView subjectView;
    @BindView(R.id.body)
    WebView messageView;

    public MessageActivity() {
        super("messages", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_view);
        // The title is the feature's label, while the subject goes into its own view.
        setTitle(getFeature().getLabel());
        ColorMap colors = getGatheringDesign().getColors();
        UI.setTextColor(colors, subjectView, ColorMap.TextColor.PRIMARY);
        UI.setTextColor(colors, senderNameView, ColorMap.TextColor.SECONDARY);
        UI.setTextColor(colors, sentAtView, ColorMap.TextColor.TERTIARY);
        // Defaults to 0 when the extra is absent. It is kept in a local so the anonymous loader
        // callbacks can use it.
        long messageId = getIntent().getLongExtra("message_id", 0L);
        getLoaderManagerInstance().initLoader(generateLoaderId(), null, new FeatureResourceLoader(this, MessageListActivity.class) {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                // Selects one row by _id with a bound argument. message_id is projected only to
                // tell whether this message was already viewed.
                return new CursorLoader(MessageActivity.this, MessageProvider.getContentUri(getActiveGathering().getId()),
                        new String[]{"sender_name", "sent_at", "subject", "body", "message_id"}, "_id = ?", new String[]{String.valueOf(messageId)}, null);
            }

            @Override
            public void onLoadFinishedWithRow(Loader<Cursor> loader, Cursor cursor) {
                CursorHelper message = new CursorHelper(cursor);
                senderNameView.setText(message.getString("sender_name"));
                sentAtView.setText(TimeFormats.format(MessageActivity.this, getActiveGathering(), message.getString("sent_at"), TimeFormats.FormatName.monthDayTime));
                subjectView.setText(message.getString("subject"));
                WebViews.displayFragment(MessageActivity.this, R.id.body, message.getString("body"));
                // A null message_id is the same signal MessageListActivity uses to show a message
                // in bold. Inserting a view row keyed by the intent's id marks the message viewed.
                if (message.getString("message_id") == null) {
                    // Sized for its single value, the message id.
                    ContentValues view = new ContentValues(1);
                    view.put("message_id", messageId);
                    getContentResolver().insert(MessageViewProvider.getContentUri(getActiveGathering().getId()), view);
                }
            }

            // No cursor is kept beyond onLoadFinishedWithRow, so there is nothing to release here.
            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
            }
        });
    }
}
