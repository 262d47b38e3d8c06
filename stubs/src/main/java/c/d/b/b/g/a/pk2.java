// Stand-in for an internal of the Google Mobile Ads SDK start-up that MainActivity.onCreate inlines
// (the ads SDK is not served and not rebuilt). Initialisation callback.
package c.d.b.b.g.a;

import android.content.Context;

public class pk2 {
    public pk2(qk2 manager, Context context) {
    }
}
