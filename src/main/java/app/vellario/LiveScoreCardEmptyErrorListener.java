/*
 * Volley error listener for the live score card that ignores every error, so a failed request has
 * no visible effect; the card passed in is not kept.
 */
package app.vellario;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tr.mirilio.vellario.LiveScoreCard;

public class LiveScoreCardEmptyErrorListener implements Response.ErrorListener {
    public LiveScoreCardEmptyErrorListener(LiveScoreCard liveScoreCard) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
