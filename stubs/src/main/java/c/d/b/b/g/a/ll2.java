// Stand-in for an internal of the Google Mobile Ads SDK start-up that MainActivity.onCreate inlines
// (the ads SDK is not served and not rebuilt). Request configuration parcel.
package c.d.b.b.g.a;

import c.d.b.b.a.o;

public class ll2 {
    public ll2(o configuration) {
    }
}
