// Stand-in for the push-notification SDK that ApplicationClass and app/outcome use under its short
// names (not served, not rebuilt). The outcomes backend type.
package c.e;

public interface q2 {
}
