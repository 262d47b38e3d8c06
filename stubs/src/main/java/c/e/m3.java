// Stand-in for the push-notification SDK that ApplicationClass and app/outcome use under its short
// names (not served, not rebuilt). The outcomes backend that the REST client serves.
package c.e;

public class m3 implements q2 {
}
