/*
 * A fixed Volley retry policy for main-screen requests. The activity reference is stored but none
 * of these methods read it.
 */
package app.vellario;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.tr.mirilio.vellario.MainActivity;

public class MainRetryPolicy implements RetryPolicy {

    public final MainActivity activity;

    public MainRetryPolicy(MainActivity activity){

        this.activity = activity;

    }

    /**
     * getCurrentTimeout() and getCurrentRetryCount() both return the constant 10000, whatever error retry() receives.
     */
    @Override
    public int getCurrentTimeout() {
        return 10000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 10000;
    }

    /**
     * Volley sends a retryable failure, such as a timeout, again whenever retry() returns instead
     * of throwing, and this body never throws.
     */
    @Override
    public void retry(VolleyError error) {

    }

}
