package app.vellario;

import com.android.volley.Response;
import com.tr.mirilio.vellario.PointsTableActivity;

import org.json.JSONObject;

public class PointsTableResponseListener implements Response.Listener {

    public final PointsTableActivity activity;

    public PointsTableResponseListener(PointsTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The whole response is handed to showPointsTable with no checks made here.
        JSONObject pointsTableAPIJSON = (JSONObject) response;
        activity.showPointsTable(pointsTableAPIJSON);
    }
}
