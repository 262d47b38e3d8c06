/*
 * Loads the current playing-eleven page. A JSON array is fetched, "?in_app=true" is appended to
 * the "link" of its first element, and the result opens in a JavaScript-enabled WebView, with a
 * progress dialog that stays up until that page finishes loading. A failed fetch shows the error
 * in a toast and closes the screen. The same queue also carries a non-cached GET of a remote text
 * file, handled by PlayingXIResponseListener and PlayingXIErrorListener. An interstitial ad is
 * shown, if it has loaded, when the user leaves through up or back.
 */
package com.tr.mirilio.vellario;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.vellario.PlayingXIErrorListener;
import app.vellario.PlayingXIResponseListener;
import app.vellario.ProgressDialogHelper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayingXIActivity extends AppCompatActivity {
    public WebView webView;
    public RequestQueue requestQueue = null;
    public InterstitialAd interstitialAd;
    public AdView adView;

    public Boolean showAd = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing_x_i);
        getSupportActionBar().setTitle("Today Playing 11");
        webView=findViewById(R.id.Playing11Webv);
        // A local variable; the WebViewClient below captures it, and onPageFinished is the only
        // place it is closed.
        ProgressDialogHelper progressHelper = new ProgressDialogHelper(this);
        progressHelper.showProgress();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // Called when a page finishes loading, which closes the dialog opened above.
            @Override
            public void onPageFinished(WebView view, String url) {
                progressHelper.dismissProgress();
                super.onPageFinished(view, url);
            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        requestQueue = Volley.newRequestQueue(PlayingXIActivity.this);
        JsonArrayRequest playingXIRequest = new JsonArrayRequest(Request.Method.GET,
                "https://api.cricket-app.example/IPL2020/playing11-api.php?auth_email=dev@cricket-app.example&package=com.tr.ipl2020.IPL_2020_Schedule",
                null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // An empty array, or a first element that is no object, leaves this empty,
                        // so no "link" is found and no page is loaded.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject=response.getJSONObject(0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            String url = jsonObject.getString("link");
                            // For example, a link ending in "/today/" loads "/today/?in_app=true".
                            webView.loadUrl(url + "?in_app=true");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The toast shows the error's string form, and the screen then closes
                        // without a retry.
                        Toast.makeText(PlayingXIActivity.this, "Error: " + error, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });

        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.cricket-app.example/IPL2020/ads1.txt",
                new PlayingXIResponseListener(this),
                new PlayingXIErrorListener(this) );

        // Two requests share one queue. The ads text request is added first, but Volley runs
        // requests on parallel dispatchers, so either response may arrive first.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
        // Set before add, because the queue decides at add time whether the request goes through
        // its cache.
        playingXIRequest.setShouldCache(false);


        requestQueue.add(playingXIRequest);


        // The interstitial is created after both requests are queued. Responses are delivered
        // later on the main thread, so they cannot arrive before onCreate returns.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.intersitialPlayingXI));
        adView = findViewById(R.id.adView);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (interstitialAd.isLoaded()){
            interstitialAd.show();
        }
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd.isLoaded()){
            interstitialAd.show();
        }
        finish();
        super.onBackPressed();
    }
}
