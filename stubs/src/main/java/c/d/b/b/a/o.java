// Stand-in for an internal of the Google Mobile Ads SDK start-up that MainActivity.onCreate inlines
// (the ads SDK is not served and not rebuilt). Request configuration: -1 means unset.
package c.d.b.b.a;

public class o {
    public int a = -1;
    public int b = -1;
}
