package app.vellario;

import com.tr.mirilio.vellario.PointsTableActivity;

/**
 * Only logs the failure's stack trace; the user sees nothing.
 */
public class PointsTableErrorPrinter implements c.b.b.q.a_2 {
    public final PointsTableActivity activity;

    public PointsTableErrorPrinter(PointsTableActivity pointsTableActivity) {
        this.activity = pointsTableActivity;
    }

    @Override
    public void a(c.b.b.v vVar) {
        vVar.printStackTrace();
    }
}
