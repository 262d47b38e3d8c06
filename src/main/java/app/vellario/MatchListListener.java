/*
 * Handles the match list reply on the main screen by walking matchList.matches to find the first
 * match whose series id equals activity.seriesId. On a hit it swaps in the live scorecard fragment
 * and hides the top score bar. It may also mark live play as available, starts the ad refresh
 * cycle when adShown is set, and stores the match id. Each JSON lookup is wrapped on its own, so a
 * failed lookup only logs and leaves that variable at its starting value.
 */
package app.vellario;

import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.tr.mirilio.vellario.LiveScoreCard;
import com.tr.mirilio.vellario.MainActivity;
import com.tr.mirilio.vellario.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchListListener implements Response.Listener {

    public final MainActivity activity;

    public MatchListListener(MainActivity activity){this.activity = activity;}

    @Override
    public void onResponse(Object result) {

        JSONObject response = (JSONObject) result;

        JSONObject matchList = new JSONObject();
        try {
            matchList = response.getJSONObject("matchList");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray arrayMatch = new JSONArray();
        try {
            arrayMatch = matchList.getJSONArray("matches");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loop stops at the first match with the wanted series id. Later matches in the same
        // series never replace the scorecard or matchId. A response without the list changes nothing.
        for (int i = 0; i < arrayMatch.length(); i++){

            JSONObject match = null;
            try {
                match = arrayMatch.getJSONObject(i);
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

            String state = null;
            try {
                state = match.getString("status");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // seriesId is the receiver, so a null activity.seriesId does not fail this test; it
            // simply never matches.
            if(seriesId.equals(activity.seriesId)){

                LiveScoreCard liveScorecardFragment = new LiveScoreCard();
                androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                // replace() swaps the holder's fragment for the scorecard
                transaction.replace(R.id.LiveScorecardholderLayout, liveScorecardFragment);
                // commit() schedules the transaction for a later main-thread pass. matchId, set a
                // few lines down, is therefore already stored when the new fragment is attached.
                transaction.commit();

                LinearLayout topScoresLayout = activity.findViewById(R.id.home_top_bar);
                LinearLayout liveScorecardLayout = activity.findViewById(R.id.LiveScorecardholderLayout);

                topScoresLayout.setVisibility(View.GONE);
                liveScorecardLayout.setVisibility(View.VISIBLE);

                // liveAvailable is only ever set to true here, never cleared, and it is not set
                // for a match whose series is otherSeriesId.
                if(!seriesId.equals(activity.otherSeriesId)){
                    activity.liveAvailable = true;
                }

                // adShown is written by AdsToggleListener, so the refresh cycle starts only if
                // that reply has already arrived and was true.
                if (activity.adShown) {
                    activity.refreshTimer = new RefreshTimer(activity, 160000L, 149000L).start();
                }

                try {
                    activity.matchId = match.getString("id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            }
        }
    }
}
