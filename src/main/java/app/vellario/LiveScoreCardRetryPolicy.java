package app.vellario;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.tr.mirilio.vellario.LiveScoreCard;

/**
 * Constant policy: both getCurrentTimeout() and getCurrentRetryCount() return 4000, and retry() ignores the error it is given.
 */
public class LiveScoreCardRetryPolicy implements RetryPolicy {
    public LiveScoreCardRetryPolicy(LiveScoreCard liveScoreCard) {
    }

    @Override
    public void retry(VolleyError error) {
    }

    @Override
    public int getCurrentTimeout() {
        return 4000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 4000;
    }
}
