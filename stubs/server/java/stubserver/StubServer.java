// Replacement for the app's servers (api.cricket.com.au, the scores, schedule and ads hosts, the
// logo and image hosts and the push service), which can't be had here: a small HTTP server on
// 127.0.0.1 that answers a request for /HOST/PATH from the file DATA/HOST/PATH of its data folder,
// the query ignored. A path that is a folder is answered by its file "index", so a path and paths
// below it can both be held (matches/index beside matches/2514/...). A file that starts with a
// "Status: N" line carries its own status and headers up to the first blank line, e.g. an error
// with a Location header, and a "Delay: MS" line there holds the answer back that long, as a slow
// server does. Anything the folder does not hold is a 404.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

public class StubServer implements AutoCloseable {

    private static final String STATUS = "Status: ";

    private final Path data;
    private final HttpServer server;
    /** Each request received, as "METHOD /HOST/PATH BODY". */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());

    public StubServer(Path data) throws IOException {
        this.data = data.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        // Each request on its own thread, so a delayed answer holds back no other.
        server.setExecutor(Executors.newCachedThreadPool(run -> {
            Thread thread = new Thread(run);
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        received.add(exchange.getRequestMethod() + " " + path + " " + body);
        Path file = data.resolve(path.substring(1)).normalize();
        if (Files.isDirectory(file)) {
            file = file.resolve("index");
        }
        int status = 404;
        byte[] content = new byte[0];
        if (file.startsWith(data) && Files.isRegularFile(file)) {
            status = 200;
            content = Files.readAllBytes(file);
            String text = new String(content, StandardCharsets.UTF_8);
            if (text.startsWith(STATUS)) {
                int end = text.indexOf("\n\n");
                String[] head = (end < 0 ? text : text.substring(0, end)).split("\n");
                status = Integer.parseInt(head[0].substring(STATUS.length()).trim());
                for (int i = 1; i < head.length; i++) {
                    int colon = head[i].indexOf(':');
                    String name = head[i].substring(0, colon).trim();
                    String value = head[i].substring(colon + 1).trim();
                    if (name.equals("Delay")) {
                        sleep(Long.parseLong(value));
                    } else {
                        exchange.getResponseHeaders().add(name, value);
                    }
                }
                content = (end < 0 ? "" : text.substring(end + 2)).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=utf-8");
        // An empty body goes chunked (length 0), so a client still gets a stream for an error status.
        exchange.sendResponseHeaders(status, content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content);
        }
    }

    private static void sleep(long millis) throws IOException {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
