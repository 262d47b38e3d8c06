/*
 * Serves as the home screen. On creation it puts an ad-toggle text request and a match-list JSON
 * request on one Volley queue, loads a featured page into a WebView, runs a one-time mobile ads
 * setup under a lock, and styles seven arrow TextViews with an icon font. Each public View handler
 * first checks connectivity with isNetworkAvailable, then cancels pageTimer and starts another
 * activity. The schedule and points-table handlers share adClickCount, so every second opening of
 * either screen carries showAd true. The live-score handler reads the public fields liveAvailable
 * and matchId to decide whether to open VellaRioActivity.
 */
package com.tr.mirilio.vellario;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import app.vellario.AdsToggleListener;
import app.vellario.MainActivityErrorListener;
import app.vellario.MainErrorListener;
import app.vellario.MainRetryPolicy;
import app.vellario.MatchListListener;

import android.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import b.t.y;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.InterstitialAd;
import c.d.b.b.a.w.c_2;
import c.d.b.b.g.a.ei2;
import c.d.b.b.g.a.hj2;
import c.d.b.b.g.a.i;
import c.d.b.b.g.a.ll2;
import c.d.b.b.g.a.pa;
import c.d.b.b.g.a.pk2;
import c.d.b.b.g.a.qk2;
import c.d.b.b.g.a.rk2;
import c.d.b.b.g.a.s;
import c.d.b.b.g.a.sk2;
import c.d.b.b.g.a.ua;
import c.d.b.b.g.a.zm;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MainActivity extends AppCompatActivity {

    /**
     * All seven views share one Typeface made in onCreate from the fonts/materialicons.ttf asset,
     * so their text is rendered in that font.
     */
    public TextView mainArrow,firstArrow,secondArrow,thirdArrow,fourthArrow,fifthArrow,sixthArrow;
    public String seriesId = "2514";
    public String otherSeriesId = "3243";

    public RequestQueue requestQueue;

    /**
     * This starts as false, and matchId starts as null; nothing in this class assigns either one,
     * and LiveScoreBtnClick opens the live screen only when liveAvailable is true.
     */
    public Boolean liveAvailable = false;
    public String matchId = null;

    public Boolean adShown = false;

    public InterstitialAd interstitialAd;

    /**
     * The counter starts at 1 and moves between 1 and 2 across ScheduleBtnClick and
     * PointstableBtnClick. A click at 1 sends showAd false and moves the counter to 2; a click at
     * 2 sends showAd true and resets it to 1.
     */
    public int adClickCount = 1;

    public AdView adView;
    public CountDownTimer pageTimer;
    public CountDownTimer refreshTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getSupportActionBar().setTitle("Live Cricket Scores");


        // There is one queue per activity instance, and both requests below go through it. Volley
        // runs requests concurrently, so the ad-toggle and match-list responses can arrive in
        // either order.
        requestQueue = Volley.newRequestQueue(this);
        // The text response goes to AdsToggleListener and failures go to
        // MainActivityErrorListener; both listeners are given this activity.
        Request advertisementRequest = new StringRequest(Request.Method.GET, "https://api.scores-backend.example/IPL2020/ads1.txt", new AdsToggleListener(this), new MainActivityErrorListener(this));
        // With caching off, each creation fetches the file from the network, so a changed file is
        // seen at once instead of after a cached entry expires.
        advertisementRequest.setShouldCache(false);
        requestQueue.add(advertisementRequest);

        FirebaseAnalytics.getInstance(this);
        WebView myWebView = findViewById(R.id.home_featured_web);
        // Returning false makes the WebView load every clicked link itself instead of handing it
        // to another app.
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                return false;
            }

        });

        // This must be set before loadUrl below so that scripts on the first loaded page run.
        myWebView.getSettings().setJavaScriptEnabled(true);
        if(isNetworkAvailable())
        {
            myWebView.loadUrl("https://api.scores-backend.example/IPL2020/home_featured/");

        }
        else {


            // When offline, the WebView is left empty, and nothing in this class loads the page
            // later.
            Toast.makeText(MainActivity.this, "No Internet Connection Found!", Toast.LENGTH_SHORT).show();

        }


        // This is an empty anonymous subclass; the same instance is passed both to the a_2 wrapper
        // and to the sk2 task posted below.
        c_2 testConfig = new c_2() {
        };

        // initialise the mobile ads SDK once per process
        qk2 settingManager = qk2.c();
        // The flag is tested and set while this lock is held, so a later onCreate in the same
        // process, for example after a rotation, finds it set and skips the whole block.
        synchronized (settingManager.a) {
            if (!settingManager.c_4) {
                try {
                    if (pa.b_4 == null) {
                        pa.b_4 = new pa();
                    }
                    pa.b_4.b(this, null);
                    settingManager.b(this);
                    // The flag is set before the calls that can throw RemoteException. If any
                    // later step fails, the outer catch only logs, and the block is not attempted
                    // again in this process.
                    settingManager.c_4 = true;
                    settingManager.b_4.T1(settingManager.new a_2(testConfig, null));
                    settingManager.b_4.e2(new ua());
                    settingManager.b_4.initialize();
                    hj2 adsService = settingManager.b_4;
                    pk2 initCallback = new pk2(settingManager, this);
                    adsService.n7(null, new c.d.b.b.e.b_2<>(initCallback));
                    if (settingManager.e.a != -1 || settingManager.e.b != -1) {
                        c.d.b.b.a.o requestConfiguration = settingManager.e;
                        // This inner catch logs and carries on, so a failure here never reaches
                        // the outer catch and the remaining steps still run.
                        try {
                            settingManager.b_4.V6(new ll2(requestConfiguration));
                        } catch (RemoteException configException) {
                            y.k2("Unable to set request configuration parcel.", configException);
                        }
                    }
                    s.a(this);
                    i<Boolean> initFlag = s.v2;
                    if (!ei2.j.f.a(initFlag).booleanValue() && !settingManager.a().endsWith("0")) {
                        y.y2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.f = new rk2(settingManager);
                        zm.b.post(new sk2(settingManager, testConfig));
                    }
                } catch (RemoteException e) {
                    y.m2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }



        adView = findViewById(R.id.adView);

        firstArrow = findViewById(R.id.arrow1);
        mainArrow = findViewById(R.id.arrow);
        secondArrow = findViewById(R.id.arrow2);
        thirdArrow = findViewById(R.id.arrow3);
        fourthArrow = findViewById(R.id.arrow4);
        fifthArrow = findViewById(R.id.arrow5);
        sixthArrow = findViewById(R.id.arrow6);

        Typeface font = Typeface.createFromAsset(getAssets(),"fonts/materialicons.ttf");
        mainArrow.setTypeface(font);
        firstArrow.setTypeface(font);
        secondArrow.setTypeface(font);
        thirdArrow.setTypeface(font);
        fourthArrow.setTypeface(font);
        fifthArrow.setTypeface(font);
        sixthArrow.setTypeface(font);


        //LOADS SERIES STRUCTURE
        String url="https://api.cricket.com.au/matches?format=json";

        // The request is built whatever the connectivity, but it is only enqueued when a network
        // is connected; its response goes to MatchListListener with this activity.
        Request matchListRequest = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new MatchListListener(MainActivity.this),
                new MainErrorListener(MainActivity.this));
        if(isNetworkAvailable()) {
            // MainRetryPolicy, given this activity, replaces Volley's default timeout and retry
            // handling for this request only.
            matchListRequest.setRetryPolicy(new MainRetryPolicy(MainActivity.this));
            matchListRequest.setShouldCache(false);
            requestQueue.add(matchListRequest);
        }
        else {

            // When offline, the match list is never fetched, because nothing in this class
            // enqueues the request once connectivity returns.
            Toast.makeText(MainActivity.this, "No Internet Connection \n Kindly Make sure you have internet connectivity and then restart App", Toast.LENGTH_SHORT).show();


        }






                interstitialAd = new InterstitialAd(MainActivity.this);
                interstitialAd.setAdUnitId(getString(R.string.intersitialHomeAndLive));


        // This is a 100 ms timer whose callbacks do nothing; every navigation handler cancels it
        // before starting another activity.
        pageTimer = new CountDownTimer(100, 100) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {


            }
        };


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        Intent intent1;


         if(id == R.id.share_btn)
        {
            //INVOKING SHARE FEATURE
            Intent shareIntent = new Intent();
            // ACTION_SEND with text/plain is wrapped in a chooser, so the system shows a picker of
            // apps that accept shared text each time instead of using a saved default.
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT,  "Hey! Bhai IPL \ud83c\udfcf ke  Live Match Scores \ud83d\ude00 chhaiye woh bhi with live Commentary aur Scorecard sabse fast \u2753    \u200f \u200e\u200f \u200e\u200f \u200e\u200f \u200e \n" +
                    " \n" +
                    " Toh yeh App Download \u23ec kar le mai isse use kar rha hu aur thume bhi recommend kar rha hu,\n" +
                    "\n" +
                    "Yahi  nhi live scores \ud83d\udd34 ke ilawa isme tumko Latest Points Table \ud83d\udcca ,\n" +
                    "even ki Latest News \ud83d\udcf0 ,  Upcoming Schedule \ud83d\uddd3 aur toh aur Daily matches ki Dream11  predicted team bhi mil jaaigi woh bhi \ud83c\udd93.\ud83d\ude00\ud83d\ude00 \u200f \u200e\u200f \u200e\u200f \u200e\u200f \u200e\u200f \n" +
                    "\n" +
                    "\u200e\ud83d\udc47\ud83d\udc47\ud83d\udc47Is app ka Link Niche hai Download Kar le \ud83d\udc47\ud83d\udc47\ud83d\udc47  \n" +
                    "  https://play.google.com/store/apps/details?id=com.tr.mirilio.vellario");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT,"IPL 2020 - Live Scores App");
             intent1 = Intent.createChooser(shareIntent, "Share...");
            startActivity(intent1);
        }
         else if (id == R.id.privacy_btn)
         {
             //OPEN PRIVACY POLICY PAGE
             intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/privacy.html"));
             // ACTION_VIEW on an https Uri lets the system pick an app that handles web links;
             // startActivity throws ActivityNotFoundException if no such app is installed.
             startActivity(intent1);


         }
         else if (id == R.id.Disclaimer_btn) {

            //OPENS DISCLAIMER DIALOG
             AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
             builder.setTitle("Disclaimer");
             builder.setMessage("This is not an official app of IPL 2020 and not affiliated with BCCI in any manners. The Content of this application is available free on public domains. \n\nWe don't claim rights on any content in this application. All the content provided in this application is displayed is available free on public domain.");

             // The listener does nothing, because an AlertDialog button dismisses its dialog by
             // itself, so OK just closes it.
             DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                 @Override
                 public void onClick(DialogInterface dialog, int which) {

                 }
             };


             builder.setPositiveButton("OK", dialogClickListener);

             builder.create().show();

         }

        // Every branch, and any unmatched id, falls through to this call, and its return value
        // becomes the result of the method.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The clicked View is not used, and the toast appears only when online. The value worked out
     * from adClickCount goes to ScheduleActivity as the boolean extra showAd.
     */
    public void ScheduleBtnClick(View view)
    {

        if(isNetworkAvailable()) {

            Toast.makeText(this, "Opening IPL Schedule", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(MainActivity.this, ScheduleActivity.class);

            pageTimer.cancel();



            // Both handlers move the same counter. From a fresh start, opening the schedule and
            // then the points table sends false and then true.
            if (adClickCount == 2) {
                intent.putExtra("showAd", true);
                adClickCount = 1;
            } else {
                intent.putExtra("showAd", false);
                adClickCount += 1;
            }
            startActivity(intent);

        }
        else {

            Toast.makeText(MainActivity.this, "No Internet Connection Found!", Toast.LENGTH_SHORT).show();

        }


    }

    public void PointstableBtnClick(View view)
    {
        if(isNetworkAvailable()) {

            Intent intent = new Intent(MainActivity.this, PointsTableActivity.class);

            pageTimer.cancel();


            if (adClickCount == 2) {
                intent.putExtra("showAd", true);
                adClickCount = 1;
            } else {
                intent.putExtra("showAd", false);
                adClickCount += 1;
            }
            startActivity(intent);
        }
        else {

            Toast.makeText(MainActivity.this, "No Internet Connection Found!", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Unlike the schedule and points-table handlers, this one neither reads nor advances
     * adClickCount, so opening squads does not change when showAd is next true.
     */
    public void TeamsSquadBtnClick(View view)
    {
        if(isNetworkAvailable()) {

            Intent intent = new Intent(MainActivity.this, TeamSquadActivity.class);

            pageTimer.cancel();


            startActivity(intent);
        }
        else {

            Toast.makeText(MainActivity.this, "No Internet Connection Found!", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * This follows the same steps as TeamsSquadBtnClick: check connectivity, cancel pageTimer,
     * then start VenuesActivity with no extras.
     */
    public void VenuesBtnClick(View view)
    {
        if(isNetworkAvailable()) {

            Intent intent = new Intent(MainActivity.this, VenuesActivity.class);

            pageTimer.cancel();


            startActivity(intent);
        }
        else {

            Toast.makeText(MainActivity.this, "No Internet Connection Found!", Toast.LENGTH_SHORT).show();

        }


    }

    public void LiveScoreBtnClick(View view)
    {

        if(isNetworkAvailable())

        {

            // liveAvailable is a Boolean object, so equals(true) compares it with the boxed TRUE;
            // the false initial value keeps the field non-null for this call.
            if(liveAvailable.equals(true))//IN CASE ANY LIVE IS AVAILABLE -DECIDES LOGIC TO NEXT PAGE
            {

                Intent intent1 = new Intent(MainActivity.this, VellaRioActivity.class);

                pageTimer.cancel();

                // VellaRioActivity builds both its request URLs from this extra, so matchId must
                // be set whenever liveAvailable is true.
                intent1.putExtra("match_id",matchId);

                startActivity(intent1);

            }
            else {

                Toast.makeText(MainActivity.this, "No Live Match Available \n" +
                        " Check Back Later", Toast.LENGTH_SHORT).show();

            }




        }
        else {

                Toast.makeText(MainActivity.this, "No Internet Connection Found!", Toast.LENGTH_SHORT).show();

            }

    }

    public void Playing11BtnClick(View view)
    {


        if(isNetworkAvailable()) {

            Intent intent1 = new Intent(MainActivity.this, PlayingXIActivity.class);

            pageTimer.cancel();


            startActivity(intent1);

        }
        else {

            Toast.makeText(MainActivity.this, "No Internet Connection Found!", Toast.LENGTH_SHORT).show();

        }

    }

    public void NewsBtnClick(View view)
    {



        if(isNetworkAvailable()) {

            Intent intent1 = new Intent(MainActivity.this, NewsListActivity.class);

            pageTimer.cancel();


            startActivity(intent1);

        }
        else {

            Toast.makeText(MainActivity.this, "No Internet Connection Found!", Toast.LENGTH_SHORT).show();

        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mymenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only the mobile and Wi-Fi transports are queried, and getNetworkInfo returns null for a type
     * the device lacks, which counts as not connected. A link over any other transport, or a state
     * such as CONNECTING, makes this return false.
     */
    public boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);
    }

}
