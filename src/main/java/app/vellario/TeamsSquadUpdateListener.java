/*
 * Handles a plain-text response that turns ads on or off for the squad viewer. The body becomes
 * adEnabled. When that is true, the banner adView is always loaded, and an interstitial is also
 * requested if showAd is set.
 */
package app.vellario;

import com.android.volley.Response;
import com.google.android.gms.ads.AdRequest;
import com.tr.mirilio.vellario.TeamsSquadViewer;

public class TeamsSquadUpdateListener implements Response.Listener {
    public final TeamsSquadViewer viewer;

    public TeamsSquadUpdateListener(TeamsSquadViewer teamsSquadViewer) {
        this.viewer = teamsSquadViewer;
    }

    @Override
    public void onResponse(Object result) {
        String response = (String) result;
        try {
            // Only "true" in any letter case parses as true; any other body, such as "yes" or "1",
            // leaves ads off.
            this.viewer.adEnabled = Boolean.valueOf(response);
            if (this.viewer.adEnabled) {
                if (this.viewer.showAd) {
                    this.viewer.interstitialAd.loadAd(new AdRequest.Builder().build());
                }
                // The banner load is gated only by adEnabled, not by showAd.
                AdRequest adRequest = new AdRequest.Builder().build();
                this.viewer.adView.loadAd(adRequest);
            }
        } catch (Error e) {
            e.printStackTrace();
        }
    }
}
