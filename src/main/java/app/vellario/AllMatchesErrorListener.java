package app.vellario;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback for the full schedule request: any failure gives the same short toast, and the
 * error itself is not inspected.
 */
public class AllMatchesErrorListener implements Response.ErrorListener {
    public final FullScheduleFragment fragment;

    public AllMatchesErrorListener(FullScheduleFragment fullScheduleFragment) {
        this.fragment = fullScheduleFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A fragment whose screen is gone has no context, and there is nothing to tell.
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), "Something Went Wrong!", Toast.LENGTH_SHORT).show();
        }
    }
}
