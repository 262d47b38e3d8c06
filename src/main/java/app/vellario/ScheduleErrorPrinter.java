/*
 * Volley error listener for the schedule screen that only prints the error's stack trace. It keeps
 * the activity reference but does not use it, and shows nothing to the user.
 */
package app.vellario;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tr.mirilio.vellario.ScheduleActivity;

public class ScheduleErrorPrinter implements Response.ErrorListener {
    public final ScheduleActivity activity;

    public ScheduleErrorPrinter(ScheduleActivity scheduleActivity) {
        this.activity = scheduleActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
