/*
 * On any Volley error for the points table screen, shows a short "Something Went Wrong!!!" toast
 * and does nothing else.
 */
package app.vellario;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tr.mirilio.vellario.PointsTableActivity;

public class PointsTableErrorListener implements Response.ErrorListener {
    public final PointsTableActivity activity;

    public PointsTableErrorListener(PointsTableActivity pointsTableActivity) {
        this.activity = pointsTableActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The toast is built on the application context, not the activity window.
        Toast.makeText(this.activity.getApplicationContext(), "Something Went Wrong!!!", Toast.LENGTH_SHORT).show();
    }
}
