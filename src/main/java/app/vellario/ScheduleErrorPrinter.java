package app.vellario;

import com.tr.mirilio.vellario.ScheduleActivity;

/**
 * Only logs the failure's stack trace; the user sees nothing.
 */
public class ScheduleErrorPrinter implements c.b.b.q.a_2 {
    public final ScheduleActivity activity;

    public ScheduleErrorPrinter(ScheduleActivity scheduleActivity) {
        this.activity = scheduleActivity;
    }

    @Override
    public void a(c.b.b.v vVar) {
        vVar.printStackTrace();
    }
}
