package com.zenmebex.android;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;

import server.GatheringServer;

/**
 * Starts the gathering server stand-in with the tests' data (src/test/resources/server) at the
 * app's api_url, and makes AsyncTasks run at once, so that a test sees their work done.
 */
public final class TestServer {

    public static void start() throws IOException {
        Application application = (Application) RuntimeEnvironment.getApplication();
        GatheringServer.start(application.getAppConfiguration().getApiUri(), new File("src/test/resources/server"));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }
}
