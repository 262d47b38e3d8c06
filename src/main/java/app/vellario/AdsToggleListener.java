package app.vellario;

import android.view.View;

import com.tr.mirilio.vellario.MainActivity;

public class AdsToggleListener implements c.b.b.q.b_2 {

    public final MainActivity activity;

    public AdsToggleListener(MainActivity activity) {

        this.activity = activity;

    }

    @Override
    public void a(Object result) {

        String response = (String) result;

        try {

            // Boolean.valueOf is true only for "true" in any letter case. Any other text, or null,
            // turns ads off and hides the banner. This flag also decides whether MatchListListener
            // starts the refresh timer.
            activity.adShown = Boolean.valueOf(response);

            if (activity.adShown) {

                c.d.b.b.a.e_2 adRequest = new c.d.b.b.a.e_2.a_2().a();
                activity.adView.a(adRequest);

            } else {
                activity.adView.setVisibility(View.GONE);
            }

        } catch (Error e) {
            e.printStackTrace();
        }

    }

}
