package app.vellario;

import com.tr.mirilio.vellario.MainActivity;

/**
 * Failures are dropped silently, with no toast and no log.
 */
public class MainActivityErrorListener implements c.b.b.q.a_2 {
    public final MainActivity activity;

    public MainActivityErrorListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(c.b.b.v vVar) {
    }
}
