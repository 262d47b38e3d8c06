/*
 * Error listener for PlayingXIActivity whose onErrorResponse is empty, so a failed request changes
 * nothing and shows nothing.
 */
package app.vellario;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tr.mirilio.vellario.PlayingXIActivity;

public class PlayingXIErrorListener implements Response.ErrorListener {
    public final PlayingXIActivity activity;

    public PlayingXIErrorListener(PlayingXIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
