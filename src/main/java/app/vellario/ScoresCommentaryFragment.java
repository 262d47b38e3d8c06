/*
 * Shows the live commentary of one match, whose id the hosting activity supplies, and reloads it
 * on a five-second timer. onCreateView fills the id into url, makes the request queue and adapter,
 * and queues the first load; each response clears commentaries and refills it from innings, overs,
 * balls and comments, tagging each comment with its over id and ball number. The timer starts in
 * onResume and again after a first response that has comments; each start cancels the previous
 * countdown, and onPause cancels it. The first successful response is the only one that sets the
 * layout manager or shows the no-commentary toast.
 */
package app.vellario;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.vellario.ui.adapter.CommentaryAdapter;
import app.model.StringPair;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.tr.mirilio.vellario.VellaRioActivity;
import com.tr.mirilio.vellario.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoresCommentaryFragment extends Fragment {
    /**
     * Assigned in onCreateView; its layout manager is set only when the first response has
     * comments.
     */
    public RecyclerView commentaryList;
    /**
     * Cleared and refilled by each response; the adapter is built with this list and notified
     * after each addition.
     */
    public ArrayList<StringPair> commentaries = new ArrayList<>();
    /**
     * <MatchID> is replaced once in onCreateView. After that the url has no placeholder left, so later
     * replace calls change nothing.
     */
    public String url = "https://api.cricket.com.au/matches/2514/<MatchID>/detail?format=json";
    public CommentaryAdapter adapter;
    /**
     * Made once per view and reused by every reload.
     */
    public RequestQueue requestQueue;
    /**
     * The only live countdown; null until startRefreshTimer first runs.
     */
    public CountDownTimer refreshTimer;
    /**
     * Set false by the first successful response; an error leaves it true, so a later success
     * still runs the first-load branch.
     */
    public Boolean firstLoad = true;

    // Reloads the commentary every five seconds
    public void startRefreshTimer() {
        // This countdown does not repeat. Each onFinish loads once and starts a fresh one. An
        // earlier countdown is cancelled first, so only the one in refreshTimer ever runs.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        // Five seconds long with one-second ticks that do nothing; only onFinish acts.
        refreshTimer = new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // The reload is queued before the next countdown starts, so reloads are about five
                // seconds apart however long each response takes.
                loadCommentary();
                startRefreshTimer();
            }
        }.start();
    }

    @Override
    // Oncreate View
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commentary, container, false);

        // Match ID passed from the hosting activity
        VellaRioActivity passedActivity = (VellaRioActivity) getActivity();
        // The cast throws ClassCastException if getActivity() returns anything other than a
        // VellaRioActivity.
        url = url.replace("<MatchID>", passedActivity.matchId);

        commentaryList = view.findViewById(R.id.recyclerCommetary);
        requestQueue = Volley.newRequestQueue(getContext());

        loadCommentary();

        // Volley delivers responses on the main thread, so no response is handled before this
        // method returns and the adapter exists when the first one runs.
        adapter = new CommentaryAdapter(commentaries, getContext());
        commentaryList.setAdapter(adapter);
        return view;
    }

    public void loadCommentary() {
        Request commentaryRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                JSONObject root = (JSONObject) response;
                // Clearing first makes each reload replace the list rather than add to it; a
                // response with no comments leaves it empty.
                commentaries.clear();

                // Empty defaults let a missing "commentary" or "innings" print the exception and
                // the loops below run zero times.
                JSONObject commentary = new JSONObject();
                try {
                    commentary = root.getJSONObject("commentary");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JSONArray inningsJSONArray = new JSONArray();
                try {
                    inningsJSONArray = commentary.getJSONArray("innings");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Declared outside the loops, so a missing "id", "ballNumber" or "text" keeps the
                // value from the previous over, ball or comment.
                String comment = "";
                String overId = "";
                String ballNumber = "";
                // Iteration goes innings, then overs, then balls, then comments, so the list
                // follows the order of the JSON arrays.
                for (int inning = 0; inning < inningsJSONArray.length(); inning++) {
                    JSONObject inningJSONObject = new JSONObject();
                    try {
                        inningJSONObject = inningsJSONArray.getJSONObject(inning);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    JSONArray oversJSONArray = new JSONArray();
                    try {
                        oversJSONArray = inningJSONObject.getJSONArray("overs");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int oversJSONArrayInt = 0; oversJSONArrayInt < oversJSONArray.length(); oversJSONArrayInt++) {
                        JSONObject overJSONObject = new JSONObject();
                        try {
                            overJSONObject = oversJSONArray.getJSONObject(oversJSONArrayInt);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            overId = overJSONObject.getString("id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        JSONArray ballsJSONArray = new JSONArray();
                        try {
                            ballsJSONArray = overJSONObject.getJSONArray("balls");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        for (int ballsJSONArrayInt = 0; ballsJSONArrayInt < ballsJSONArray.length(); ballsJSONArrayInt++) {
                            JSONObject ballJSONObject = new JSONObject();
                            try {
                                ballJSONObject = ballsJSONArray.getJSONObject(ballsJSONArrayInt);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                ballNumber = ballJSONObject.getString("ballNumber");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            JSONArray commentsJSONArray = new JSONArray();
                            try {
                                commentsJSONArray = ballJSONObject.getJSONArray("comments");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            for (int commentsJSONArrayInt = 0; commentsJSONArrayInt < commentsJSONArray.length(); commentsJSONArrayInt++) {
                                JSONObject commentsJSONObject = new JSONObject();
                                try {
                                    commentsJSONObject = commentsJSONArray.getJSONObject(commentsJSONArrayInt);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    comment = commentsJSONObject.getString("text");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // Over id "12" and ball number "4" give "12.4"; every comment on
                                // the same ball gets the same id.
                                String commentId = overId + "." + ballNumber;
                                commentaries.add(new StringPair(comment, commentId));
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

                // RecyclerView Code

                if (firstLoad) {
                    firstLoad = false;
                    // With comments the list gets its layout manager and the timer starts; with
                    // none a toast shows, and the countdown started in onResume still reloads
                    // later.
                    if (!commentaries.isEmpty()) {
                        // Linear Layout
                        LinearLayoutManager llm = new LinearLayoutManager(getContext());
                        commentaryList.setLayoutManager(llm);
                        startRefreshTimer();
                    } else {
                        Toast.makeText(getActivity(), "No Commentary Found", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reports the failure and changes nothing else, so the next timer reload tries
                // again.
                Toast.makeText(getContext(), "Some thing went wrong! Commentary", Toast.LENGTH_SHORT).show();
                Log.e("ErrorLiveCommentary", "onErrorResponse: " + error);
            }
        });
        // Both getCurrentTimeout and getCurrentRetryCount return 4900, just below the timer's 5000.
        // A failed attempt is not retried: retry throws, so the error goes to the listener above.
        commentaryRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 4900;
            }
            @Override
            public int getCurrentRetryCount() {
                return 4900;
            }
            @Override
            public void retry(VolleyError volleyError) throws VolleyError {
                throw volleyError;
            }
        });
        // Volley's cache is off so each reload fetches fresh commentary.
        commentaryRequest.setShouldCache(false);

        requestQueue.add(commentaryRequest);
    }

    @Override
    public void onPause() {
        // refreshTimer is set here, because onResume, which starts it, runs before any onPause;
        // cancelling does not remove a request already queued.
        refreshTimer.cancel();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Starts a fresh five-second countdown, cancelling any that is pending.
        startRefreshTimer();
        super.onResume();
    }
}
