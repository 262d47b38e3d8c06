package app.vellario;

import com.tr.mirilio.vellario.PlayingXIActivity;

public class PlayingXIResponseListener implements c.b.b.q.b_2 {

    public final PlayingXIActivity activity;

    public PlayingXIResponseListener(PlayingXIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        // Any text other than "true" (case ignored) turns showAd off and loads no ads; "true"
        // loads both the interstitial and the banner.
        String adEnabledString = (String) response;
        try {
            activity.showAd = Boolean.valueOf(adEnabledString);
            if (activity.showAd) {
                activity.interstitialAd.b(new c.d.b.b.a.e_2.a_2().a());
                c.d.b.b.a.e_2 adRequest = new c.d.b.b.a.e_2.a_2().a();
                activity.adView.a(adRequest);

            }
        } catch (Error e) {
            e.printStackTrace();
        }
    }
}
