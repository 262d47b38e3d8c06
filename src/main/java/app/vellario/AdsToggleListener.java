/*
 * Applies the server's on/off answer for the banner ad. The text reply is stored as a boolean in
 * activity.adShown, and the banner is then either loaded or hidden.
 */
package app.vellario;

import android.view.View;

import com.android.volley.Response;
import com.google.android.gms.ads.AdRequest;
import com.tr.mirilio.vellario.MainActivity;

public class AdsToggleListener implements Response.Listener {

    public final MainActivity activity;

    public AdsToggleListener(MainActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onResponse(Object result) {

        String response = (String) result;

        try {

            // Boolean.valueOf is true only for "true" in any letter case, so "TRUE" enables ads
            // while "yes", "1" or null disable them. MatchListListener reads this flag later.
            activity.adShown = Boolean.valueOf(response);

            if (activity.adShown) {

                AdRequest adRequest = new AdRequest.Builder().build();
                activity.adView.loadAd(adRequest);

            } else {
                activity.adView.setVisibility(View.GONE);
            }

        } catch (Error e) {
            e.printStackTrace();
        }

    }

}
