package app.vellario;

import com.tr.mirilio.vellario.NewsViewActivity;

public class NewsViewErrorListener implements c.b.b.q.a_2 {

    public final NewsViewActivity activity;

    public NewsViewErrorListener(NewsViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.b.b.v error) {
        // Only prints the stack trace; no message is shown and no retry is made.
        error.printStackTrace();
    }
}
