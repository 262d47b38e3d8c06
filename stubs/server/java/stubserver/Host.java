// The host's part of a run under Robolectric, beside the stub server: start the server on a data
// folder and route the app to it, and deliver the main looper's messages (Volley posts its answers
// there) until a condition holds.
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

public final class Host {

    private Host() {
    }

    public static StubServer serve(Path data) throws IOException {
        StubServer server = new StubServer(data);
        LocalRouting.install(server.port());
        return server;
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }
}
