// Stand-in for the push-notification SDK that ApplicationClass and app/outcome use under its short
// names (not served, not rebuilt). The caller's response handler: a() hears a success with the response
// body, b() a failure with the status (0 when no answer came) and the body.
package c.e;

public interface s2 {
    void a(String response);

    void b(int statusCode, String response);
}
