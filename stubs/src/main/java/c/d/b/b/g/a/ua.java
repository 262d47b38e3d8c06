// Stand-in for an internal of the Google Mobile Ads SDK start-up that MainActivity.onCreate inlines
// (the ads SDK is not served and not rebuilt). Adapter creator.
package c.d.b.b.g.a;

public class ua {
}
