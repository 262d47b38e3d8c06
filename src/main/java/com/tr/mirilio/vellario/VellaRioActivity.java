/*
 * Shows the live score for one match whose id arrives in the match_id extra. onCreate builds
 * matchUrl and the scorecard URL from that id, puts an ad-toggle request, a match-details request
 * and a first scorecard load on one Volley queue, and attaches LiveScoreCardPagerAdapter to the
 * pager and tabs. loadScorecard turns the scorecard JSON into an HTML page held in the public
 * field scorecardHtml. refreshTimer drives the reloads: onResume starts it, each expiry loads and
 * restarts it, each successful response restarts it again, and onPause cancels and clears it.
 */
package com.tr.mirilio.vellario;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.vellario.LiveScoreCardPagerAdapter;
import app.vellario.VellaRioErrorListener;
import app.vellario.VellaRioRetryPolicy;
import app.vellario.VellaRioSilentErrorListener;
import app.vellario.VellaRioUpdateListener;
import app.vellario.MatchDetailsResponseListener;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.InterstitialAd;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VellaRioActivity extends AppCompatActivity {

    public String matchInfo;
    public String seriesInfo;
    public String venueInfo;
    public String dateInfo;

    public String matchId = null;
    public Boolean liveFlag = false;
    /**
     * seriesId is used only for matchUrl in onCreate, while the scorecard template below has 2514
     * written into its path, so changing this field does not change the scorecard request.
     */
    public String seriesId = "2514";

    public String matchUrl = null;
    /**
     * onCreate replaces the <MatchID> placeholder once and overwrites this field, so every later
     * loadScorecard call reuses the finished URL; a second replace would find no placeholder and
     * change nothing.
     */
    public String scorecardUrlTemplate = "https://api.cricket.com.au/scorecards/full/2514/<MatchID>/?format=json";

    public CountDownTimer refreshTimer;

    /**
     * While a response is being parsed, this holds only the body; once parsing ends, it holds the
     * full page with header and note. Volley delivers responses on the main thread, so other
     * main-thread code never sees the partial value.
     */
    public String scorecardHtml = "";
    /**
     * Every table built in loadScorecard uses the id customers, so these rules style them all:
     * collapsed borders, padded cells, shaded even rows and a colored header row in white text.
     */
    public String scorecardHeaderHtml = "<!-- SCORECARDS TEMPLATE -->" +
            "<!DOCTYPE html> " +
            "<html> " +
            "<head> " +
            "<style> " +
            "#customers { " +
            "  font-family: \"Trebuchet MS\", Arial, Helvetica, sans-serif; " +
            "  border-collapse: collapse; " +
            "  width: 100%; " +
            "} " +
            " #customers td, #customers th { " +
            "  border: 1px solid #ddd; " +
            "  padding: 8px; " +
            "} " +
            " #customers tr:nth-child(even){background-color: #f2f2f2;} " +
            " #customers tr:hover {background-color: #ddd;} " +
            " #customers th { " +
            "  padding-top: 12px; " +
            "  padding-bottom: 12px; " +
            "  text-align: left; " +
            "  background-color: #3F51B5FF; " +
            "  color: white; " +
            "} " +
            "  td { " +
            "  height: 40px; " +
            "  font-size:16px; " +
            "} " +
            "  th { " +
            "  height: 45px; " +
            "  font-size:20px; " +
            "} " +
            "</style> " +
            "</head> <body>";

    public ViewPager viewPager;
    public TabLayout tabLayout;

    public RequestQueue requestQueue;


    public AdView adView;

    public InterstitialAd interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_scores);

        getSupportActionBar().setTitle("Live Match Scores");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        Intent intent = getIntent();
        // getStringExtra returns null when the extra is missing. In that case, the replace call
        // below throws NullPointerException, because String.replace calls toString on its
        // replacement, and onCreate fails.
        matchId = intent.getStringExtra("match_id");


        // There is a new queue per activity instance. The ad, details and scorecard requests share
        // it, and Volley may complete them in any order.
        requestQueue = Volley.newRequestQueue(this);
        // The ad-toggle text goes to VellaRioUpdateListener and failures go to
        // VellaRioErrorListener, both given this activity; caching is off so that each opening
        // reads the current file.
        Request advertisementRequest = new StringRequest(Request.Method.GET, "https://api.scores-backend.example/IPL2020/ads1.txt", new VellaRioUpdateListener(this), new VellaRioErrorListener(this));
        advertisementRequest.setShouldCache(false);
        requestQueue.add(advertisementRequest);


        // For match id 12345, this gives matches/2514/12345?format=json under the API host; the id
        // is inserted as it is, with no URL encoding.
        matchUrl = "https://api.cricket.com.au/matches/" + seriesId + "/" + matchId + "?format=json";
        scorecardUrlTemplate = scorecardUrlTemplate.replace("<MatchID>",matchId);


        // Match details go to MatchDetailsResponseListener and failures go to
        // VellaRioSilentErrorListener, both given this activity. This request is sent once per
        // creation and is not part of the timed refresh.
        Request matchDetailRequest = new JsonObjectRequest(
                Request.Method.GET,
                matchUrl,
                null,
                new MatchDetailsResponseListener(VellaRioActivity.this),
                new VellaRioSilentErrorListener(VellaRioActivity.this));
        matchDetailRequest.setRetryPolicy(new VellaRioRetryPolicy(VellaRioActivity.this));
        matchDetailRequest.setShouldCache(false);
        requestQueue.add(matchDetailRequest);

        // This first load is sent before onResume starts refreshTimer. If its response arrives
        // after onResume, the non-null timer makes it restart the 20-second countdown.
        loadScorecard();


        adView = findViewById(R.id.adView);



        viewPager = findViewById(R.id.liveScreenViewPage);
        viewPager.setAdapter(new LiveScoreCardPagerAdapter(getSupportFragmentManager()));
        // The pager opens on the tab at index 1, the second page, instead of the first.
        viewPager.setCurrentItem(1);
        tabLayout = findViewById(R.id.liveScreentabLayout);
        tabLayout.setupWithViewPager(viewPager);



                interstitialAd = new InterstitialAd(VellaRioActivity.this);
                interstitialAd.setAdUnitId(getString(R.string.intersitialHomeAndLive));


    }


    /**
     * Fetches the full scorecard and rebuilds scorecardHtml. Each innings gets a team header, a
     * batting table, an extras line and a bowling table. Every call issues a new request, and a
     * successful response restarts the 20-second refresh timer, unless the screen is paused.
     */
    public void loadScorecard()
    {
        Request scorecardRequest = new JsonObjectRequest(
                Request.Method.GET, scorecardUrlTemplate, null,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // The listener is declared without a type argument and so receives Object;
                        // the cast relies on JsonObjectRequest delivering a JSONObject.
                        JSONObject myResponse = (JSONObject) response;

                        // The field is cleared first so that each response replaces the previous
                        // card instead of adding to it.
                        scorecardHtml = "";

                        // Starting from empty objects means that a missing fullScorecard or
                        // innings key leaves zero innings. The loop is then skipped and the page
                        // becomes the header plus the note only.
                        JSONObject fullScorecard = new JSONObject();
                        try {
                            fullScorecard = myResponse.getJSONObject("fullScorecard");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        JSONArray inningsArray = new JSONArray();
                        try {
                            inningsArray = fullScorecard.getJSONArray("innings");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        //GET MAIN INNINGs DATA
                        for(int i=0;i<inningsArray.length();i++)
                        {
                            JSONObject JobjectInning = null;
                            try {
                                JobjectInning = inningsArray.getJSONObject(i);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // A missing team or shortName leaves this null, and string
                            // concatenation prints it as the text null in the header cell.
                            String inningTeamName = null;
                            try {
                                inningTeamName = JobjectInning.getJSONObject("team").getString("shortName");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            scorecardHtml = scorecardHtml + " <table id=\"customers\" >" +
                                    "<tr>" +
                                    "<th>" + inningTeamName + "</th>" +
                                    "   \t</tr>" +
                                    "    " +
                                    " </table> " +
                                    "<table id=\"customers\" >" +
                                    "    <tr>" +
                                    "     <th>Batsman</th>" +
                                    "     <th>R</th>" +
                                    "     <th>B</th>" +
                                    "     <th>4s</th>" +
                                    "     <th>6s</th>" +
                                    "       </tr>";


                            // Each innings must hold a batsmen array; the loop below reads its
                            // length with no null check.
                            JSONArray batsmenArray = null;
                            try {
                                batsmenArray = JobjectInning.getJSONArray("batsmen");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            for(int j=0;j<batsmenArray.length();j++)
                            {
                                JSONObject batsmen = null;
                                try {
                                    batsmen = batsmenArray.getJSONObject(j);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                String batsmanName = null;
                                try {
                                    batsmanName = batsmen.getString("name");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                String batsmanHowOut = null;
                                try {
                                    batsmanHowOut = batsmen.getString("howOut");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // getString converts a number to text, so runs 45 becomes "45",
                                // and a JSON null value becomes the text null.
                                String batsmanRuns = null;
                                try {
                                    batsmanRuns = batsmen.getString("runs");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                String ballsPlayed = null;
                                try {
                                    ballsPlayed = batsmen.getString("balls");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                String numberOfFours = null;
                                try {
                                    numberOfFours = batsmen.getString("fours");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                String numberOfSixes = null;
                                try {
                                    numberOfSixes = batsmen.getString("sixes");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }



                                // The name and the howOut text share one cell, split by a line
                                // break. For runs 45, balls 30, fours 4 and sixes 2, the row shows
                                // 45 in bold followed by 30, 4 and 2.
                                scorecardHtml = scorecardHtml +
                                        "<tr>" +
                                        "<td>" + batsmanName + "<br>"+ batsmanHowOut +"</td>" +
                                        "<td><strong>" + batsmanRuns + "</strong></td>" +
                                        "<td>" + ballsPlayed + "</td>" +
                                        "<td>" + numberOfFours + "</td>" +
                                        "<td>" + numberOfSixes + "</td>" +
                                        "</tr>";



                            }
                            String oExtrasString = null;
                            try {
                                // All extras values are read from the innings object itself, not
                                // from a nested object.
                                oExtrasString = JobjectInning.getString("extra");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            String oByeExtra = null;
                            try {
                                oByeExtra = JobjectInning.getString("bye");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            String oLegByeExtra = null;
                            try {
                                oLegByeExtra = JobjectInning.getString("legBye");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            String oWideExtra = null;
                            try {
                                oWideExtra = JobjectInning.getString("wide");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            String oNoBallExtra = null;
                            try {
                                oNoBallExtra = JobjectInning.getString("noBall");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                            // This closes the batting table before printing the extras line and
                            // opening the bowling table. For extra 12, bye 1, legBye 2, wide 7 and
                            // noBall 2, the line reads 12 , b 1 , lb 2, wd7, nb2 , p 0, with no
                            // space after wd and nb and the penalty value fixed at 0.
                            scorecardHtml = scorecardHtml + "</table><br><br>" +
                                    "<p style=\"font-size:22px;\"><tr>" +
                                    "<strong>Extras</strong></tr> " +
                                    "<tr><strong>" + oExtrasString + "</strong>"
                                     + " , b "+ oByeExtra +" , lb "+ oLegByeExtra
                                     + ", wd" + oWideExtra +", nb" + oNoBallExtra + " , p 0" +
                                    "</tr><br><br><br><br><br><br> " +

                                    "<table id=\"customers\" >" +
                                    "    <tr>" +
                                    "     <th>" + "Bowler" + "</th>" +
                                    "     <th>" + "O" + "</th>" +
                                    "     <th>" + "M" + "</th>" +
                                    "     <th>" + "R" + "</th>" +
                                    "     <th>" + "W" + "</th>" +
                                    "       </tr>";




                            // Each innings must also hold a bowlers array; the loop below reads
                            // its length with no null check.
                            JSONArray bowlersArray = null;
                            try {
                                bowlersArray = JobjectInning.getJSONArray("bowlers");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            for(int j=0;j<bowlersArray.length();j++)
                            {
                                JSONObject bowlerObject = null;
                                try {
                                    bowlerObject = bowlersArray.getJSONObject(j);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                String bowlerName = null;
                                try {
                                    bowlerName = bowlerObject.getString("name");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                String bowling_overs = null;
                                try {
                                    bowling_overs = bowlerObject.getString("overs");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                String bowling_maiden = null;
                                try {
                                    bowling_maiden = bowlerObject.getString("maidens");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                String bowling_runs = null;
                                try {
                                    bowling_runs = bowlerObject.getString("runsConceded");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                String bowling_wickets = null;
                                try {
                                    bowling_wickets = bowlerObject.getString("wickets");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }



                                // For each bowler, overs are shown in bold, followed by maidens,
                                // runsConceded and wickets, in the same column order as the header
                                // row above.
                                scorecardHtml = scorecardHtml +
                                        "<tr>" +
                                        "<td>" + bowlerName + "<br>" + "</td>" +
                                        "<td><strong>" + bowling_overs + "</strong></td>" +
                                        "<td>" + bowling_maiden + "</td>" +
                                        "<td>" + bowling_runs + "</td>" +
                                        "<td>" + bowling_wickets + "</td>" +
                                        "</tr>";

                            }

                        }



                        // The header is put in front only after the loop, so the loop builds just
                        // the body; the fixed note is always added last.
                        scorecardHtml = scorecardHeaderHtml + scorecardHtml + " <p style=\"font-size:15px\">NOTE: Scorecard is Updated automatically after every 60 seconds</p>";

                        // This cancels the timer that onFinish has just started. The next load is
                        // therefore 20 s after this response arrived, not after the request was
                        // sent. While paused there is no timer, and none is started.
                        if (refreshTimer != null) {
                            startRefreshTimer();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error is only shown as a toast, and no timer is restarted. The timer already
                // running, started by onResume or by the onFinish that sent this load, keeps
                // counting, so the next load still comes 20 s after that timer started.
                Toast.makeText(VellaRioActivity.this, "" + error.toString(), Toast.LENGTH_SHORT).show();


            }
        });
        // Each attempt may wait 2500 ms, the value returned by getCurrentTimeout.
        scorecardRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentRetryCount() {
                return 2500;
            }

            @Override
            public int getCurrentTimeout() {
                return 2500;
            }

            @Override
            public void retry(VolleyError volleyError) throws VolleyError {
                // A failed attempt is not retried; the error goes to the listener above.
                throw volleyError;
            }
        });
        // Caching is off so that each refresh fetches new scores instead of a stored copy.
        scorecardRequest.setShouldCache(false);
        requestQueue.add(scorecardRequest);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Any menu item, including the up arrow enabled in onCreate, closes this screen; onPause
        // then stops the refresh timer.
        finish();


        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        // refreshTimer is non-null here, because onResume always runs before onPause and starts
        // it. Cancelling stops reloads while the screen is not visible, and clearing it keeps a
        // late scorecard answer from starting them again; onResume starts a new one.
        refreshTimer.cancel();
        refreshTimer = null;

        super.onPause();

    }

    /**
     * The first reload comes 20 s after the screen becomes visible again, so returning from the
     * background does not fetch at once.
     */
    @Override
    public void onResume() {
        // initialize the timer
        startRefreshTimer();

        super.onResume();
    }

    /**
     * Each call cancels the previous timer before replacing it. Without that cancel, the old
     * timer's onFinish would also load and start its own chain, and each restart would add another
     * reload every 20 s.
     */
    public void startRefreshTimer()
    {
        // keep a single refresh timer running
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        // The timer runs 20000 ms in total with 1000 ms ticks; onTick does nothing, so only the
        // expiry has an effect.
        refreshTimer = new CountDownTimer(20000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {


                // The load is enqueued before the reschedule, so the request is already on its way
                // while the next 20-second countdown runs.
                loadScorecard();


                // Here refreshTimer is the timer that just finished, so the cancel inside has no
                // effect; this call keeps the chain going even when the load fails.
                startRefreshTimer();


            }
        }.start();
    }



}
