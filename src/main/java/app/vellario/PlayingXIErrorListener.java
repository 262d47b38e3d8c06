package app.vellario;

import com.tr.mirilio.vellario.PlayingXIActivity;

public class PlayingXIErrorListener implements c.b.b.q.a_2 {
    public final PlayingXIActivity activity;

    public PlayingXIErrorListener(PlayingXIActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors are ignored: no message is shown and nothing is retried.
     */
    @Override
    public void a(c.b.b.v error) {
    }
}
