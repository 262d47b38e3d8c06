package app.vellario;

import com.android.volley.Response;
import com.tr.mirilio.vellario.LiveScoreCard;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds the card's match in the match list and, if that match is live, builds its score URL and
 * starts fetching.
 */
public class LiveScoreCardResponseListener implements Response.Listener {
    public final LiveScoreCard card;

    public LiveScoreCardResponseListener(LiveScoreCard liveScoreCard) {
        this.card = liveScoreCard;
    }

    @Override
    public void onResponse(Object result) {
        JSONObject response = (JSONObject) result;
        JSONObject matchList = new JSONObject();
        try {
            matchList = response.getJSONObject("matchList");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray matches = new JSONArray();
        try {
            matches = matchList.getJSONArray("matches");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Stops at the first entry whose series id equals the card's seriesId and whose status is
        // exactly "LIVE". If no entry matches, or the list is missing, nothing is fetched.
        for (int i = 0; i < matches.length(); i++) {
            JSONObject match = null;
            try {
                match = matches.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONObject series = null;
            try {
                series = match.getJSONObject("series");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String seriesId = null;
            try {
                seriesId = series.getString("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String status = null;
            try {
                status = match.getString("status");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (seriesId.equals(this.card.seriesId) && status.equals("LIVE")) {
                try {
                    // matchId holds the match's own id. It is read back on the next line, so it
                    // must be set first.
                    this.card.matchId = match.getString("id");
                    // The URL puts the series id first and the match id second.
                    this.card.matchUrl = "https://api.cricket.com.au/matches/" + seriesId + "/" + this.card.matchId + "?format=json";
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This runs even if reading the match id failed, using whatever matchId and
                // matchUrl held before.
                this.card.fetchScores();
                return;
            }
        }
    }
}
