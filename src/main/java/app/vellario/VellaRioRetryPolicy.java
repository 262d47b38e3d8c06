package app.vellario;

import com.tr.mirilio.vellario.VellaRioActivity;

/**
 * Constant policy: both b() and c() return 3500, and a() ignores the error it is given.
 */
public class VellaRioRetryPolicy implements c.b.b.s {
    public final VellaRioActivity activity;

    public VellaRioRetryPolicy(VellaRioActivity vellaRioActivity) {
        this.activity = vellaRioActivity;
    }

    @Override // c.b.b.s
    public void a(c.b.b.v vVar) {
    }

    @Override // c.b.b.s
    public int b() {
        return 3500;
    }

    @Override // c.b.b.s
    public int c() {
        return 3500;
    }
}
