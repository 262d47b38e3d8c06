package app.vellario;

import com.tr.mirilio.vellario.VellaRioActivity;

public class VellaRioSilentErrorListener implements c.b.b.q.a_2 {
    public final VellaRioActivity activity;

    public VellaRioSilentErrorListener(VellaRioActivity vellaRioActivity) {
        this.activity = vellaRioActivity;
    }

    @Override
    public void a(c.b.b.v vVar) {
    }
}
