package app.vellario;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tr.mirilio.vellario.VenuesActivity;

public class VenuesErrorListener implements Response.ErrorListener {

    public final VenuesActivity activity;

    public VenuesErrorListener(VenuesActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // Shows a fixed message instead of the error text. progressHelper.dismissProgress() is then called on
        // every error.
        Toast toast = Toast.makeText(activity,"Something Went Wrong!", Toast.LENGTH_SHORT);
        toast.show();

        activity.progressHelper.dismissProgress();
    }
}
