package com.zenmebex.android.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.BindView;

import com.zenmebex.android.R;
import com.zenmebex.android.data.providers.InfoProvider;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.FeatureResourceLoader;
import com.zenmebex.android.util.WebViews;

public class InfoActivity extends FeatureActivity {

    @BindView(R.id.info_body)
    WebView webView;

    public InfoActivity() {
        super("infos", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_view);
        long infoId = getIntent().getLongExtra("info_id", 0L);
        getLoaderManagerInstance().initLoader(generateLoaderId(), null, new FeatureResourceLoader(this, InfoListActivity.class) {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                return new CursorLoader(InfoActivity.this, InfoProvider.getContentUri(getActiveGathering().getId(), infoId), new String[]{"name", "body"}, null, null, null);
            }

            @Override
            public void onLoadFinishedWithRow(Loader<Cursor> loader, Cursor cursor) {
                CursorHelper info = new CursorHelper(cursor);
                setTitle(info.getString("name"));
                WebViews.displayFragment(InfoActivity.this, R.id.info_body, info.getString("body"));
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
            }
        });
    }
}
