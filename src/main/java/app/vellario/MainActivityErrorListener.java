/*
 * Volley error listener that holds the MainActivity it was given but does nothing on an error, so
 * failed requests pass silently.
 */
package app.vellario;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tr.mirilio.vellario.MainActivity;

public class MainActivityErrorListener implements Response.ErrorListener {
    public final MainActivity activity;

    public MainActivityErrorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
