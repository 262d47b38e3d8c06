/*
 * A repeating refresh for a live score card: when each 5-second countdown ends, it calls
 * fetchScores() on the card and starts a new timer of the same length. It stores that timer in
 * card.refreshTimer so the chain can be cancelled.
 */
package app.vellario;

import android.os.CountDownTimer;

import com.tr.mirilio.vellario.LiveScoreCard;

public class LiveScoreCardRefreshTimer extends CountDownTimer {
    public final LiveScoreCard card;

    public LiveScoreCardRefreshTimer(LiveScoreCard liveScoreCard, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.card = liveScoreCard;
    }

    @Override
    public void onFinish() {
        this.card.fetchScores();
        (this.card.refreshTimer = new LiveScoreCardRefreshTimer(this.card, 5000L, 1000L)).start();
    }

    /**
     * Ticks do nothing; only the end of each countdown matters.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }
}
