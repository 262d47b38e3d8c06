package app.vellario;

import com.android.volley.Response;
import com.tr.mirilio.vellario.VellaRioActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies match name, series, venue and start date onto the activity. Each field is read on its
 * own, so a missing key leaves only that field unchanged.
 */
public class MatchDetailsResponseListener implements Response.Listener {
    public final VellaRioActivity activity;

    public MatchDetailsResponseListener(VellaRioActivity vellaRioActivity) {
        this.activity = vellaRioActivity;
    }

    @Override
    public void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // Starts as an empty object, so a missing "match" key makes every read below throw
        // JSONException instead of dereferencing null.
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2 = jSONObject.getJSONObject("match");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            this.activity.matchInfo = jSONObject2.getString("name");
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        try {
            VellaRioActivity vellaRioActivity = this.activity;
            vellaRioActivity.seriesInfo = jSONObject2.getJSONObject("series").getString("name");
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
        try {
            VellaRioActivity vellaRioActivity2 = this.activity;
            vellaRioActivity2.venueInfo = jSONObject2.getJSONObject("venue").getString("name");
        } catch (JSONException e4) {
            e4.printStackTrace();
        }
        try {
            VellaRioActivity vellaRioActivity3 = this.activity;
            vellaRioActivity3.dateInfo = jSONObject2.getString("localStartDate");
        } catch (JSONException e5) {
            e5.printStackTrace();
        }
    }
}
