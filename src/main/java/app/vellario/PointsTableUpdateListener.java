/*
 * Handles a plain-text response that turns ads on or off. The body is parsed as a boolean into
 * adFlag, and an interstitial ad is requested only when both adFlag and the activity's showAd are
 * true.
 */
package app.vellario;

import com.android.volley.Response;
import com.google.android.gms.ads.AdRequest;
import com.tr.mirilio.vellario.PointsTableActivity;

public class PointsTableUpdateListener implements Response.Listener {
    public final PointsTableActivity activity;

    public PointsTableUpdateListener(PointsTableActivity pointsTableActivity) {
        this.activity = pointsTableActivity;
    }

    @Override
    public void onResponse(Object result) {
        String response = (String) result;
        try {
            // Boolean.valueOf(String) gives true only for "true" in any letter case. "TRUE" gives
            // true, but " true", "1" or a null body give false.
            activity.adFlag = Boolean.valueOf(response);
            if (activity.adFlag && activity.showAd) {
                activity.interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        } catch (Error e) {
            e.printStackTrace();
        }
    }
}
