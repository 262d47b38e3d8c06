/*
 * Handles a plain-text response that sets the activity's liveFlag. It starts a VellaRioPollTimer
 * whatever the value, and loads the banner adView only when liveFlag is true.
 */
package app.vellario;

import com.android.volley.Response;
import com.google.android.gms.ads.AdRequest;
import com.tr.mirilio.vellario.VellaRioActivity;

public class VellaRioUpdateListener implements Response.Listener {
    public final VellaRioActivity activity;

    public VellaRioUpdateListener(VellaRioActivity vellaRioActivity) {
        this.activity = vellaRioActivity;
    }

    @Override
    public void onResponse(Object result) {
        String response = (String) result;
        try {
            // Only "true" in any letter case parses as true; any other body sets liveFlag false.
            this.activity.liveFlag = Boolean.valueOf(response);
            // Starts even when liveFlag is false. That timer then requests no ads and does not
            // restart. Each response starts another timer, so two responses leave two timers
            // running side by side.
            new VellaRioPollTimer(this.activity, 160000L, 150000L).start();
            if (this.activity.liveFlag) {
                AdRequest adRequest = new AdRequest.Builder().build();
                this.activity.adView.loadAd(adRequest);
            }
        } catch (Error e) {
            e.printStackTrace();
        }
    }
}
