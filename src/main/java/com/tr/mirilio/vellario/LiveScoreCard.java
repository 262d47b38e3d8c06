/*
 * Shows a live score card for two teams. onCreateView inflates the layout, binds the logo, score
 * and status views, builds one Volley queue and sends an uncached match-list request whose results
 * go to LiveScoreCardResponseListener and LiveScoreCardEmptyErrorListener. fetchScores reuses that
 * queue to GET matchUrl, turns each team name into an abbreviation of its uppercase letters, loads
 * both logos once, and writes the status text and scores. onResume starts a
 * LiveScoreCardRefreshTimer and onPause cancels it, so that timer runs only while the fragment is
 * resumed.
 */
package com.tr.mirilio.vellario;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.vellario.LiveScoreCardEmptyErrorListener;
import app.vellario.LiveScoreCardRefreshTimer;
import app.vellario.LiveScoreCardResponseListener;
import app.vellario.LiveScoreCardRetryPolicy;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class LiveScoreCard extends Fragment {

    public String seriesId = "2514";
    public ImageView team1Logo;
    public ImageView team2Logo;
    public TextView team1Scores;
    public TextView team2Scores;
    public TextView matchStatus;

    /**
     * Logo URLs are built from this prefix plus the lower-cased team abbreviation and "i.png".
     */
    public String imageBaseUrl = "https://logos.example/";

    /**
     * fetchScores requests whatever this holds; it starts empty and nothing in this class assigns
     * it.
     */
    public String matchUrl = "";

    /**
     * Created in onResume and cancelled in onPause; the fragment lifecycle calls onPause only
     * after onResume, so it is never null there.
     */
    public CountDownTimer refreshTimer;

    public String matchId = null;

    /**
     * Set once both logos are handed to Glide, so later fetches skip reloading them; this class
     * never resets it.
     */
    public Boolean logosLoaded = false;

    /**
     * Created in onCreateView and shared with fetchScores, which therefore needs onCreateView to
     * have run first.
     */
    public RequestQueue requestQueue;

    public LiveScoreCard() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_live_score_card, container, false);

        team1Logo = v.findViewById(R.id.team1logo);
        team2Logo = v.findViewById(R.id.team2logo);

        team1Scores = v.findViewById(R.id.tvteam1Scores);
        team2Scores = v.findViewById(R.id.tvTeam2Scores);

        matchStatus = v.findViewById(R.id.tvMatchStatus);

        requestQueue = Volley.newRequestQueue(getContext());



        // Requesting JSON response from URL with GET method
        Request matchListRequest = new JsonObjectRequest(Request.Method.GET, "https://api.cricket.com.au/matches?format=json", null, new LiveScoreCardResponseListener(this), new LiveScoreCardEmptyErrorListener(this));
        // Adding Our Request to Requests Queue
        matchListRequest.setRetryPolicy(new LiveScoreCardRetryPolicy(this));
        // Not cached, so each new view sends a fresh match-list request.
        matchListRequest.setShouldCache(false);
        requestQueue.add(matchListRequest);


        return v;
    }

    @Override
    public void onPause() {
        refreshTimer.cancel();
        super.onPause();
    }

    @Override
    public void onResume() {
        refreshTimer = new LiveScoreCardRefreshTimer(this, 5000L, 1000L);
        refreshTimer.start();
        super.onResume();
    }

    /**
     * Sends one uncached GET to matchUrl; on success it fills the status and score views from the
     * response's match object, and on failure it only logs.
     */
    public void fetchScores(){
        // Requesting JSON response from URL with GET method
        Request scoresRequest = new JsonObjectRequest(Request.Method.GET, matchUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONObject match = null;
                // Starts as an empty object, so if "scores" is missing the later getString calls
                // throw and both scores stay "".
                JSONObject jsonScores = new JSONObject();
                String team1 = null;
                String team2 = null;
                try {
                    match = response.getJSONObject("match");
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Without a match there is nothing to show; the views keep what they showed.
                    return;
                }
                try {
                    team1 = match.getJSONObject("homeTeam").getString("name");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    team2 = match.getJSONObject("awayTeam").getString("name");

                } catch (JSONException e) {
                    e.printStackTrace();
                }



                // Keeps only the uppercase letters, in order: "Home Team" gives "HT", and a name
                // with no capitals gives "".
                String team1Abb = "";
                for (int i = 0; i < team1.length(); i++)
                {
                    if (Character.isUpperCase(team1.charAt(i)))
                    {
                        team1Abb = team1Abb + team1.charAt(i);
                    }
                }
                String team2Abb = "";
                for (int i = 0; i < team2.length(); i++)
                {
                    if (Character.isUpperCase(team2.charAt(i)))
                    {
                        team2Abb = team2Abb + team2.charAt(i);
                    }
                }
                // Logos load on the first response that has a context; later responses change only
                // text.
                if (logosLoaded == false) {
                    // For abbreviation "HT" this is imageBaseUrl + "hti.png".
                    String team1LogoUrl = imageBaseUrl + team1Abb.toLowerCase() + "i.png";
                    String team2LogoUrl = imageBaseUrl + team2Abb.toLowerCase() + "i.png";

                    // When getContext() returns null, logosLoaded stays false and the next fetch tries the
                    // logos again.
                    if (getContext() != null) {
                        DrawableTypeRequest<String> team1Builder = Glide.with(getContext()).load(team1LogoUrl);
                        team1Builder.placeholder(R.drawable.logoplace);
                        team1Builder.into(team1Logo);
                        DrawableTypeRequest<String> team2Builder = Glide.with(getContext()).load(team2LogoUrl);
                        team2Builder.placeholder(R.drawable.logoplace);
                        team2Builder.into(team2Logo);
                        logosLoaded = true;
                    }
                }

                try {
                    // Full team names in the summary become their abbreviations, team1 first, so
                    // "Home Team need 20 runs" shows as "HT need 20 runs".
                    matchStatus.setText(match.getString("matchSummaryText").replace(team1, team1Abb).replace(team2, team2Abb));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    jsonScores = match.getJSONObject("scores");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String score1 = "";
                try {
                    // Formats as score then overs in brackets, e.g. "120/3 (18.2)".
                    score1 = jsonScores.getString("homeScore") + " (" + jsonScores.getString("homeOvers") + ")";
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String score2 = "";
                try {
                    score2 = jsonScores.getString("awayScore") + " (" + jsonScores.getString("awayOvers") + ")";
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Empty overs leave "()", so "120/3 ()" shows as "120/3 -"; a failed lookup, or a
                // match with no scores yet, leaves the score as "".
                score1 = score1.replace("()", "-");
                score2 = score2.replace("()", "-");
                team1Scores.setText(score1);
                team2Scores.setText(score2);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only logs; the views keep their last values until a later fetch succeeds.
                Log.e("ErrorVellaRio", "onErrorResponse: " + error );
            }
        });
        // Disabling caching and clearing the queue's cache makes each fetch go to the network
        // instead of returning an earlier stored score.
        scoresRequest.setShouldCache(false);
        requestQueue.getCache().clear();
        requestQueue.add(scoresRequest);
    }


}
