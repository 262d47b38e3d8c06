package app.vellario;

import com.tr.mirilio.vellario.NewsViewActivity;

public class NewsViewResponseListener implements c.b.b.q.b_2 {

    public final NewsViewActivity activity;

    public NewsViewResponseListener(NewsViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        // Boolean.valueOf gives true only for "true", ignoring case. Any other text, null
        // included, turns ads off.
        String adEnabledString = (String) response;
        try {
            activity.adEnabled = Boolean.valueOf(adEnabledString);
            if (activity.adEnabled) {
                // The interstitial loads only when showAd is also set, but the banner loads
                // whenever ads are enabled.
                if(activity.showAd) {
                    c.d.b.b.a.e_2 adRequest = new c.d.b.b.a.e_2.a_2().a();
                    activity.interstitialAd.b(adRequest);
                }
                    c.d.b.b.a.e_2 adRequest = new c.d.b.b.a.e_2.a_2().a();
                    activity.adView.a(adRequest);

            }
        } catch (Error e) {
            e.printStackTrace();
        }
    }
}
