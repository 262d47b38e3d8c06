package app.vellario;

import com.tr.mirilio.vellario.PointsTableActivity;

public class PointsTableUpdateListener implements c.b.b.q.b_2 {
    public final PointsTableActivity activity;

    public PointsTableUpdateListener(PointsTableActivity pointsTableActivity) {
        this.activity = pointsTableActivity;
    }

    @Override
    public void a(Object obj) {
        String str = (String) obj;
        try {
            // Boolean.valueOf is true only for "true" in any letter case, so any other text, null
            // included, leaves ads off.
            activity.adFlag = Boolean.valueOf(str);
            if (activity.adFlag && activity.showAd) {
                activity.interstitialAd.b(new c.d.b.b.a.e_2.a_2().a());
            }
        } catch (Error e) {
            e.printStackTrace();
        }
    }
}
