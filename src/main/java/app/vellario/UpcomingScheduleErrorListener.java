package app.vellario;

import android.widget.Toast;

/**
 * Failure handler for the redirect retry: it shows a short generic toast and never retries again.
 */
public class UpcomingScheduleErrorListener implements c.b.b.q.a_2 {
    public final UpcomingScheduleFragment fragment;

    public UpcomingScheduleErrorListener(UpcomingScheduleFragment upcomingScheduleFragment) {
        this.fragment = upcomingScheduleFragment;
    }

    @Override
    public void a(c.b.b.v vVar) {
        Toast.makeText(this.fragment.l(), "Something Went Wrong!", 0).show();
    }
}
