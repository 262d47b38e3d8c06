/*
 * While the activity's liveFlag is set, requests an interstitial ad on ticks and, at the end of
 * each countdown, shows it if it has loaded. It then starts another timer of the same length.
 */
package app.vellario;

import android.os.CountDownTimer;

import com.google.android.gms.ads.AdRequest;
import com.tr.mirilio.vellario.VellaRioActivity;

public class VellaRioPollTimer extends CountDownTimer {
    public final VellaRioActivity activity;

    public VellaRioPollTimer(VellaRioActivity vellaRioActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = vellaRioActivity;
    }

    @Override
    public void onFinish() {
        // The show does not check liveFlag, so an ad that has already loaded is still shown after
        // liveFlag turns false.
        if (this.activity.interstitialAd.isLoaded()) {
            this.activity.interstitialAd.show();
        }
        // A new 160 000 ms timer with a 150 000 ms interval, so each cycle has only a tick or two
        // before onFinish. The chain stops at the first finish that sees liveFlag false.
        if (this.activity.liveFlag) {
            new VellaRioPollTimer(this.activity, 160000L, 150000L).start();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (this.activity.liveFlag) {
            this.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
}
