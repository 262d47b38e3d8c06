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
    public void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2 = jSONObject.getJSONObject("matchList");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray jSONArray = new JSONArray();
        try {
            jSONArray = jSONObject2.getJSONArray("matches");
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        // Stops at the first entry whose series id equals matchId and whose status is exactly
        // "LIVE". If no entry matches, or the list is missing, nothing is fetched.
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject jSONObject3 = null;
            try {
                jSONObject3 = jSONArray.getJSONObject(i);
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
            JSONObject jSONObject4 = null;
            try {
                jSONObject4 = jSONObject3.getJSONObject("series");
            } catch (JSONException e4) {
                e4.printStackTrace();
            }
            String str = null;
            try {
                str = jSONObject4.getString("id");
            } catch (JSONException e5) {
                e5.printStackTrace();
            }
            String str2 = null;
            try {
                str2 = jSONObject3.getString("status");
            } catch (JSONException e6) {
                e6.printStackTrace();
            }
            if (str.equals(this.card.matchId) && str2.equals("LIVE")) {
                try {
                    LiveScoreCard liveScoreCard = this.card;
                    // cachedData holds the match's own id. It is read back on the next line, so it
                    // must be set first.
                    liveScoreCard.cachedData = jSONObject3.getString("id");
                    // The URL puts the series id first and the match id second.
                    liveScoreCard.matchUrl = "https://api.cricket.com.au/matches/" + str + "/" + this.card.cachedData + "?format=json";
                } catch (JSONException e7) {
                    e7.printStackTrace();
                }
                // This runs even if reading the match id failed, using whatever cachedData and
                // matchUrl held before.
                this.card.fetchScores();
                return;
            }
        }
    }
}
