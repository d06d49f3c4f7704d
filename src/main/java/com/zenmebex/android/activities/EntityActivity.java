package com.zenmebex.android.activities;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmebex.android.Activity;
import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.loaders.RelatedLinkListLoader;
import com.zenmebex.android.data.loaders.SimpleCursorAdapterLoader;
import com.zenmebex.android.databinding.TextFieldDescriptorBinding;
import com.zenmebex.android.fragments.SocialUserListFragment;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.FeatureResourceLoader;
import com.zenmebex.android.util.UI;
import com.zenmebex.android.widget.StaticHeaderListView;
import com.zenmebex.android.widget.WebImageView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The detail screen of one row of a feature's table, whose id comes in the "&lt;kind&gt;_id"
 * extra: it loads the row from its provider and shows it, again whenever the row changes; without
 * the row it opens the list screen instead.
 */
public abstract class EntityActivity extends FeatureActivity {

    private final String idExtra;
    private final Class<? extends Activity> listClass;
    protected ColorMap colors;

    EntityActivity(String featureType, String idExtra, Class<? extends Activity> listClass) {
        super(featureType, false);
        this.idExtra = idExtra;
        this.listClass = listClass;
    }

    long getEntityId() {
        return getIntent().getLongExtra(idExtra, 0L);
    }

    abstract void onCreateContent();

    abstract Uri getContentUri(long gatheringId, long id);

    abstract void showEntity(CursorHelper entity);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        colors = getGatheringDesign().getColors();
        onCreateContent();
        setTitle(getFeature().getLabel());
        getLoaderManagerInstance().initLoader(generateLoaderId(), null, new FeatureResourceLoader(this, listClass) {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                return new CursorLoader(EntityActivity.this, getContentUri(getActiveGathering().getId(), getEntityId()), null, null, null, null);
            }

            @Override
            public void onLoadFinishedWithRow(Loader<Cursor> loader, Cursor cursor) {
                showEntity(new CursorHelper(cursor));
                trackView();
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
            }
        });
    }

    @Override
    String getTrackingScreen() {
        return String.format("%s/show", featureType);
    }

    @Override
    String getTrackingPath() {
        return String.format(Locale.US, "%s/%d", super.getTrackingPath(), getEntityId());
    }

    /**
     * Shows a column's text in a TextView, or its image URL in a WebImageView, and hides the view
     * when the column is empty.
     */
    static boolean showValue(View view, Cursor cursor, int column) {
        if (view instanceof WebImageView) {
            showImage((WebImageView) view, cursor.getString(column));
        } else {
            showText((TextView) view, cursor.getString(column));
        }
        return true;
    }

    /**
     * Shows the text, or hides the view when there is none.
     */
    static void showText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the image at the URL, or hides the view when there is none.
     */
    static void showImage(WebImageView view, String url) {
        view.setVisibility(url != null ? View.VISIBLE : View.GONE);
        if (url != null) {
            view.setImageURL(url);
        }
    }

    /**
     * Shows the HTML, or hides the view when there is none.
     */
    static void showHtml(WebView view, String html) {
        boolean shown = !TextUtils.isEmpty(html);
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) {
            view.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    /**
     * Shows each {"label", "value"} of a JSON array in the container, and hides the container and
     * its label view (if any) when there is none.
     */
    void showFields(LinearLayout container, View label, String json) {
        container.removeAllViews();
        JsonArray fields = json != null ? JsonParser.parseString(json).getAsJsonArray() : new JsonArray();
        for (JsonElement element : fields) {
            JsonObject field = element.getAsJsonObject();
            TextFieldDescriptorBinding row = TextFieldDescriptorBinding.inflate(getLayoutInflater(), container, true);
            row.label.setText(field.get("label").getAsString());
            row.value.setText(field.get("value").getAsString());
            UI.setTextColor(colors, row.label, ColorMap.TextColor.SECONDARY);
            UI.setTextColor(colors, row.value, ColorMap.TextColor.BODY);
        }
        int visibility = fields.size() > 0 ? View.VISIBLE : View.GONE;
        container.setVisibility(visibility);
        if (label != null) {
            label.setVisibility(visibility);
        }
    }

    /**
     * Lists under a header the rows of uri that the selection picks.
     */
    void showList(StaticHeaderListView list, int header, int layout, String[] from, int[] to, Uri uri, String[] projection,
                  String selection, String[] selectionArgs, String sortOrder, StaticHeaderListView.OnListItemClickListener listener) {
        SimpleCursorAdapterLoader loader = new SimpleCursorAdapterLoader(this, layout, uri) {
            @Override
            protected SimpleCursorAdapter createAdapter(Context context, int layout) {
                return new StaticHeaderListView.SimpleCursorAdapter(context, layout, null, from, to);
            }

            @Override
            protected SimpleCursorAdapter.ViewBinder createViewBinder() {
                return EntityActivity::showValue;
            }

            @Override
            protected void prepareQuery(Bundle args, List<String> projectionColumns, List<String> selections, List<String> selectionArgList, List<String> sortOrders) {
                projectionColumns.addAll(Arrays.asList(projection));
                selections.add(selection);
                selectionArgList.addAll(Arrays.asList(selectionArgs));
                sortOrders.add(sortOrder);
            }
        };
        list.setHeaderAndBorder(getString(header), colors);
        list.setAdapter(loader.getAdapter());
        list.setOnItemClickListener(listener);
        getLoaderManagerInstance().initLoader(generateLoaderId(), null, loader);
    }

    /**
     * Lists the links whose resource is this row, of that resource type.
     */
    void showLinks(StaticHeaderListView list, String resourceType) {
        RelatedLinkListLoader links = new RelatedLinkListLoader(this, getActiveGathering(), resourceType, getEntityId());
        links.show(list);
        getLoaderManagerInstance().initLoader(generateLoaderId(), null, links);
    }

    /**
     * Shows the social objects of this row's person, of that user kind, in social_list_fragment.
     */
    void showSocialList(String userKind) {
        Bundle args = new Bundle();
        args.putLong("userId", getEntityId());
        args.putString("userKind", userKind);
        SocialUserListFragment fragment = new SocialUserListFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.social_list_fragment, fragment).commit();
    }
}
