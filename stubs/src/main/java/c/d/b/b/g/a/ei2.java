// Stand-in for an internal of the Google Mobile Ads SDK start-up that MainActivity.onCreate inlines
// (the ads SDK is not served and not rebuilt). Flag values: each flag gives its default.
package c.d.b.b.g.a;

public class ei2 {
    public static final ei2 j = new ei2();

    public final Flags f = new Flags();

    public static class Flags {
        public <T> T a(i<T> flag) {
            return flag.b;
        }
    }
}
