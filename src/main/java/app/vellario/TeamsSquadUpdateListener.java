package app.vellario;

import com.tr.mirilio.vellario.TeamsSquadViewer;

public class TeamsSquadUpdateListener implements c.b.b.q.b_2 {
    public final TeamsSquadViewer viewer;

    public TeamsSquadUpdateListener(TeamsSquadViewer teamsSquadViewer) {
        this.viewer = teamsSquadViewer;
    }

    @Override
    public void a(Object obj) {
        String str = (String) obj;
        try {
            this.viewer.adEnabled = Boolean.valueOf(str);
            // Only the text "true", in any case, turns ads on. The interstitial also needs showAd,
            // but the banner loads whenever ads are on.
            if (this.viewer.adEnabled) {
                if (this.viewer.showAd) {
                    this.viewer.interstitialAd.b(new c.d.b.b.a.e_2.a_2().a());
                }
                c.d.b.b.a.e_2 e_2Var = new c.d.b.b.a.e_2.a_2().a();
                this.viewer.adView.a(e_2Var);
            }
        } catch (Error e) {
            e.printStackTrace();
        }
    }
}
