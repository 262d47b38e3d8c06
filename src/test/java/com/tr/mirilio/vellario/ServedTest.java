/*
 * Base class for the app's Robolectric tests. Each test's served files live in a fresh temporary
 * folder: serve writes them and starts a StubServer on that folder through Host.serve, which also
 * routes the app's http and https URLs to it. requests counts what that server received, and the
 * server is closed after every test. offline and launchHome set up connectivity and the home
 * activity for the tests that need them.
 */
package com.tr.mirilio.vellario;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubserver.Host;
import stubserver.StubServer;

/** Runs the app under Robolectric against the stub server, each test serving its own data. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServedTest {

    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards, so files from one
     * test never reach another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Stays null until serve is called; calling requests before then throws NullPointerException.
     */
    protected StubServer server;

    /** Serves the given files, as pairs of "HOST/PATH" and content, and routes the app to them. */
    protected void serve(String... files) throws IOException {
        put(files);
        server = Host.serve(folder.getRoot().toPath());
    }

    /** Writes (or rewrites) served files, as pairs of "HOST/PATH" and content. */
    protected void put(String... files) throws IOException {
        // Arguments come in pairs, so an odd count throws ArrayIndexOutOfBoundsException on the
        // missing content.
        for (int i = 0; i < files.length; i += 2) {
            Path file = folder.getRoot().toPath().resolve(files[i]);
            Files.createDirectories(file.getParent());
            // Creates the file or overwrites it as UTF-8. Because the server reads files on each
            // request, a rewrite takes effect on the very next request.
            Files.writeString(file, files[i + 1]);
        }
    }

    /** How many requests the server received for the path "/HOST/PATH". */
    protected int requests(String path) {
        // The server adds to received from its own threads. Streaming a synchronized list needs
        // its lock held by hand, otherwise the stream could fail with a concurrent modification.
        synchronized (server.received) {
            // An entry such as "GET /api.schedule.example/IPL2020/Schedule1.php " splits to that
            // path in field 1. The query was never recorded, so requests that differ only in their
            // query are counted together.
            return (int) server.received.stream().filter(r -> r.split(" ")[1].equals("/" + path)).count();
        }
    }

    protected static MainActivity launchHome() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Always builds MainActivity, whatever component the launcher intent names.
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    protected static void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            // Both network types get a non-null DISCONNECTED info, so the app finds them present
            // but not connected.
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
    }

    @After
    public void stopServer() {
        // Needed because some tests never call serve.
        if (server != null) {
            server.close();
        }
    }
}
