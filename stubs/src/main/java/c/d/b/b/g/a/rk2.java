// Stand-in for an internal of the Google Mobile Ads SDK start-up that MainActivity.onCreate inlines
// (the ads SDK is not served and not rebuilt). Initialisation status.
package c.d.b.b.g.a;

public class rk2 {
    public rk2(qk2 manager) {
    }
}
