// Stand-in for an internal of the Google Mobile Ads SDK start-up that MainActivity.onCreate inlines
// (the ads SDK is not served and not rebuilt). Flag registry.
package c.d.b.b.g.a;

import android.content.Context;

public class s {
    public static final i<Boolean> v2 = new i<>(true);

    public static void a(Context context) {
    }
}
