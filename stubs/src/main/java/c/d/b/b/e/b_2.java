// Stand-in for an internal of the Google Mobile Ads SDK start-up that MainActivity.onCreate inlines
// (the ads SDK is not served and not rebuilt). An object wrapper.
package c.d.b.b.e;

public class b_2<T> {
    public b_2(T a) {
    }
}
