/*
 * Fetches a JSON array of venues and shows them as a vertical list, with a banner ad loaded at
 * start. onCreate shows a progress dialog and queues a non-cached GET; on success it calls
 * parseVenues, which builds ValuePair items of an image and "name,location" text and attaches a
 * VenuesAdapter. On error the dialog is closed, and if the error's response has a Location header,
 * venuesUrl is rewritten to use HTTPS and a retry is queued on a new queue with VenuesListener and
 * VenuesErrorListener.
 */
package com.tr.mirilio.vellario;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.vellario.ProgressDialogHelper;
import app.vellario.VenuesErrorListener;
import app.vellario.VenuesListener;
import app.vellario.ui.adapter.VenuesAdapter;
import app.model.ValuePair;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VenuesActivity extends AppCompatActivity {
    public ArrayList<ValuePair> venues = new ArrayList<>();
    public RecyclerView venuesRecyclerView;
    /**
     * Built when the activity object is created; shown in onCreate and closed in parseVenues or in
     * the error handler.
     */
    public ProgressDialogHelper progressHelper = new ProgressDialogHelper(this);
    /**
     * The error handler overwrites this on a redirect, so the retry and any later use see the new
     * address.
     */
    public String venuesUrl = "https://api.cricket-app.example/IPL2020/venue-api.php?auth_email=dev@cricket-app.example&package=com.tr.ipl2020.IPL_2020_Schedule";
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venues);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        venuesRecyclerView = findViewById(R.id.VenueRecycler);
        getSupportActionBar().setTitle("Venues");
        progressHelper.showProgress();
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner loads on its own, independent of the venue request and its result.
        adView.loadAd(adRequest);

        RequestQueue queue = Volley.newRequestQueue(this);
        JsonArrayRequest venuesRequest = new JsonArrayRequest(Request.Method.GET,
                venuesUrl,
                null,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {
                        parseVenues(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismissed before any retry is queued, so the spinner is gone on both the redirect
                // path and the failure path.
                progressHelper.dismissProgress();
                Toast.makeText(VenuesActivity.this, ""+error, Toast.LENGTH_SHORT).show();
                try{
                    // On a redirect, retry the request at the Location header over HTTPS
                    String redirect_url = error.networkResponse.headers.get("Location");
                    if (redirect_url != null){
                        if (redirect_url.contains("http://")){
                            venuesUrl =  redirect_url.replace("http://","https://");
                        }
                        else if (redirect_url.contains("https://")){
                            venuesUrl = redirect_url;
                        }
                        else{
                            venuesUrl = "https://"+redirect_url;
                        }
                        // The retry goes to a new queue with the listener classes instead of the
                        // inline handlers, so what happens to its result is decided in
                        // VenuesListener and VenuesErrorListener.
                        RequestQueue retryQueue = Volley.newRequestQueue(VenuesActivity.this);
                        JsonArrayRequest retryRequest = new JsonArrayRequest(Request.Method.GET,
                                venuesUrl,
                                null,
                                new VenuesListener(VenuesActivity.this),
                                new VenuesErrorListener(VenuesActivity.this));
                        retryRequest.setShouldCache(false);
                        retryQueue.add(retryRequest);
                    }
                }catch (Exception e){
                    Log.d("HeadersError", "onErrorResponse: Catch exception ="+e+" Volley Erroe Msg ="+error);
                    Toast.makeText(VenuesActivity.this, "Something Went Wrong! r", Toast.LENGTH_SHORT).show();
                }
            }
        });

        venuesRequest.setShouldCache(false);
        queue.add(venuesRequest);

    }

    public void parseVenues(JSONArray venuesArray){
        // Each array element adds one ValuePair, in array order.
        for (int i = 0; i < venuesArray.length(); i++){
            JSONObject jsonObject = null;
            try {
                jsonObject = venuesArray.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String venueName = null;
            try {
                venueName = jsonObject.getString("name");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String venueLocation = null;
            try {
                venueLocation = jsonObject.getString("location");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Joined with a comma and no space. For example, name "Stadium A" and location "City"
            // give "Stadium A,City", and a missing location gives "Stadium A,null" because null
            // turns into the text "null" when concatenated.
            venueName = venueName + "," + venueLocation;
            String venueImg = null;

            try {
                venueImg = jsonObject.getString("img");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The image comes first and the display text second.
            venues.add(new ValuePair(venueImg,venueName));
        }
        // Closed before the empty check, so the dialog goes away in both branches.
        progressHelper.dismissProgress();
        // venues is never cleared, so this branch depends on everything parsed so far, not only on
        // the current array.
        if (!venues.isEmpty()){
            VenuesAdapter venuesAdapter = new VenuesAdapter(venues, this);
            venuesRecyclerView.setAdapter(venuesAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL,false);
            venuesRecyclerView.setLayoutManager(layoutManager);
        }else{
            Toast.makeText(this, "No Upcomming Match Found!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        // Any menu item, including the up arrow, closes the screen and is reported as handled.
        return true;
    }
}
