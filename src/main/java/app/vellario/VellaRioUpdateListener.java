package app.vellario;

import com.tr.mirilio.vellario.VellaRioActivity;

public class VellaRioUpdateListener implements c.b.b.q.b_2 {
    public final VellaRioActivity activity;

    public VellaRioUpdateListener(VellaRioActivity vellaRioActivity) {
        this.activity = vellaRioActivity;
    }

    @Override
    public void a(Object obj) {
        String str = (String) obj;
        try {
            this.activity.liveFlag = Boolean.valueOf(str);
            // The poll timer starts on every response, even when liveFlag is false. In that case
            // it runs one 160 s cycle and does not restart.
            new VellaRioPollTimer(this.activity, 160000L, 150000L).start();
            if (this.activity.liveFlag) {
                c.d.b.b.a.e_2 e_2Var = new c.d.b.b.a.e_2.a_2().a();
                this.activity.adView.a(e_2Var);
            }
        } catch (Error e) {
            e.printStackTrace();
        }
    }
}
