// Stand-in for an internal of the Google Mobile Ads SDK start-up that MainActivity.onCreate inlines
// (the ads SDK is not served and not rebuilt). The main-thread handler.
package c.d.b.b.g.a;

import android.os.Handler;
import android.os.Looper;

public class zm {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
