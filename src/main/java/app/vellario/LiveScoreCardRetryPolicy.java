package app.vellario;

import com.tr.mirilio.vellario.LiveScoreCard;

/**
 * Constant policy: both b() and c() return 4000, and a() ignores the error it is given.
 */
public class LiveScoreCardRetryPolicy implements c.b.b.s {
    public LiveScoreCardRetryPolicy(LiveScoreCard liveScoreCard) {
    }

    @Override // c.b.b.s
    public void a(c.b.b.v vVar) {
    }

    @Override // c.b.b.s
    public int b() {
        return 4000;
    }

    @Override // c.b.b.s
    public int c() {
        return 4000;
    }
}
