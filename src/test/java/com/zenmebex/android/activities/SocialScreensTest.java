/*
 * Robolectric tests of the social screens against the local test server, with a user identified
 * before each test. They cover the activity feed, a post with its comments, the compose screen and
 * the home feed panel. Screens are opened through open, which records each controller so
 * closeScreens can tear them down after the test. Most checks are asynchronous: tests poll with
 * waitFor until a list's row count or the feed's websocket channel reaches the expected state.
 * Server-side state is read back with served. The static helpers read the shared recycler view of
 * any of these screens and its adapter items.
 */
package com.zenmebex.android.activities;

import static com.zenmebex.android.TestServer.post;
import static com.zenmebex.android.TestServer.served;
import static com.zenmebex.android.TestServer.waitFor;
import static com.zenmebex.android.activities.GamingActivitiesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.android.Application;
import com.zenmebex.android.R;
import com.zenmebex.android.TestServer;
import com.zenmebex.android.data.SocialArrayAdapter;
import com.zenmebex.android.data.providers.ProvidersTest;
import com.zenmebex.android.data.providers.SocialObjectProvider;
import com.zenmebex.android.fragments.SocialPanelListFragment;
import com.zenmebex.android.view_models.ActivityFeedHeaderViewHolder;
import com.zenmebex.android.view_models.SocialObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class SocialScreensTest {

    final Application application = (Application) RuntimeEnvironment.getApplication();
    /**
     * Holds the controllers of screens opened by open, so that activities from one test are
     * destroyed before the next one runs.
     */
    final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServers() throws IOException {
        TestServer.start();
        application.identify(new Application.Identification("ada@example.com", "token"));
    }

    @After
    public void closeScreens() {
        // Each controller is driven through pause, stop and destroy, the reverse of the setup that
        // resumed it.
        screens.forEach(screen -> screen.pause().stop().destroy());
    }

    <T extends android.app.Activity> T open(Class<T> screenClass, Intent intent) {
        // setup() takes the activity through create, start and resume; with a null intent
        // Robolectric supplies a default one.
        ActivityController<T> screen = Robolectric.buildActivity(screenClass, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /**
     * Opens the activity feed, once its websocket channel is subscribed.
     */
    SocialListActivity openFeed() throws InterruptedException {
        SocialListActivity feed = open(SocialListActivity.class, null);
        // Waiting here means a post the server approves or removes afterwards is not missed by a
        // feed that is still connecting; the approval test depends on this.
        waitFor(() -> application.getPusherClient().getGatheringChannel().isSubscribed());
        return feed;
    }

    static RecyclerView list(android.app.Activity screen) {
        return screen.findViewById(R.id.social_recycler_view);
    }

    static SocialObject item(android.app.Activity screen, int position) {
        // The cast to SocialArrayAdapter limits this helper to screens using that adapter.
        // Positions count any header row, as the panel test's getItem(1) shows.
        return ((SocialArrayAdapter) list(screen).getAdapter()).getItem(position);
    }

    static int count(android.app.Activity screen) {
        return list(screen).getAdapter().getItemCount();
    }

    @Test
    public void theFeedShowsTheServedPostsNewestFirstLoadsTheNextPageAtItsEndAndOpensAPost() throws Exception {
        for (int i = 1; i <= 45; i++) {
            // The timestamps run from 10:01 to 10:45, so Post 45 is the newest. %02d pads the
            // minute, and Locale.US keeps the digits ASCII.
            post("social_objects", String.format(Locale.US, "{\"feature_id\": 51, \"kind\": \"post\", \"text\": \"Post %d\", \"created_at\": \"2017-09-15T10:%02d:00Z\"}", i, i));
        }
        SocialListActivity feed = openFeed();
        // The first page holds 40 rows, so 5 of the created posts wait for the next page.
        waitFor(() -> count(feed) == 40);
        assertEquals("Activity Feed", feed.getTitle().toString());
        assertEquals("Post 45", text(list(feed).getChildAt(0), R.id.text));
        list(feed).getChildAt(0).performClick();
        Intent post = shadowOf(feed).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(51L, post.getLongExtra("post_id", 0));
        assertEquals(51L, post.getLongExtra("feature_id", 0));

        // Scrolling to the last loaded row brings in the next page. The total of 47 is the 45
        // created posts plus the two the server already had. The created posts are newer, so Post
        // 1 sits at 44 and the older served post "Earlier" at 46.
        list(feed).scrollToPosition(39);
        waitFor(() -> count(feed) == 47);
        assertEquals("Post 1", item(feed, 44).text);
        assertEquals("Earlier", item(feed, 46).text);

        // A row recycled from Ada's post for a post with no author shows no author.
        RecyclerView.ViewHolder row = list(feed).getChildViewHolder(list(feed).getChildAt(0));
        list(feed).getAdapter().bindViewHolder(row, 45);
        assertEquals("Ada", text(row.itemView, R.id.author_name));
        list(feed).getAdapter().bindViewHolder(row, 44);
        assertEquals("", text(row.itemView, R.id.author_name));
    }

    @Test
    public void aLikeAndAnUnlikeTappedInTheFeedReachTheServer() throws Exception {
        SocialListActivity feed = openFeed();
        waitFor(() -> count(feed) == 2);
        View row = list(feed).getChildAt(0);

        // Tapping the like image updates the count at once and sends the like. The server then
        // holds one like on post 5, and the stored row shows a count of 1 with no pending
        // dirty_at.
        row.findViewById(R.id.like_image).performClick();
        assertEquals("1 like", text(row, R.id.like_count));
        assertEquals("[{\"id\":1,\"kind\":\"post\",\"resource_id\":5}]", served("likes"));
        assertEquals("1 5 null", storedLike());

        // A second tap unlikes: the server's list empties and the local count drops back to 0.
        row.findViewById(R.id.like_image).performClick();
        assertEquals("Like", text(row, R.id.like_count));
        assertEquals("[]", served("likes"));
        assertEquals("0 null null", storedLike());
    }

    /**
     * Post 5's like count, liked column and its like's dirty_at, as the tables hold them.
     */
    String storedLike() {
        // The projection mixes two columns with a raw SQL subquery. That scalar subquery yields
        // the first row of likes, or NULL when the table is empty. getString returns null for
        // NULL, which prints as "null".
        try (Cursor cursor = application.getContentResolver().query(SocialObjectProvider.getContentUri(7, 5),
                new String[]{"like_count", SocialObjectProvider.Columns.LIKED, "(SELECT dirty_at FROM likes)"}, null, null, null)) {
            // Post 5 must already be stored; the result of moveToFirst is not checked.
            cursor.moveToFirst();
            return cursor.getString(0) + " " + cursor.getString(1) + " " + cursor.getString(2);
        }
    }

    @Test
    public void aPostShowsItsCommentsAndACommentPostedOnItShowsOnceTheServerApprovesIt() throws Exception {
        // openFeed is called only for its wait on the channel subscription. The post screen is
        // opened separately for post 5 in feature 51.
        openFeed();
        PostActivity post = open(PostActivity.class, new Intent().putExtra("post_id", 5L).putExtra("feature_id", 51L));
        waitFor(() -> count(post) == 2);
        assertEquals("Hello", item(post, 0).text);
        assertEquals("Hi", item(post, 1).text);

        ((EditText) post.findViewById(R.id.comment_text)).setText("Nice talk");
        post.findViewById(R.id.send_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Comment saved", ShadowToast.getTextOfLatestToast());
        // The toast confirms the save, and the server's comment list holds the text attached to
        // post 5 as resource_type post.
        assertTrue(served("social_objects?kind=comment").matches(".*\"text\":\"Nice talk\".*\"resource_type\":\"post\",\"resource_id\":5.*"));
        // The new comment shows only once the server has approved it, and it lands at position 1.
        waitFor(() -> count(post) == 3);
        assertEquals("Nice talk", item(post, 1).text);
    }

    @Test
    public void aComposedPhotoPostUploadsItsImageToS3AndAppearsInTheOpenFeed() throws Exception {
        SocialListActivity feed = openFeed();
        SocialComposeActivity compose = open(SocialComposeActivity.class, new Intent().putExtra("feature_id", 50L));
        compose.findViewById(R.id.add_photo_button).performClick();
        Intent pick = shadowOf(compose).getNextStartedActivityForResult().intent;
        shadowOf(compose).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("stubs/server/data/files/home_background.png"))));
        ((EditText) compose.findViewById(R.id.edit_text_view)).setText("Our booth");
        shadowOf(compose).clickMenuItem(R.id.action_send);
        shadowOf(Looper.getMainLooper()).idle();
        // Sending finishes the composer; the new post then reaches the still-open feed at the top.
        assertTrue(compose.isFinishing());

        waitFor(() -> count(feed) == 3);
        assertEquals("Our booth", item(feed, 0).text);
        String url = item(feed, 0).mediaObjects.get(0).smallImageUrl;
        // The small image URL points at the media server on port 8766, and the same URL is the
        // photo view's tag.
        assertTrue(url, url.startsWith("http://localhost:8766/gathering-media/"));
        assertEquals(url, list(feed).getChildAt(0).findViewById(R.id.photo_image).getTag());
        // Fetching the URL with a plain OkHttpClient checks that the stored object is served as a
        // non-empty JPEG.
        try (Response image = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals("image/jpeg", image.header("Content-Type"));
            assertTrue(image.body().bytes().length > 0);
        }
    }

    @Test
    public void aPostShowsInAnOpenFeedWhenTheServerApprovesItAndGoesWhenItIsRemoved() throws Exception {
        SocialListActivity feed = openFeed();
        waitFor(() -> count(feed) == 2);
        // The photo post is created unapproved, so the feed stays at two rows. It is the object
        // updated below through social_objects/7.
        post("social_objects", "{\"feature_id\": 52, \"kind\": \"photo\", \"text\": \"Sunset\", \"approved\": false}");

        post("social_objects/7", "{\"approved\": true}");
        waitFor(() -> count(feed) == 3);
        assertEquals("Sunset", item(feed, 0).text);

        // Revoking approval on the server removes the post from the open feed, leaving Hello first
        // again.
        post("social_objects/7", "{\"approved\": false}");
        waitFor(() -> count(feed) == 2);
        assertEquals("Hello", item(feed, 0).text);
    }

    /**
     * Adds a SocialPanelListFragment, limited to 2 posts of features 51 and 52, with the given
     * header map. The wait expects header.size() + 3 rows: an empty map gives two posts and the
     * footer, while a one-entry map adds a header row on top.
     */
    RecyclerView panel(SocialListActivity host, HashMap<String, String> header) throws InterruptedException {
        Bundle arguments = new Bundle();
        arguments.putInt("limit", 2);
        arguments.putStringArray("featureIds", new String[]{"51", "52"});
        arguments.putSerializable("hashMap", header);
        SocialPanelListFragment panel = new SocialPanelListFragment();
        panel.setArguments(arguments);
        // commitNow runs the transaction synchronously, so the fragment's view exists on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(R.id.social_list_fragment, panel).commitNow();
        RecyclerView list = panel.requireView().findViewById(R.id.social_recycler_view);
        waitFor(() -> list.getChildCount() == header.size() + 3);
        return list;
    }

    @Test
    public void theHomeFeedPanelsMoreFooterOpensOnlyTheFullFeedAndItsLastPostThePost() throws Exception {
        SocialListActivity host = open(SocialListActivity.class, null);
        panel(host, new HashMap<>()).getChildAt(2).performClick();
        assertEquals(SocialListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Index 2 is the footer here. It starts only the full feed, and the null next intent shows
        // the click started nothing else.
        assertNull(shadowOf(host).getNextStartedActivity());

        HashMap<String, String> header = new HashMap<>();
        header.put("label", "Feed");
        RecyclerView withHeader = panel(host, header);
        // With the header row first, index 2 is the second post, id 4, so the tap opens
        // PostActivity for that post.
        withHeader.getChildAt(2).performClick();
        Intent post = shadowOf(host).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(4L, post.getLongExtra("post_id", 0));
        assertNull(shadowOf(host).getNextStartedActivity());

        // A newer post moves the rows under the header down: the header stays first and shows once.
        application.getContentResolver().insert(SocialObjectProvider.getContentUri(7), ProvidersTest.row("_id", 9, "feature_id", 51, "kind", "post",
                "approved", 1, "text", "Newest", "created_at", "2017-09-15T09:00:00Z"));
        // Inserting through the provider is enough for the panel to refresh. Item 1 is the first
        // row after the header.
        waitFor(() -> "Newest".equals(((SocialArrayAdapter) withHeader.getAdapter()).getItem(1).text));
        assertTrue(withHeader.getChildViewHolder(withHeader.getChildAt(0)) instanceof ActivityFeedHeaderViewHolder);
        assertEquals("Newest|Hello", text(withHeader.getChildAt(1), R.id.text) + "|" + text(withHeader.getChildAt(2), R.id.text));
    }
}
