// Stand-in for an internal of the Google Mobile Ads SDK start-up that MainActivity.onCreate inlines
// (the ads SDK is not served and not rebuilt). Log lines.
package b.t;

import android.util.Log;

public class y {
    private static final String TAG = "Ads";

    public static void k2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void y2(String message) {
        Log.i(TAG, message);
    }

    public static void m2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
