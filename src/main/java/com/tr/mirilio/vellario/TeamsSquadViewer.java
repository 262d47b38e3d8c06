/*
 * Opens one squad page, given by the intent's url extra, in a JavaScript-enabled WebView, with the
 * title extra in the action bar and a progress dialog that closes when the page finishes loading.
 * onCreate also reads showAd, queues a non-cached GET of a remote text file handled by
 * TeamsSquadUpdateListener and TeamsSquadErrorPrinter, and creates an interstitial. Up or back
 * shows that interstitial, if it has loaded, before leaving. onDestroy stops the request queue.
 */
package com.tr.mirilio.vellario;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.vellario.ProgressDialogHelper;
import app.vellario.TeamsSquadErrorPrinter;
import app.vellario.TeamsSquadUpdateListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class TeamsSquadViewer extends AppCompatActivity {
    public WebView webView;
    public InterstitialAd interstitialAd;
    public Boolean adEnabled = false;
    public Boolean showAd = false;
    public RequestQueue requestQueue;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teams_squad_viewer);
        // A local variable captured by the WebViewClient below; onPageFinished is the only place
        // that closes it.
        ProgressDialogHelper progressHelper = new ProgressDialogHelper(this);
        progressHelper.showProgress();
        Intent i = getIntent();
        String url = i.getStringExtra("url");
        String title = i.getStringExtra("title");
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Set by TeamSquadActivity from the parity of its click count; defaults to false when the
        // extra is absent.
        showAd = getIntent().getBooleanExtra("showAd",false);

        webView = findViewById(R.id.SquadLoaderWebv);
        webView.getSettings().setJavaScriptEnabled(true);
        // Overriding WebViewClient also keeps link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished page, including later navigations inside the view; a
                // dialog that is already closed is closed again.
                progressHelper.dismissProgress();
            }
        });
        webView.loadUrl(url);

        requestQueue = Volley.newRequestQueue(this);

        interstitialAd = new InterstitialAd(this);
        // Shares the intersitialPlayingXI ad unit string with the news and playing-eleven screens.
        interstitialAd.setAdUnitId(getString(R.string.intersitialPlayingXI));
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.cricket-app.example/IPL2020/ads1.txt",
                new TeamsSquadUpdateListener(this),
                new TeamsSquadErrorPrinter(this) );
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);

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
        // Here super.onBackPressed() runs before finish(), the same order as TeamSquadActivity and the
        // reverse of the other viewers.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {
        // Stops the queue's dispatcher threads, which would otherwise outlive this screen.
        requestQueue.stop();
        super.onDestroy();
    }
}
