/*
 * Shows one info entry of the active gathering, using its name as the title and putting its body
 * into the info_body view through WebViews.displayFragment.
 */
package com.zenmebex.android.activities;

import android.net.Uri;
import android.webkit.WebView;

import butterknife.BindView;

import com.zenmebex.android.R;
import com.zenmebex.android.data.providers.InfoProvider;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.WebViews;

public class InfoActivity extends EntityActivity {

    @BindView(R.id.info_body)
    WebView webView;

    public InfoActivity() {
        // Sets the feature type "infos", the id extra "info_id" and InfoListActivity as the
        // matching list screen.
        super("infos", "info_id", InfoListActivity.class);
    }

    @Override
    void onCreateContent() {
        setContentView(R.layout.info_view);
    }

    @Override
    Uri getContentUri(long gatheringId, long id) {
        return InfoProvider.getContentUri(gatheringId, id);
    }

    @Override
    void showEntity(CursorHelper info) {
        setTitle(info.getString("name"));
        // The body is placed by view id and not through the bound webView field.
        WebViews.displayFragment(this, R.id.info_body, info.getString("body"));
    }
}
