/*
 * Takes a string response as the show-ads flag, stores it in activity.showAd and, when true, loads
 * ads into both activity.interstitialAd and activity.adView, each with a fresh AdRequest.
 */
package app.vellario;

import com.android.volley.Response;
import com.google.android.gms.ads.AdRequest;
import com.tr.mirilio.vellario.PlayingXIActivity;

public class PlayingXIResponseListener implements Response.Listener {

    public final PlayingXIActivity activity;

    public PlayingXIResponseListener(PlayingXIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String adEnabledString = (String) response;
        try {
            // Only "true", ignoring case, enables ads; anything else, null included, leaves showAd
            // false.
            activity.showAd = Boolean.valueOf(adEnabledString);
            if (activity.showAd) {
                activity.interstitialAd.loadAd(new AdRequest.Builder().build());
                AdRequest adRequest = new AdRequest.Builder().build();
                activity.adView.loadAd(adRequest);

            }
        } catch (Error e) {
            e.printStackTrace();
        }
    }
}
