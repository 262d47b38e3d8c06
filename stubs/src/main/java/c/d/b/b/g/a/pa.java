// Stand-in for an internal of the Google Mobile Ads SDK start-up that MainActivity.onCreate inlines
// (the ads SDK is not served and not rebuilt). Mediation adapter setup.
package c.d.b.b.g.a;

import android.content.Context;

public class pa {
    public static pa b_4;

    public void b(Context context, String appId) {
    }
}
