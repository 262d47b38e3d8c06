/*
 * Fetches a JSON schedule with Volley each time the view is created and lists its upcoming matches
 * in a RecyclerView. onCreateView shows a loader, checks for a mobile or Wi-Fi connection and
 * queues the request. The success listener passes the "matches" array to populateMatches, which
 * builds DetailRecord rows and dismisses the loader. On an error, a Location header in the error
 * response triggers one retry at that address, handled by UpcomingMatchesResponseListener, which
 * also ends in populateMatches. The matches list and scheduleUrl are fields, so they persist
 * between views of the same fragment instance.
 */
package app.vellario;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.vellario.ui.adapter.UpcomingAdapter;
import app.model.DetailRecord;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.tr.mirilio.vellario.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpcomingScheduleFragment extends Fragment {
    public LottieAnimationView animationView;
    /**
     * Prefix for team logo URLs. populateMatches appends the team name and "i.png", so team "ABC"
     * gives baseUrl + "ABCi.png".
     */
    public String baseUrl = "https://team-logos.example/";
    public ProgressDialogHelper loader;
    public LinearLayout noMatchView;
    public RecyclerView recyclerView;
    /**
     * Address of the first request. The error listener overwrites it with a redirect target, so a
     * later onCreateView on this same instance requests that target instead.
     */
    public String scheduleUrl = "https://api.schedule.example/IPL2020/Schedule1.php?auth_email=owner@example.com&package=com.tr.ipl2020.IPL_2020_Schedule";
    /**
     * Rows for the list. populateMatches clears and refills this same list, then passes it to the
     * adapter.
     */
    public ArrayList<DetailRecord> matches = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_upcoming_schedule__fargment, container, false);
        this.recyclerView = v.findViewById(R.id.recyclerview1);
        this.noMatchView = v.findViewById(R.id.No_Match_View);
        this.animationView = v.findViewById(R.id.animation_view);
        // A new helper is made on each view creation, and this field points to the latest one.
        // populateMatches and the error listener dismiss it.
        this.loader = new ProgressDialogHelper(getActivity());
        // The loader is dismissed at the end of populateMatches, on an error, or when offline.
        this.loader.showProgress();
        // A new queue is made on each view creation. The request is added to it only when the
        // connection check below passes.
        RequestQueue queue = Volley.newRequestQueue(getContext());
        Request jsonRequest = new JsonObjectRequest(Request.Method.GET, scheduleUrl, null,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // The cast holds because JsonObjectRequest delivers a JSONObject. A
                        // missing "matches" key leaves the empty array, so populateMatches then
                        // shows the no-match view.
                        JSONObject root = (JSONObject) response;
                        JSONArray matchesArray = new JSONArray();
                        try {
                            matchesArray = root.getJSONArray("matches");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        populateMatches(matchesArray);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Dismissed before any retry is queued, so the spinner is gone on both the
                        // redirect path and the failure path.
                        loader.dismissProgress();
                        // A fragment whose screen is gone has no context, and there is nothing to tell.
                        if (UpcomingScheduleFragment.this.getContext() != null) {
                            Toast.makeText(UpcomingScheduleFragment.this.getContext(), "Error: " + error, Toast.LENGTH_SHORT).show();
                        }
                        // If the error has no network response or no headers, the lookup throws,
                        // the empty catch swallows it, and no retry happens. Only a response that
                        // carries a Location header leads to a retry.
                        try {
                            // Retry against the redirect target from the Location header, over HTTPS
                            String headerValue = error.networkResponse.headers.get("Location");
                            if (headerValue != null) {
                                if (headerValue.contains("http://")) {
                                    scheduleUrl = headerValue.replace("http://", "https://");
                                } else if (headerValue.contains("https://")) {
                                    scheduleUrl = headerValue;
                                } else {
                                    scheduleUrl = "https://" + headerValue;
                                }
                                // The retry goes on its own fresh queue, with listeners that call
                                // back into this fragment.
                                RequestQueue retryQueue = Volley.newRequestQueue(UpcomingScheduleFragment.this.getContext());
                                Request retryRequest = new JsonObjectRequest(Request.Method.GET, scheduleUrl, null, new UpcomingMatchesResponseListener(UpcomingScheduleFragment.this), new UpcomingScheduleErrorListener(UpcomingScheduleFragment.this));
                                // Caching is off for this request and the new queue's cache is
                                // emptied, so Volley sends the retry to the network instead of
                                // answering it from a stored response.
                                retryRequest.setShouldCache(false);
                                retryQueue.getCache().clear();
                                retryQueue.add(retryRequest);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
        );
        // Volley neither stores nor reuses a cached response for the first request either.
        jsonRequest.setShouldCache(false);
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Checks only the mobile and Wi-Fi network types; other transports count as offline, and
        // so does a type the device lacks (no info).
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Online if either network reports CONNECTED. For example, Wi-Fi connected with mobile
        // data off still queues the request.
        boolean isConnected = (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);
        if (isConnected) {
            queue.add(jsonRequest);
        } else {
            // Offline: the request is never queued, so populateMatches does not run and the list
            // stays empty. The no-connection animation is set instead.
            this.loader.dismissProgress();
            Toast.makeText(getContext(), "No Internet Found!", Toast.LENGTH_SHORT).show();
            this.animationView.setAnimation("no-conn.json");
        }
        return v;
    }

    /**
     * Refills matches with one record per accepted entry, then shows either the list or the
     * no-match view.
     */
    public void populateMatches(JSONArray matchesArray) {
        // Cleared first: a view made again fetches again, and must not list the matches twice.
        this.matches.clear();
        // Each entry is read field by field, each in its own try block. A missing key keeps its
        // default: empty for state, 0 for start_time, null for the other strings.
        for (int i = 0; i < matchesArray.length(); i++) {
            JSONObject match = null;
            try {
                match = matchesArray.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Defaulting to an empty object means a missing "header" turns each later header read
            // into a caught JSONException. state then stays empty, so the entry is skipped.
            JSONObject header = new JSONObject();
            try {
                header = match.getJSONObject("header");
            } catch (JSONException e) {
                e.printStackTrace();
                Log.d("TAG", "header Error: " + e);
            }
            // Starts empty rather than null, so the equals checks below still work when "state" is
            // absent, and the entry is simply not added.
            String state = "";
            try {
                state = header.getString("state");
            } catch (JSONException e) {
                e.printStackTrace();
                Log.d("TAG", "Error Json state: " + e);
            }
            String matchDesc = null;
            try {
                matchDesc = header.getString("match_desc");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // start_time is taken as seconds. It stays 0 if the key is missing or not a number.
            int startTime = 0;
            try {
                startTime = header.getInt("start_time");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Example: start_time 1600000000 becomes 1600000000000 ms below, which in UTC with an
            // English locale formats as "13/Sep/2020 @ 12:26 PM". The device's default zone and
            // locale apply.
            SimpleDateFormat pattern = new SimpleDateFormat("dd/MMM/yyyy @ hh:mm a");
            Calendar calendar = Calendar.getInstance();
            // Converts seconds to milliseconds by appending "000" to the decimal text. A missing
            // time stays 0, which is the epoch start.
            calendar.setTimeInMillis(Long.parseLong(Integer.toString(startTime) + "000"));
            // Any "2019" in the formatted text, such as the year, is changed to "2020", so a 2019
            // date displays with the year 2020.
            String startTimeStr = pattern.format(calendar.getTime()).replace("2019", "2020");
            JSONObject venueJson = null;
            try {
                venueJson = match.getJSONObject("venue");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String venueName = null;
            try {
                venueName = venueJson.getString("name");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String venueLocation = null;
            try {
                venueLocation = venueJson.getString("location");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Name and location are joined by a comma with no space, for example "Ground,City".
            String venueString = venueName + "," + venueLocation;
            String team1 = null;
            try {
                team1 = match.getString("team1_name");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String team2 = null;
            try {
                team2 = match.getString("team2_name");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String logoTeam1 = this.baseUrl + team1 + "i.png";
            String logoTeam2 = this.baseUrl + team2 + "i.png";
            // Only entries whose state is exactly "upcomming" or "preview" (case-sensitive) become
            // rows, and both build the same record. Any other state, including an empty one, is
            // skipped.
            if (state.equals("upcomming")) {
                this.matches.add(new DetailRecord(logoTeam1, logoTeam2, matchDesc, venueString, startTimeStr));
            } else if (state.equals("preview")) {
                this.matches.add(new DetailRecord(logoTeam1, logoTeam2, matchDesc, venueString, startTimeStr));
            }
        }
        // Dismissed after parsing, whatever the outcome, including an empty array.
        this.loader.dismissProgress();
        // A new adapter and layout manager are set on every call that finds rows.
        if (!this.matches.isEmpty()) {
            UpcomingAdapter adapter = new UpcomingAdapter(this.matches, getContext());
            this.recyclerView.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            this.recyclerView.setLayoutManager(layoutManager);
            return;
        }
        // Without a context the toast is skipped, but the view swap below still runs.
        if (getContext() != null) {
            Toast.makeText(getContext(), "No Upcomming Match Found!", Toast.LENGTH_SHORT).show();
        }
        // INVISIBLE keeps the list's space in the layout while the no-match view is shown.
        this.recyclerView.setVisibility(View.INVISIBLE);
        this.noMatchView.setVisibility(View.VISIBLE);
    }
}
