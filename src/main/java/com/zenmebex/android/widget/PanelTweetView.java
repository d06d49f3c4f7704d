/*
 * Shows the active gathering's tweets as pages in a panel, one tweet per page. setupData starts a
 * cursor loader on the tweet provider. When the cursor arrives, TweetLoader copies each row into a
 * PanelTwitterData in tweetsList and then calls reload(). getNumberOfItems and generateView read
 * that same list to build the pages. Taps on the handle, reply, retweet and like controls become
 * web URLs that ProcessTweetURL opens.
 */
package com.zenmebex.android.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.zenmebex.android.Activity;
import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.providers.TweetProvider;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.UI;

import java.util.ArrayList;
import java.util.List;

public class PanelTweetView extends PanelPagingView {

    /**
     * The loader callbacks rebuild this list, and the page and click code read it by index. It
     * stays null until first touched, and every reader creates it empty when needed.
     */
    List<PanelTwitterData> tweetsList;

    public PanelTweetView(Context context) {
        super(context);
    }

    public PanelTweetView(Context context, PhonePanel panel, ViewGroup parent, ColorMap colorMap) {
        super(context, panel, parent, colorMap, 1);
        // Fixes the panel height at 170dp, converted to pixels for the screen density.
        super.setHeightInPixels(UI.dpToPx(context, 170));
    }

    @Override
    void setupData(PhonePanel panel) {
        Activity activity = ((Activity) getContext());
        // Registers TweetLoader under an id from generateLoaderId and passes the activity's intent
        // extras as loader args. onCreateLoader does not read those args.
        activity.getLoaderManagerInstance().initLoader(activity.generateLoaderId(), activity.getIntent().getExtras(), new TweetLoader());
    }

    @Override
    public boolean fadeAnimation() {
        // Fading is on when the panel has no "fade" setting.
        return getSettingValue("fade") != null ? getSettingValue("fade").getAsBoolean() : true;
    }

    @Override
    int getNumberOfItems() {
        // Before the first load finishes, the list is created empty, so the count is zero instead
        // of failing on null.
        if (tweetsList == null) tweetsList = new ArrayList<>();
        return tweetsList.size();
    }

    @Override
    ViewGroup generateView(final ViewGroup parent, int index) {

        final ViewGroup output = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.panel_tweet_view, parent, false);
        final PanelTwitterData tweet = tweetsList.get(index);

        setupBackground(output);

        View view = output.findViewById(R.id.tweet_header);
        view.setBackgroundResource(getHeaderDrawable());
        // The header is tinted with the panel background colour offset by 0.04, passing whether
        // that colour is light, and then takes the panel's alpha.
        view.getBackground().setColorFilter(UI.offsetColor(getPanelBackgroundColor(), 0.04f, UI.isLightColor(getPanelBackgroundColor())), PorterDuff.Mode.SRC_ATOP);
        view.getBackground().setAlpha(alpha);
        ((ImageView) output.findViewById(R.id.twitter_icon)).setColorFilter(primaryTextColor, PorterDuff.Mode.SRC_ATOP);

        //bindings
        TextView body = output.findViewById(R.id.twitter_body);
        body.setTextColor(primaryTextColor);
        // The stored tweet text is rendered as HTML. LinkMovementMethod makes its links tappable,
        // and they take the action colour.
        body.setText(Html.fromHtml(tweet.textHTML));
        body.setMovementMethod(LinkMovementMethod.getInstance());
        body.setLinkTextColor(colors.getColor(ColorMap.TextColor.ACTION.colorName));

        TextView time = output.findViewById(R.id.time);
        time.setTextColor(primaryTextColor);
        time.setText(tweet.time);

        TextView name = output.findViewById(R.id.author);
        name.setTextColor(primaryTextColor);
        name.setText(tweet.authorName);

        ((WebImageView) output.findViewById(R.id.profile_icon)).setImageURL(tweet.profileImageUrl);

        //bindings for the icons
        TextView twitterName = output.findViewById(R.id.twitter_name);
        twitterName.setText(String.format("@%s", tweet.screenName));
        // The index is stored as a tag and read back at click time, so the listener looks the
        // tweet up in tweetsList as it is at that moment, not the tweet captured here.
        twitterName.setTag(index);
        twitterName.setTextColor(colors.getColor(ColorMap.TextColor.ACTION.colorName));

