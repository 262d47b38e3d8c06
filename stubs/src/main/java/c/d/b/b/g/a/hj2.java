// Stand-in for an internal of the Google Mobile Ads SDK start-up that MainActivity.onCreate inlines
// (the ads SDK is not served and not rebuilt). The ads service the settings manager talks to.
package c.d.b.b.g.a;

import android.os.RemoteException;

public class hj2 {
    public void T1(qk2.a_2 listener) throws RemoteException {
    }

    public void e2(ua adapterCreator) throws RemoteException {
    }

    public void initialize() throws RemoteException {
    }

    public void n7(String appId, c.d.b.b.e.b_2<?> callback) throws RemoteException {
    }

    public void V6(ll2 configuration) throws RemoteException {
    }
}
