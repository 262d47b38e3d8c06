// Stand-in for the push-notification SDK that ApplicationClass and app/outcome use under its short
// names (not served, not rebuilt). A small REST client: g0 POSTs a JSON body to the push service's base
// address (the system property push.api.base, read at each call) plus the path, off the main
// thread, and gives the status and body to the handler: success for 2xx, failure otherwise.
package c.d.b.b.g.a;

import c.e.l3;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class iu1 {
    public static final String DEFAULT_BASE = "https://push-api.example/api/v1/";

    public static void g0(final String path, final JSONObject body, final l3 handler) {
        final String base = System.getProperty("push.api.base", DEFAULT_BASE);
        new Thread(() -> {
            int status = 0;
            String response = "";
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                status = connection.getResponseCode();
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                response = in == null ? "" : read(in);
            } catch (Exception e) {
                response = String.valueOf(e);
            }
            if (status / 100 == 2) {
                handler.a(response);
            } else {
                handler.b(status, response);
            }
        }).start();
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            stream.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8);
        }
    }
}