        twitterName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PanelTwitterData tweet = tweetsList.get((int) v.getTag());
                ProcessTweetURL("https://twitter.com/" + tweet.screenName);
            }
        });

        ImageView icon = output.findViewById(R.id.reply);
        icon.setColorFilter(primaryTextColor, PorterDuff.Mode.SRC_ATOP);
        // Reply, retweet and like follow the handle's pattern: tint, tag with the index, and on
        // click build an intent URL from the tweet id.
        icon.setTag(index);
        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PanelTwitterData tweet = tweetsList.get((int) v.getTag());
                ProcessTweetURL("https://twitter.com/intent/tweet?in_reply_to=" + tweet.tweetId);
            }
        });

        icon = output.findViewById(R.id.retweet);
        icon.setColorFilter(primaryTextColor, PorterDuff.Mode.SRC_ATOP);
        icon.setTag(index);
        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PanelTwitterData tweet = tweetsList.get((int) v.getTag());
                ProcessTweetURL("https://twitter.com/intent/retweet?tweet_id=" + tweet.tweetId);
            }
        });

        icon = output.findViewById(R.id.favorite);
        icon.setColorFilter(primaryTextColor, PorterDuff.Mode.SRC_ATOP);
        icon.setTag(index);
        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PanelTwitterData tweet = tweetsList.get((int) v.getTag());
                ProcessTweetURL("https://twitter.com/intent/like?tweet_id=" + tweet.tweetId);
            }
        });

        return output;
    }

    /**
     * Opens the URL with an ACTION_VIEW intent. If startActivity throws, it asks the package
     * manager whether any activity resolves the same intent. If one does, it starts it again;
     * otherwise it shows the no_browser_app toast for a long duration.
     */
    void ProcessTweetURL(String url) {
        try {
            Intent linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            getContext().startActivity(linkIntent);
        }
        catch(Exception ex) {
            final PackageManager packageManager = getContext().getPackageManager();
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (intent.resolveActivity(packageManager) != null) {
                getContext().startActivity(intent);
            }
            else {
                Toast.makeText(getContext(), R.string.no_browser_app, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Holder for the columns of one tweet row, read by generateView and the click listeners.
     */
    class PanelTwitterData {
        long id;
        long tweetId;
        String authorName;
        String screenName;
        String profileImageUrl;
        String textHTML;
        String time;
    }

    class TweetLoader implements LoaderManager.LoaderCallbacks<Cursor> {
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            if (tweetsList == null) tweetsList = new ArrayList<>();
            // The list is emptied as soon as a load is created, and onLoadFinished clears it again
            // before refilling.
            tweetsList.clear();

            // The row count defaults to 10 without a displayLimit setting. The limit goes into the
            // content URI along with the active gathering's id, not into the query arguments.
            int limit = getSettingValue("displayLimit") != null ? getSettingValue("displayLimit").getAsInt() : 10;

            String[] projection = new String[] { "tweet_id", "profile_image_url", "author_name", "screen_name", "text", "time" };
            // Rows are sorted by tweet_id descending, so the newest tweets come first.
            return new CursorLoader(getContext(), TweetProvider.getContentUri(((Activity)getContext()).getGDApplication().getActiveGathering().getId(), limit),
                    projection, null, null, "tweet_id DESC");
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
            if (tweetsList == null) tweetsList = new ArrayList<>();

            tweetsList.clear();

            // On an empty cursor, isAfterLast is already true, so the loop adds nothing and the
            // list stays empty.
            cursor.moveToFirst();
            while(!cursor.isAfterLast()) {
                PanelTwitterData tweet = new PanelTwitterData();
                // A new CursorHelper wraps the same cursor for each row and reads the columns by
                // name.
                CursorHelper helper = new CursorHelper(cursor);
                tweet.tweetId = helper.getLong("tweet_id");
                tweet.authorName = helper.getString("author_name");
                tweet.screenName = helper.getString("screen_name");
                tweet.profileImageUrl = helper.getString("profile_image_url");
                tweet.textHTML = helper.getString("text");
                tweet.time = helper.getString("time");
                tweetsList.add(tweet);
                cursor.moveToNext();
            }
            // reload() runs last, once tweetsList holds every row.
            reload();
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {}
    }

}
