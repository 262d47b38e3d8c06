/*
 * Handles a plain-text response that turns ads on or off for the schedule screen. The body becomes
 * adEnabled. When that is true, the banner adView is always loaded, and an interstitial is also
 * requested if showAd is set.
 */
package app.vellario;

import com.android.volley.Response;
import com.google.android.gms.ads.AdRequest;
import com.tr.mirilio.vellario.ScheduleActivity;

public class ScheduleUpdateListener implements Response.Listener {
    public final ScheduleActivity activity;

    public ScheduleUpdateListener(ScheduleActivity scheduleActivity) {
        this.activity = scheduleActivity;
    }

    @Override
    public void onResponse(Object result) {
        String response = (String) result;
        try {
            // Only "true" in any letter case parses as true; any other body, such as "yes" or "1",
            // turns ads off.
            this.activity.adEnabled = Boolean.valueOf(response);
            if (this.activity.adEnabled) {
                if (this.activity.showAd) {
                    this.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
                }
                // The banner load is gated only by adEnabled, not by showAd.
                AdRequest adRequest = new AdRequest.Builder().build();
                this.activity.adView.loadAd(adRequest);
            }
        } catch (Error e) {
            e.printStackTrace();
        }
    }
}
