/*
 * Volley error listener that only prints the error's stack trace. It keeps the activity reference
 * but does not use it here, and shows nothing to the user.
 */
package app.vellario;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tr.mirilio.vellario.PointsTableActivity;

public class PointsTableErrorPrinter implements Response.ErrorListener {
    public final PointsTableActivity activity;

    public PointsTableErrorPrinter(PointsTableActivity pointsTableActivity) {
        this.activity = pointsTableActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
