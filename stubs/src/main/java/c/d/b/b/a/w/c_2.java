// Stand-in for an internal of the Google Mobile Ads SDK start-up that MainActivity.onCreate inlines
// (the ads SDK is not served and not rebuilt). Initialisation listener type.
package c.d.b.b.a.w;

public interface c_2 {
}
