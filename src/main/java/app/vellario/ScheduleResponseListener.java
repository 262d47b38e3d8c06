/*
 * Passes the "matches" array of a schedule response to fragment.loadSchedule; if that key is
 * missing or not an array, the exception is printed and an empty array is passed instead, so the
 * list is shown empty.
 */
package app.vellario;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleResponseListener implements Response.Listener {
    public final FullScheduleFragment fragment;

    public ScheduleResponseListener(FullScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject root = (JSONObject) response;
        JSONArray matchesJSONArray = new JSONArray();
        try {
            matchesJSONArray = root.getJSONArray("matches");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        fragment.loadSchedule(matchesJSONArray);
    }
}
