/*
 * Copies four text fields from a match-details JSON response into the activity: the match name,
 * the series name, the venue name and the local start date. Each field is read in its own try
 * block, so a missing key leaves only that field unchanged while the others are still set.
 */
package app.vellario;

import com.android.volley.Response;
import com.tr.mirilio.vellario.VellaRioActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchDetailsResponseListener implements Response.Listener {
    public final VellaRioActivity activity;

    public MatchDetailsResponseListener(VellaRioActivity vellaRioActivity) {
        this.activity = vellaRioActivity;
    }

    @Override
    public void onResponse(Object result) {
        JSONObject response = (JSONObject) result;
        // An empty default means a missing "match" key makes each read below throw a caught
        // JSONException rather than a NullPointerException.
        JSONObject match = new JSONObject();
        try {
            match = response.getJSONObject("match");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            this.activity.matchInfo = match.getString("name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Both the "series" object and its "name" must exist; if either is missing, seriesInfo
            // keeps its old value.
            this.activity.seriesInfo = match.getJSONObject("series").getString("name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            this.activity.venueInfo = match.getJSONObject("venue").getString("name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            this.activity.dateInfo = match.getString("localStartDate");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
