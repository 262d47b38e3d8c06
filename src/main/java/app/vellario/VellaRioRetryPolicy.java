package app.vellario;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.tr.mirilio.vellario.VellaRioActivity;

/**
 * Constant policy: both getCurrentTimeout() and getCurrentRetryCount() return 3500, and retry() ignores the error it is given.
 */
public class VellaRioRetryPolicy implements RetryPolicy {
    public final VellaRioActivity activity;

    public VellaRioRetryPolicy(VellaRioActivity vellaRioActivity) {
        this.activity = vellaRioActivity;
    }

    @Override
    public void retry(VolleyError error) {
    }

    @Override
    public int getCurrentTimeout() {
        return 3500;
    }

    @Override
    public int getCurrentRetryCount() {
        return 3500;
    }
}
