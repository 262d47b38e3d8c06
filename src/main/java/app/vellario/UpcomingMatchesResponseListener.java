package app.vellario;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listener for the redirect retry. Like the inline listener, it passes the "matches" array, or an
 * empty one if it is missing, to populateMatches.
 */
public class UpcomingMatchesResponseListener implements Response.Listener {
    public final UpcomingScheduleFragment fragment;

    public UpcomingMatchesResponseListener(UpcomingScheduleFragment upcomingScheduleFragment) {
        this.fragment = upcomingScheduleFragment;
    }

    @Override
    public void onResponse(Object response) {
        JSONArray matches = new JSONArray();
        try {
            matches = ((JSONObject) response).getJSONArray("matches");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.fragment.populateMatches(matches);
    }
}
