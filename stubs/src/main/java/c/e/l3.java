// Stand-in for the push-notification SDK that ApplicationClass and app/outcome use under its short
// names (not served, not rebuilt). The handler given to the REST call: it passes the result on to the
// caller's handler.
package c.e;

public class l3 implements s2 {
    private final s2 handler;

    public l3(m3 backend, s2 handler) {
        this.handler = handler;
    }

    @Override
    public void a(String response) {
        handler.a(response);
    }

    @Override
    public void b(int statusCode, String response) {
        handler.b(statusCode, response);
    }
}
