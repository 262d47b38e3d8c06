package app.vellario;

import com.tr.mirilio.vellario.VellaRioActivity;

/**
 * Failures are dropped silently, with no toast and no log.
 */
public class VellaRioErrorListener implements c.b.b.q.a_2 {
    public final VellaRioActivity activity;

    public VellaRioErrorListener(VellaRioActivity vellaRioActivity) {
        this.activity = vellaRioActivity;
    }

    @Override
    public void a(c.b.b.v vVar) {
    }
}
