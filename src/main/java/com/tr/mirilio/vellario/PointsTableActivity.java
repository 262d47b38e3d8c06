/*
 * Shows a table of up to eight teams fetched as JSON over Volley, with a team logo per row loaded
 * through Glide. onCreate binds every row view, starts the interstitial ad, queues a plain-text
 * request and then queues the points request, all on the one requestQueue. A successful points
 * response goes to showPointsTable, which fills the row views by array index and then dismisses
 * the progress dialog. A failed response dismisses the dialog and, when the error carries a
 * Location header, queues a retry at that address whose results go to separate listener classes
 * rather than back to showPointsTable. The back and up actions both show the interstitial when it
 * is already loaded and then finish, and onDestroy stops the shared queue.
 */
package com.tr.mirilio.vellario;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.vellario.PointsTableErrorListener;
import app.vellario.PointsTableErrorPrinter;
import app.vellario.PointsTableResponseListener;
import app.vellario.PointsTableUpdateListener;
import app.vellario.ProgressDialogHelper;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointsTableActivity extends AppCompatActivity {
    /**
     * Created in onCreate and shared by the plain-text request, the first points request and any
     * redirect retry. onDestroy stops it, after which nothing left in it is dispatched.
     */
    public RequestQueue requestQueue;

    /**
     * Set in onCreate to the first points request once its listeners are attached. The redirect
     * retry is a separate request object and is not stored here.
     */
    public JsonObjectRequest pointsTableRequest;
    public ProgressDialogHelper progressDialogHelper;

    /**
     * Starting endpoint for the points fetch. The error handler overwrites it with the redirect
     * target, so after a redirect it holds the https form of the Location header value.
     */
    public String pointsUrl = "https://api.scores.example/IPL2020/pointtable.php?auth_email=user@mail.example&package=com.tr.ipl2020.IPL_2020_Schedule";
    /**
     * Suffix n marks row n, which is filled from element n-1 of the Teams array. The tvPosition
     * views are bound in onCreate, but showPointsTable sets no text on them, so they keep the
     * layout's text.
     */
    public TextView tvLost1,tvLost2,tvLost3,tvLost4,tvLost5,tvLost6,tvLost7,tvLost8,tvPosition1,tvPosition2,tvPosition3,tvPosition4,tvPosition5,tvPosition6,tvPosition7,tvPosition8,tvPlayed1,tvPlayed2,tvPlayed3,tvPlayed4,tvPlayed5,tvPlayed6,tvPlayed7,tvPlayed8,tvWon1,tvWon2,tvWon3,tvWon4,tvWon5,tvWon6,tvWon7,tvWon8;
    /**
     * showPointsTable fills tvT and tvNR from the JSON keys "t" and "nr", and fills tvPoints and
     * tvNRR from "points" and "nrr".
     */
    public TextView tvT1,tvT2,tvT3,tvT4,tvT5,tvT6,tvT7,tvT8,tvNR1,tvNR2,tvNR3,tvNR4,tvNR5,tvNR6,tvNR7,tvNR8,tvPoints1,tvPoints2,tvPoints3,tvPoints4,tvPoints5,tvPoints6,tvPoints7,tvPoints8,tvNRR1,tvNRR2,tvNRR3,tvNRR4,tvNRR5,tvNRR6,tvNRR7,tvNRR8;
    /**
     * Logo slots for rows 1 to 8. They are looked up by the ids tvTeam1 to tvTeam8 even though
     * they are ImageViews.
     */
    public ImageView ivTeam1,ivTeam2,ivTeam3,ivTeam4,ivTeam5,ivTeam6,ivTeam7,ivTeam8;
    /**
     * Prefix of every logo URL. showPointsTable appends a lower-case code and then "s.png".
     */
    public String logoBaseUrl="https://logos.scores.example/";
    /**
     * Assigned twice in onCreate. The back and up handlers call isLoaded and show on whichever
     * instance is held at that time.
     */
    public InterstitialAd interstitialAd;
    /**
     * showAd is read in onCreate from the launching intent's "showAd" extra and is false when the
     * extra is absent.
     */
    public Boolean adFlag =false,showAd=false;

    /**
     * Shows the interstitial only if it has already loaded and does not wait for a load. finish()
     * runs in either case, so the screen closes behind the ad.
     */
    @Override
    public void onBackPressed() {
        if(interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The progress dialog is shown before any request is queued. It is dismissed either at the
        // end of showPointsTable or at the start of the error handler.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_table);
        getSupportActionBar().setTitle("Points Table");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressDialogHelper = new ProgressDialogHelper(this) ;
        progressDialogHelper.showProgress();
        // Volley.newRequestQueue returns a queue that is already started, so each request added
        // below is dispatched as soon as it is added.
        requestQueue= Volley.newRequestQueue(this);
        // Every findViewById below depends on setContentView having run first, or it returns null.
        tvLost1 =findViewById(R.id.tvLost1);
        tvLost2 =findViewById(R.id.tvLost2);
        tvLost3 =findViewById(R.id.tvLost3);
        tvLost4 =findViewById(R.id.tvLost4);
        tvLost5 =findViewById(R.id.tvLost5);
        tvLost6 =findViewById(R.id.tvLost6);
        tvLost7 =findViewById(R.id.tvLost7);
        tvLost8 =findViewById(R.id.tvLost8);

        tvPosition1 =findViewById(R.id.tvPosition1);
        tvPosition2 =findViewById(R.id.tvPosition2);
        tvPosition3 =findViewById(R.id.tvPosition3);
        tvPosition4 =findViewById(R.id.tvPosition4);
        tvPosition5 =findViewById(R.id.tvPosition5);
        tvPosition6 =findViewById(R.id.tvPosition6);
        tvPosition7 =findViewById(R.id.tvPosition7);
        tvPosition8 =findViewById(R.id.tvPosition8);

        tvPlayed1 =findViewById(R.id.tvPlayed1);
        tvPlayed2 =findViewById(R.id.tvPlayed2);
        tvPlayed3 =findViewById(R.id.tvPlayed3);
        tvPlayed4 =findViewById(R.id.tvPlayed4);
        tvPlayed5 =findViewById(R.id.tvPlayed5);
        tvPlayed6 =findViewById(R.id.tvPlayed6);
        tvPlayed7 =findViewById(R.id.tvPlayed7);
        tvPlayed8 =findViewById(R.id.tvPlayed8);

        tvWon1 =findViewById(R.id.tvWon1);
        tvWon2 =findViewById(R.id.tvWon2);
        tvWon3 =findViewById(R.id.tvWon3);
        tvWon4 =findViewById(R.id.tvWon4);
        tvWon5 =findViewById(R.id.tvWon5);
        tvWon6 =findViewById(R.id.tvWon6);
        tvWon7 =findViewById(R.id.tvWon7);
        tvWon8 =findViewById(R.id.tvWon8);

        tvT1 =findViewById(R.id.tvT1);
        tvT2 =findViewById(R.id.tvT2);
        tvT3 =findViewById(R.id.tvT3);
        tvT4 =findViewById(R.id.tvT4);
        tvT5 =findViewById(R.id.tvT5);
        tvT6 =findViewById(R.id.tvT6);
        tvT7 =findViewById(R.id.tvT7);
        tvT8 =findViewById(R.id.tvT8);

        tvNR1 =findViewById(R.id.tvNR1);
        tvNR2 =findViewById(R.id.tvNR2);
        tvNR3 =findViewById(R.id.tvNR3);
        tvNR4 =findViewById(R.id.tvNR4);
        tvNR5 =findViewById(R.id.tvNR5);
        tvNR6 =findViewById(R.id.tvNR6);
        tvNR7 =findViewById(R.id.tvNR7);
        tvNR8 =findViewById(R.id.tvNR8);

        tvPoints1 =findViewById(R.id.tvPoints1);
        tvPoints2 =findViewById(R.id.tvPoints2);
        tvPoints3 =findViewById(R.id.tvPoints3);
        tvPoints4 =findViewById(R.id.tvPoints4);
        tvPoints5 =findViewById(R.id.tvPoints5);
        tvPoints6 =findViewById(R.id.tvPoints6);
        tvPoints7 =findViewById(R.id.tvPoints7);
        tvPoints8 =findViewById(R.id.tvPoints8);

        tvNRR1 =findViewById(R.id.tvNRR1);
        tvNRR2 =findViewById(R.id.tvNRR2);
        tvNRR3 =findViewById(R.id.tvNRR3);
        tvNRR4 =findViewById(R.id.tvNRR4);
        tvNRR5 =findViewById(R.id.tvNRR5);
        tvNRR6 =findViewById(R.id.tvNRR6);
        tvNRR7 =findViewById(R.id.tvNRR7);
        tvNRR8 =findViewById(R.id.tvNRR8);

        // These lookups must finish before any response arrives, because showPointsTable writes
        // straight into these fields.
        ivTeam1=findViewById(R.id.tvTeam1);
        ivTeam2 =findViewById(R.id.tvTeam2);
        ivTeam3 =findViewById(R.id.tvTeam3);
        ivTeam4 =findViewById(R.id.tvTeam4);
        ivTeam5 =findViewById(R.id.tvTeam5);
        ivTeam6 =findViewById(R.id.tvTeam6);
        ivTeam7 =findViewById(R.id.tvTeam7);
        ivTeam8 =findViewById(R.id.tvTeam8);

        // This first instance is built with the unit id from resources and starts loading an ad at
        // once.
        interstitialAd =new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.intersitialPoints));
        interstitialAd.loadAd(new AdRequest.Builder().build());


        // A plain-text GET whose body goes to PointsTableUpdateListener and whose failures go to
        // PointsTableErrorPrinter. Both listeners are given this activity.
        Request adRequest=new StringRequest(Request.Method.GET, "https://api.scores.example/IPL2020/ads1.txt",new PointsTableUpdateListener(PointsTableActivity.this), new PointsTableErrorPrinter(PointsTableActivity.this)) ;
        // Caching is turned off so that each opening of the screen fetches the text again instead
        // of reading Volley's disk cache. The same holds for the points request and the retry
        // below.
        adRequest.setShouldCache(false);
        requestQueue.add(adRequest);
        // The field now refers to this new instance with the same unit id. The back and up
        // handlers check isLoaded on it, not on the instance that started loading above.
        interstitialAd   =new InterstitialAd(PointsTableActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.intersitialPoints));

       showAd=getIntent().getBooleanExtra("showAd", false);
        // Volley delivers responses on the main thread, so showPointsTable can set view text
        // directly from this callback.
        JsonObjectRequest pointsRequest = new JsonObjectRequest(Request.Method.GET, pointsUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                showPointsTable(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is dismissed before anything else, so no error path, including the
                // caught exception, leaves the spinner showing.
                progressDialogHelper.dismissProgress();
                try {
                    // Follow the redirect given in the Location header over https
                    String newUrl= error.networkResponse.headers.get("Location");
                    // When the error has no Location header there is no retry and no message, and
                    // the rows keep whatever the layout shows.
                    if(newUrl!=null)
                    {
                        if(newUrl.contains("http://"))
                        {
                            pointsUrl=newUrl.replace("http://","https://");
                        }
                        else
                        {
                            if(newUrl.contains("https://"))
                            {
                                pointsUrl=newUrl;
                            }
                            else
                            {
                                newUrl="https://"+newUrl;
                                pointsUrl=newUrl;
                            }
                        }
                        // The retry uses PointsTableResponseListener and PointsTableErrorListener
                        // instead of the listeners above. A second redirect is not followed by
                        // this block, and a successful retry does not reach showPointsTable
                        // through this code. It goes on this screen's own queue, which onDestroy stops.
                        Request request = new JsonObjectRequest(Request.Method.GET, pointsUrl, null, new PointsTableResponseListener(PointsTableActivity.this), new PointsTableErrorListener(PointsTableActivity.this));
                        request.setShouldCache(false);
                        requestQueue.add(request);
                        // Volley's start() stops the queue's current dispatchers before starting
                        // new ones. The request added just above stays queued and is dispatched by
                        // the new dispatchers.
                        requestQueue.start();
                    }

                }catch (Exception e)
                {
                    // Reached when the error carries no network response, as with a timeout or no
                    // connection, because networkResponse is then null and the header lookup
                    // throws. It also catches any other exception in this block. Both the
                    // exception and the Volley error are logged, and a short toast is shown.
                    Log.d("HeadersError", "onErrorResponse: Catch exception ="+e+" Volley Erroe Msg ="+error);
                    Toast.makeText(getApplicationContext(),"Something Went Wrong!",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The field keeps the same object that is queued next.
        pointsTableRequest = pointsRequest;
        pointsRequest.setShouldCache(false);
        requestQueue.add(pointsRequest);

    }
    /**
     * Fills rows 1 to 8 from response.group.Teams in array order. Nothing is sorted here, so the
     * server's order is the display order. Entries past index 7 match no case and are skipped, and
     * with fewer than eight entries the unmatched rows keep their layout values, as all do when the
     * response has no group or Teams.
     */
    public void showPointsTable(JSONObject response)
    {
        // Starts as an empty object, so a missing or non-object "group" leaves an object whose
        // "Teams" lookup fails next, instead of a null.
        JSONObject jsonObjectgroup=new JSONObject();
        try {
            jsonObjectgroup=response.getJSONObject("group");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Also starts empty, so with no Teams array the loop runs zero times and the method goes
        // straight to dismissing the dialog.
        JSONArray jsonArrayGroup=new JSONArray();
        try {
            jsonArrayGroup=jsonObjectgroup.getJSONArray("Teams");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for(int i=0;i<jsonArrayGroup.length();i++)
        {
            JSONObject object=null;
            try {
                // If element i is not an object, the exception is printed and object stays null.
                object=jsonArrayGroup.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The logo file name is built from the capital letters of the team name
            String MainName="";
            // MainName is declared inside the loop, so each row builds its code from an empty
            // string.
            String URL;
            // The index picks the row. Every case repeats the same steps against its own numbered
            // views and logo slot.
            switch (i)
            {
                case 0:
                    // Each key is read in its own try, so a missing key leaves only that view
                    // unchanged and the remaining views are still set. Android's getString coerces
                    // non-string values, so "p": 14 shows as "14", while an absent key or a JSON
                    // null throws.
                    try {
                        tvPlayed1.setText(object.getString("p"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvWon1.setText(object.getString("w"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvLost1.setText(object.getString("l"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvNR1.setText(object.getString("nr"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvT1.setText(object.getString("t"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvPoints1.setText(object.getString("points"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvNRR1.setText(object.getString("nrr"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String TeamName1=null;
                    try {
                         TeamName1=object.getString("name");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for(int j=0;j<TeamName1.length();j++)
                    {
                        if(Character.isUpperCase(TeamName1.charAt(j)))
                            MainName+=TeamName1.charAt(j);

                    }
                    // contentEquals compares the whole string, so only a code of exactly "SH"
                    // becomes "SRH", which gives "srhs.png". A code such as "SHX" is left as it
                    // is.
                    if(MainName.contentEquals("SH"))
                    {
                        MainName="SRH";

                    }
                    URL=logoBaseUrl+MainName.toLowerCase()+"s.png";
                    // Logo loads are skipped once the screen is finishing, so no Glide request is
                    // started for an activity that is closing.
                    if (!isFinishing())
                    {
                        DrawableTypeRequest<String> logoRequest = Glide.with(PointsTableActivity.this).load(URL);
                        // ivTeam1 shows the placeholder drawable while the logo loads.
                        logoRequest.placeholder(R.drawable.logoplace);
                        logoRequest.into(ivTeam1);
                    }
                    break;
                // Same steps as row 1, writing into the row-2 views and ivTeam2.
                case 1:
                    try {
                        tvPlayed2.setText(object.getString("p"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvWon2.setText(object.getString("w"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvLost2.setText(object.getString("l"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvNR2.setText(object.getString("nr"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvT2.setText(object.getString("t"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvPoints2.setText(object.getString("points"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvNRR2.setText(object.getString("nrr"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String TeamName2=null;
                    try {
                        TeamName2=object.getString("name");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for(int j=0;j<TeamName2.length();j++)
                    {
                        if(Character.isUpperCase(TeamName2.charAt(j)))
                            MainName+=TeamName2.charAt(j);

                    }
                    if(MainName.contentEquals("SH"))
                    {
                        MainName="SRH";

                    }
                    URL=logoBaseUrl+MainName.toLowerCase()+"s.png";
                    if (!isFinishing())
                    {
                        DrawableTypeRequest<String> logoRequest = Glide.with(PointsTableActivity.this).load(URL);
                        logoRequest.placeholder(R.drawable.logoplace);
                        logoRequest.into(ivTeam2);
                    }
                    break;
                // Row 3 is written only when the array has at least three entries. With fewer
                // entries this row keeps its layout values.
                case 2:
                    try {
                        tvPlayed3.setText(object.getString("p"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvWon3.setText(object.getString("w"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvLost3.setText(object.getString("l"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvNR3.setText(object.getString("nr"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvT3.setText(object.getString("t"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvPoints3.setText(object.getString("points"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvNRR3.setText(object.getString("nrr"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String TeamName3=null;
                    try {
                        TeamName3=object.getString("name");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for(int j=0;j<TeamName3.length();j++)
                    {
                        if(Character.isUpperCase(TeamName3.charAt(j)))
                            MainName+=TeamName3.charAt(j);

                    }
                    if(MainName.contentEquals("SH"))
                    {
                        MainName="SRH";

                    }
                    URL=logoBaseUrl+MainName.toLowerCase()+"s.png";
                    if (!isFinishing())
                    {
                        DrawableTypeRequest<String> logoRequest = Glide.with(PointsTableActivity.this).load(URL);
                        logoRequest.placeholder(R.drawable.logoplace);
                        logoRequest.into(ivTeam3);
                    }
                    break;
                // Row 4 follows the same per-key try pattern, so a missing "nrr" here still lets
                // "name" and the logo load.
                case 3:
                    try {
                        tvPlayed4.setText(object.getString("p"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvWon4.setText(object.getString("w"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvLost4.setText(object.getString("l"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvNR4.setText(object.getString("nr"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvT4.setText(object.getString("t"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvPoints4.setText(object.getString("points"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvNRR4.setText(object.getString("nrr"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    String TeamName4=null;
                    try {
                        TeamName4=object.getString("name");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for(int j=0;j<TeamName4.length();j++)
                    {
                        if(Character.isUpperCase(TeamName4.charAt(j)))
                            MainName+=TeamName4.charAt(j);

                    }
                    if(MainName.contentEquals("SH"))
                    {
                        MainName="SRH";

                    }
                    URL=logoBaseUrl+MainName.toLowerCase()+"s.png";
                    if (!isFinishing())
                    {
                        DrawableTypeRequest<String> logoRequest = Glide.with(PointsTableActivity.this).load(URL);
                        logoRequest.placeholder(R.drawable.logoplace);
                        logoRequest.into(ivTeam4);
                    }
                    break;
                // Row 5 is the one row whose built logo URL is written to the debug log.
                case 4:
                    try {
                        tvPlayed5.setText(object.getString("p"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvWon5.setText(object.getString("w"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvLost5.setText(object.getString("l"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvNR5.setText(object.getString("nr"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvT5.setText(object.getString("t"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvPoints5.setText(object.getString("points"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvNRR5.setText(object.getString("nrr"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String TeamName5=null;

                    try {
                        TeamName5=object.getString("name");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for(int j=0;j<TeamName5.length();j++)
                    {
                        if(Character.isUpperCase(TeamName5.charAt(j)))
                            MainName+=TeamName5.charAt(j);

                    }
                    if(MainName.contentEquals("SH"))
                    {
                        MainName="SRH";

                    }
                    URL=logoBaseUrl+MainName.toLowerCase()+"s.png";
                    // The log is written after the "SH" mapping, so it shows the exact address
                    // handed to Glide.
                    Log.d("imgurl", ""+URL);
                    if (!isFinishing())
                    {
                        DrawableTypeRequest<String> logoRequest = Glide.with(PointsTableActivity.this).load(URL);
                        logoRequest.placeholder(R.drawable.logoplace);
                        logoRequest.into(ivTeam5);
                    }
                    break;
                // Row 6 uses ivTeam6 for its logo. The logo code is rebuilt from this entry's own
                // name only.
                case 5:
                    try {
                        tvPlayed6.setText(object.getString("p"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvWon6.setText(object.getString("w"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvLost6.setText(object.getString("l"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvNR6.setText(object.getString("nr"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvT6.setText(object.getString("t"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvPoints6.setText(object.getString("points"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvNRR6.setText(object.getString("nrr"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    String TeamName6=null;
                    try {
                        TeamName6=object.getString("name");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for(int j=0;j<TeamName6.length();j++)
                    {
                        if(Character.isUpperCase(TeamName6.charAt(j)))
                            MainName+=TeamName6.charAt(j);

                    }
                    if(MainName.contentEquals("SH"))
                    {
                        MainName="SRH";

                    }
                    URL=logoBaseUrl+MainName.toLowerCase()+"s.png";
                    if (!isFinishing())
                    {
                        DrawableTypeRequest<String> logoRequest = Glide.with(PointsTableActivity.this).load(URL);
                        logoRequest.placeholder(R.drawable.logoplace);
                        logoRequest.into(ivTeam6);
                    }
                    break;
                // Row 7 uses the same logo code rules as every other row.
                case 6:
                    try {
                        tvPlayed7.setText(object.getString("p"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvWon7.setText(object.getString("w"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvLost7.setText(object.getString("l"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvNR7.setText(object.getString("nr"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvT7.setText(object.getString("t"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvPoints7.setText(object.getString("points"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvNRR7.setText(object.getString("nrr"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String TeamName7=null;

                    try {
                        TeamName7=object.getString("name");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for(int j=0;j<TeamName7.length();j++)
                    {
                        if(Character.isUpperCase(TeamName7.charAt(j)))
                            MainName+=TeamName7.charAt(j);

                    }
                    if(MainName.contentEquals("SH"))
                    {
                        MainName="SRH";

                    }
                    URL=logoBaseUrl+MainName.toLowerCase()+"s.png";
                    if (!isFinishing())
                    {
                        DrawableTypeRequest<String> logoRequest = Glide.with(PointsTableActivity.this).load(URL);
                        logoRequest.placeholder(R.drawable.logoplace);
                        logoRequest.into(ivTeam7);
                    }
                    break;
                // The last row handled. Index 8 and above match no case, so those entries are read
                // but change nothing.
                case 7:
                    try {
                        tvPlayed8.setText(object.getString("p"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvWon8.setText(object.getString("w"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvLost8.setText(object.getString("l"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvNR8.setText(object.getString("nr"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvT8.setText(object.getString("t"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvPoints8.setText(object.getString("points"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        tvNRR8.setText(object.getString("nrr"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String TeamName8=null;

                    try {
                        TeamName8=object.getString("name");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for(int j=0;j<TeamName8.length();j++)
                    {
                        if(Character.isUpperCase(TeamName8.charAt(j)))
                            MainName+=TeamName8.charAt(j);

                    }
                    if(MainName.contentEquals("SH"))
                    {
                        MainName="SRH";

                    }
                    URL=logoBaseUrl+MainName.toLowerCase()+"s.png";
                    if (!isFinishing())
                    {
                        DrawableTypeRequest<String> logoRequest = Glide.with(PointsTableActivity.this).load(URL);
                        logoRequest.placeholder(R.drawable.logoplace);
                        logoRequest.into(ivTeam8);
                    }
                    break;
            }
        }
        // Runs once after the loop. A response that parses but has no rows still clears the dialog
        // here.
        progressDialogHelper.dismissProgress();




    }

    /**
     * Runs whether the activity is closing or being recreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatcher threads, which would otherwise outlive this screen.
        requestQueue.stop();
        // Glide requests are paused only when the activity is destroyed without finishing, for
        // example on a configuration change. When the activity is finishing, the requests are left
        // to Glide's own lifecycle handling.
        if (!isFinishing())
        {
            Glide.with(PointsTableActivity.this).pauseRequests();

        }
    }

    /**
     * Every menu item, including the up arrow enabled in onCreate, shows the interstitial if it is
     * loaded and then closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
        finish();
        return super.onOptionsItemSelected(item);
    }




}
