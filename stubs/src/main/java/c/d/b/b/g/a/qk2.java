// Stand-in for an internal of the Google Mobile Ads SDK start-up that MainActivity.onCreate inlines
// (the ads SDK is not served and not rebuilt). The settings manager: one instance, started once.
package c.d.b.b.g.a;

import android.content.Context;

import c.d.b.b.a.o;
import c.d.b.b.a.w.c_2;

public class qk2 {
    private static qk2 instance;

    public final Object a = new Object();
    public boolean c_4;
    public hj2 b_4;
    public o e = new o();
    public rk2 f;

    public static synchronized qk2 c() {
        if (instance == null) {
            instance = new qk2();
        }
        return instance;
    }

    public void b(Context context) {
        if (b_4 == null) {
            b_4 = new hj2();
        }
    }

    public String a() {
        return "20.0.0";
    }

    public class a_2 {
        public a_2(c_2 listener, Object unused) {
        }
    }
}
