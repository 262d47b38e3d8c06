/*
 * Volley error listener that keeps the VellaRioActivity it was given but does nothing on an error,
 * so failed requests pass silently.
 */
package app.vellario;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tr.mirilio.vellario.VellaRioActivity;

public class VellaRioErrorListener implements Response.ErrorListener {
    public final VellaRioActivity activity;

    public VellaRioErrorListener(VellaRioActivity vellaRioActivity) {
        this.activity = vellaRioActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
