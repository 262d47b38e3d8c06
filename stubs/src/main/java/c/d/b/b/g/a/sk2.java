// Stand-in for an internal of the Google Mobile Ads SDK start-up that MainActivity.onCreate inlines
// (the ads SDK is not served and not rebuilt). The start-up task posted to the main thread; here it has nothing to do.
package c.d.b.b.g.a;

import c.d.b.b.a.w.c_2;

public class sk2 implements Runnable {
    public sk2(qk2 manager, c_2 listener) {
    }

    @Override
    public void run() {
    }
}
