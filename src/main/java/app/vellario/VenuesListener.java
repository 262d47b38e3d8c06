/*
 * Casts the venues reply to a JSONArray and passes it to the venues screen's parseVenues for
 * display.
 */
package app.vellario;

import com.android.volley.Response;
import com.tr.mirilio.vellario.VenuesActivity;

import org.json.JSONArray;

public class VenuesListener implements Response.Listener {

    public final VenuesActivity activity;

    public VenuesListener(VenuesActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {

       // The cast throws ClassCastException if the request delivers anything other than a
       // JSONArray.
       JSONArray response = (JSONArray) result;
       activity.parseVenues(response);

    }
}
