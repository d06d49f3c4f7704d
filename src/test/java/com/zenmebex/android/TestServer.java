package com.zenmebex.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.zenmebex.android.api.JsonRequestBody;
import com.zenmebex.android.data.configuration.AppConfiguration;
import com.zenmebex.android.data.configuration.Gathering;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import okhttp3.Response;
import pusher.PusherServer;
import s3.S3Server;
import server.GatheringServer;

/**
 * Starts the stand-ins of the outside services, the gathering server with the tests' data
 * (src/test/resources/server), and makes AsyncTasks run at once, so that a test sees their work done;
 * waitFor waits for the work the app hands to other threads (HTTP calls, loaders).
 */
public final class TestServer {

    public static void start() throws IOException {
        startServers(new File("src/test/resources/server"));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Starts the stand-ins of the gathering server (with that data directory), and of S3 and Pusher
     * where the app's configuration has them.
     */
    public static void startServers(File data) throws IOException {
        AppConfiguration configuration = ((Application) RuntimeEnvironment.getApplication()).getAppConfiguration();
        GatheringServer.start(configuration.getApiUri(), data);
        if (configuration.getMediaUpload() != null) {
            S3Server.start(URI.create(configuration.getMediaUpload().getS3Configuration().getEndpoint()));
        }
        if (configuration.getPusher() != null) {
            PusherServer.start(configuration.getPusher().getHost(), configuration.getPusher().getPort());
        }
    }

    /**
     * Runs the main looper until the condition holds, and fails when it does not within ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * What the gathering server stand-in holds at the active gathering's resource ("likes", "tasks/6").
     */
    public static String served(String resource) throws IOException {
        Gathering gathering = ((Application) RuntimeEnvironment.getApplication()).getActiveGathering();
        try (Response response = gathering.getEndpoint().get(gathering.getResourceUri(resource))) {
            return response.body().string();
        }
    }

    /**
     * Posts the JSON to the active gathering's resource on the server stand-in.
     */
    public static void post(String resource, String json) throws IOException {
        Gathering gathering = ((Application) RuntimeEnvironment.getApplication()).getActiveGathering();
        gathering.getEndpoint().post(gathering.getResourceUri(resource), JsonRequestBody.create(json)).close();
    }
}
