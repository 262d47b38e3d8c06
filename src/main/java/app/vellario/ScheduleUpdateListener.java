package app.vellario;

import com.tr.mirilio.vellario.ScheduleActivity;

public class ScheduleUpdateListener implements c.b.b.q.b_2 {
    public final ScheduleActivity activity;

    public ScheduleUpdateListener(ScheduleActivity scheduleActivity) {
        this.activity = scheduleActivity;
    }

    @Override
    public void a(Object obj) {
        String str = (String) obj;
        try {
            // Only the text "true", in any case, turns ads on. The interstitial also needs showAd,
            // but the banner loads whenever ads are on.
            this.activity.adEnabled = Boolean.valueOf(str);
            if (this.activity.adEnabled) {
                if (this.activity.showAd) {
                    this.activity.interstitialAd.b(new c.d.b.b.a.e_2.a_2().a());
                }
                c.d.b.b.a.e_2 e_2Var = new c.d.b.b.a.e_2.a_2().a();
                this.activity.adView.a(e_2Var);
            }
        } catch (Error e) {
            e.printStackTrace();
        }
    }
}
