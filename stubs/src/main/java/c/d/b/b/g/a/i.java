// Stand-in for an internal of the Google Mobile Ads SDK start-up that MainActivity.onCreate inlines
// (the ads SDK is not served and not rebuilt). A flag with a default value.
package c.d.b.b.g.a;

public class i<T> {
    public final T b;

    public i(T defaultValue) {
        this.b = defaultValue;
    }
}
