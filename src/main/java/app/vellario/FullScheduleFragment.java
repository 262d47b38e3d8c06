/*
 * Fetches the schedule JSON with Volley when the view is made and shows it as a RecyclerView of
 * matches. A success goes to ScheduleResponseListener, which passes the "matches" array to
 * loadSchedule; that method rebuilds matches and sets a new MatchAdapter and layout manager on
 * scheduleView. A failure shows a toast when it can and, when the error response names a Location,
 * rewrites it to https, saves it in scheduleUrl and requests it once more, with a failure of that
 * retry going to AllMatchesErrorListener. onCreateView must run before loadSchedule, since
 * loadSchedule needs scheduleView.
 */
package app.vellario;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.vellario.ui.adapter.MatchAdapter;
import app.model.ScoreRecord;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.tr.mirilio.vellario.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests the schedule once in onCreateView and lists every match. Completed matches show their status, and
 * others show their venue.
 */
public class FullScheduleFragment extends Fragment {
    /**
     * Cleared and refilled by each loadSchedule call, then given to a new MatchAdapter.
     */
    public ArrayList<ScoreRecord> matches = new ArrayList<>();
    /**
     * Logo address prefix; a team named "ABC" gets imageBaseUrl + "ABCi.png".
     */
    public String imageBaseUrl = "https://assets.scores.example/";
    /**
     * Starting schedule address; the redirect handling below overwrites it, so the retry and any
     * later onCreateView on this instance use the new address.
     */
    public String scheduleUrl = "https://api.scores.example/IPL2020/Schedule1.php?auth_email=owner@mail.example&package=com.tr.ipl2020.IPL_2020_Schedule";
    /**
     * Assigned in onCreateView before the request is queued, so it is set when loadSchedule runs.
     */
    public RecyclerView scheduleView;
    @Override
    // Oncreate View
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_schedule_, container, false);
        scheduleView = view.findViewById(R.id.recyclerview);
        // Each onCreateView makes its own request queue; the retry below reuses it.
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());

        Request scheduleRequest = new JsonObjectRequest(Request.Method.GET, scheduleUrl, null, new ScheduleResponseListener(this), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A fragment whose screen is gone has no context, and there is nothing to tell.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Error: " + error, Toast.LENGTH_SHORT).show();
                }
                Log.d("ErrorSchedule", "onErrorResponse: " + error.getStackTrace());
                // With no network response, such as after a timeout, reading its headers throws
                // and the catch below only logs, so no retry is made.
                try {
                    // Follow a redirect given in the Location header, forcing https, and request again
                    String newLocation = error.networkResponse.headers.get("Location");
                    if (newLocation != null) {
                        if (newLocation.contains("http://")) {
                            scheduleUrl = newLocation.replace("http://", "https://");
                        } else {
                            if (newLocation.contains("https://")) {
                                scheduleUrl = newLocation;
                            } else {
                                scheduleUrl = "https://" + newLocation;
                            }
                        }
                        // A failure of this retry goes to AllMatchesErrorListener instead of back
                        // to this listener, so at most one redirect is followed here.
                        Request retryRequest = new JsonObjectRequest(Request.Method.GET, scheduleUrl, null, new ScheduleResponseListener(FullScheduleFragment.this), new AllMatchesErrorListener(FullScheduleFragment.this));
                        retryRequest.setShouldCache(false);
                        requestQueue.add(retryRequest);
                    }
                } catch (Exception e) {
                    Log.d("HeadersError", "onErrorResponse: Catch exception =" + e + " Volley Erroe Msg =" + error);
                }
            }
        });
        // Volley's cache is off, so each view made again fetches the schedule afresh.
        scheduleRequest.setShouldCache(false);
        requestQueue.add(scheduleRequest);

        // Returns at once; the list fills when the response arrives.
        return view;
    }


    /**
     * This clears matches first, so a view made again, which fetches again, lists every match once.
     */
    public void loadSchedule(JSONArray matchesJSONArray){
        matches.clear();
        // Converting data from the JSONArray to the matches list
        for (int i = 0; i < matchesJSONArray.length(); i++) {
            JSONObject matchJSONObject = null;
            try {
                matchJSONObject = matchesJSONArray.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Starting from an empty object lets a missing "header" fall through: matchDesc and
            // status stay null, state stays empty and the start time 0.
            JSONObject headerJSONObject = new JSONObject();
            try {
                headerJSONObject = matchJSONObject.getJSONObject("header");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String matchDesc = null;
            try {
                matchDesc = headerJSONObject.getString("match_desc");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Defaulting to "" rather than null keeps state.equals below from throwing; a match
            // without a state is listed with its venue.
            String state = "";
            try {
                state = headerJSONObject.getString("state");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String status = null;
            try {
                status = headerJSONObject.getString("status");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            int stt = 0;
            try {
                stt = headerJSONObject.getInt("start_time");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Appending three zeros turns the seconds value into milliseconds: 1600000000 becomes
            // "1600000000000", which parseLong reads as 1600000000000 ms.
            String startTime = stt + "000";
            // Gives text such as "05/Oct/2020 @ 07:30 PM", using the device's default locale and
            // time zone.
            DateFormat f = new SimpleDateFormat("dd/MMM/yyyy @ hh:mm a");
            long time = Long.parseLong(startTime);
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(time);
            String mStartTime = f.format(c.getTime());
            mStartTime = mStartTime.replace("2019", "2020");

            JSONObject venueJSONObject = null;
            try {
                venueJSONObject = matchJSONObject.getJSONObject("venue");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String venueName = null;
            try {
                venueName = venueJSONObject.getString("name");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String venueLocation = null;
            try {
                venueLocation = venueJSONObject.getString("location");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Joined with a comma and no space; a part that failed to read appears as the text
            // "null".
            String mVenue = venueName + "," + venueLocation;

            String mTeam1name = null;
            try {
                mTeam1name = matchJSONObject.getString("team1_name");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String mTeam2name = null;
            try {
                mTeam2name = matchJSONObject.getString("team2_name");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String mTeam1url = imageBaseUrl + mTeam1name + "i" + ".png";
            String mTeam2url = imageBaseUrl + mTeam2name + "i" + ".png";

            // The comparison is case-sensitive, so only an exact "complete" puts status in place
            // of the venue.
            if (state.equals("complete")) {
                matches.add(new ScoreRecord(mTeam1url, mTeam2url, matchDesc, status, mStartTime));
            } else {
                matches.add(new ScoreRecord(mTeam1url, mTeam2url, matchDesc, mVenue, mStartTime));
            }

        }

        // RecyclerView Code

        MatchAdapter matchAdapter = new MatchAdapter(matches,getContext());
        // Each call builds a new adapter and layout manager rather than updating the previous
        // ones.
        scheduleView.setAdapter(matchAdapter);

        // Linear Layout
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        scheduleView.setLayoutManager(llm);
    }
}
