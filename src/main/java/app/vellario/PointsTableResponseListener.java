package app.vellario;

import com.tr.mirilio.vellario.PointsTableActivity;

import org.json.JSONObject;

public class PointsTableResponseListener implements c.b.b.q.b_2 {

    public final PointsTableActivity activity;

    public PointsTableResponseListener(PointsTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        // The whole response is handed to populateTable with no checks made here.
        JSONObject pointsTableAPIJSON = (JSONObject) response;
        activity.populateTable(pointsTableAPIJSON);
    }
}
