package app.vellario;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failure handler for the redirect retry: it shows a short generic toast and never retries again.
 */
public class UpcomingScheduleErrorListener implements Response.ErrorListener {
    public final UpcomingScheduleFragment fragment;

    public UpcomingScheduleErrorListener(UpcomingScheduleFragment upcomingScheduleFragment) {
        this.fragment = upcomingScheduleFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A fragment whose screen is gone has no context, and there is nothing to tell.
        if (this.fragment.getContext() != null) {
            Toast.makeText(this.fragment.getContext(), "Something Went Wrong!", Toast.LENGTH_SHORT).show();
        }
    }
}
