// The setting that points the app at this machine: a JVM-wide URL stream handler factory that
// sends https://HOST/PATH?Q, and http to hosts other than loopback, to the stub server as
// http://127.0.0.1:PORT/HOST/PATH?Q, with no change to the app's code or URLs. It can be set once
// per JVM and each Robolectric sandbox has its own class loader, so the guard and the port are
// System properties; whoever starts a server installs it, the app never does.
package stubserver;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public final class LocalRouting {

    private static final String PORT = "stubserver.port";
    private static final String INSTALLED = "stubserver.routing";

    private LocalRouting() {
    }

    public static synchronized void install(int port) throws MalformedURLException {
        System.setProperty(PORT, String.valueOf(port));
        // Routed requests are plain http, which would follow a redirect to an http:// address off
        // this machine; a device's https request follows none, and hands the 3xx to the app.
        HttpURLConnection.setFollowRedirects(false);
        if (System.getProperty(INSTALLED) == null) {
            // Made before the factory is set, so URLs built from it keep the JDK's own handler.
            final URL jdkHttp = new URL("http://127.0.0.1/");
            URL.setURLStreamHandlerFactory(protocol ->
                    "http".equals(protocol) || "https".equals(protocol) ? new Routed(jdkHttp) : null);
            System.setProperty(INSTALLED, "true");
        }
    }

    private static final class Routed extends URLStreamHandler {
        private final URL jdkHttp;

        Routed(URL jdkHttp) {
            this.jdkHttp = jdkHttp;
        }

        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            String host = url.getHost();
            boolean loopback = host.equals("localhost") || host.startsWith("127.") || host.contains("::1");
            if ("http".equals(url.getProtocol()) && loopback) {
                return new URL(jdkHttp, url.toString()).openConnection();
            }
            String target = "http://127.0.0.1:" + System.getProperty(PORT) + "/" + host + url.getFile();
            return new URL(jdkHttp, target).openConnection();
        }
    }
}
