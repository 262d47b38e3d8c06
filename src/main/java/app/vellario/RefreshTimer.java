/*
 * Runs a repeating interstitial ad cycle for the main screen. Each 160 s timer loads an ad, shows
 * it at the end if it has loaded, then starts the next timer and stores it in
 * activity.refreshTimer.
 */
package app.vellario;

import android.os.CountDownTimer;

import com.google.android.gms.ads.AdRequest;
import com.tr.mirilio.vellario.MainActivity;

public class RefreshTimer extends CountDownTimer {

    public final MainActivity activity;

    public RefreshTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.activity = activity;

    }

    @Override
    public void onTick(long millisUntilFinished) {

        // With a 149 s interval inside a 160 s span, this runs about once, near the start of each
        // cycle.
        AdRequest adRequest = new AdRequest.Builder().build();
        activity.interstitialAd.loadAd(adRequest);

    }

    @Override
    public void onFinish() {

        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }

        activity.refreshTimer = new RefreshTimer(activity, 160000L, 149000L).start();

    }

}
