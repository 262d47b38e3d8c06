package app.vellario;

import android.os.CountDownTimer;

import com.tr.mirilio.vellario.MainActivity;

/**
 * Each tick builds a fresh request for interstitialAd. On finish it starts an identical
 * 160000/149000 timer and stores it in activity.refreshTimer, so the cycle keeps repeating.
 */
public class RefreshTimer extends CountDownTimer {

    public final MainActivity activity;

    public RefreshTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

        this.activity = activity;

    }

    @Override
    public void onTick(long millisUntilFinished) {

        c.d.b.b.a.e_2 adRequest = new c.d.b.b.a.e_2.a_2().a();
        activity.interstitialAd.b(adRequest);

    }

    @Override
    public void onFinish() {

        if (activity.interstitialAd.a()) {
            activity.interstitialAd.e();
        }

        activity.refreshTimer = new RefreshTimer(activity, 160000L, 149000L).start();

    }

}
