package app.vellario;

import android.widget.Toast;

import com.tr.mirilio.vellario.PointsTableActivity;

/**
 * Shows a short generic toast on any failure, through the application context rather than the
 * activity.
 */
public class PointsTableErrorListener implements c.b.b.q.a_2 {
    public final PointsTableActivity activity;

    public PointsTableErrorListener(PointsTableActivity pointsTableActivity) {
        this.activity = pointsTableActivity;
    }

    @Override
    public void a(c.b.b.v vVar) {
        Toast.makeText(this.activity.getApplicationContext(), "Something Went Wrong!!!", 0).show();
    }
}
