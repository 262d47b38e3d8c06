package app.vellario;

import com.tr.mirilio.vellario.LiveScoreCard;

/**
 * Failures of this request are ignored, and the card passed in is not kept.
 */
public class LiveScoreCardEmptyErrorListener implements c.b.b.q.a_2 {
    public LiveScoreCardEmptyErrorListener(LiveScoreCard liveScoreCard) {
    }

    @Override
    public void a(c.b.b.v vVar) {
    }
}
