/*
 * Takes a string response as the ads-enabled flag, stores it in activity.adEnabled and, when true,
 * loads an ad into activity.adView, and into activity.interstitialAd too when activity.showAd is
 * set.
 */
package app.vellario;

import com.android.volley.Response;
import com.google.android.gms.ads.AdRequest;
import com.tr.mirilio.vellario.NewsViewActivity;

public class NewsViewResponseListener implements Response.Listener {

    public final NewsViewActivity activity;

    public NewsViewResponseListener(NewsViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String adEnabledString = (String) response;
        try {
            // Boolean.valueOf is true only for "true" in any case; other text such as "1", or
            // null, gives false and loads nothing.
            activity.adEnabled = Boolean.valueOf(adEnabledString);
            if (activity.adEnabled) {
                if(activity.showAd) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    activity.interstitialAd.loadAd(adRequest);
                }
                    AdRequest adRequest = new AdRequest.Builder().build();
                    activity.adView.loadAd(adRequest);

            }
        } catch (Error e) {
            e.printStackTrace();
        }
    }
}
