/*
 * Shows one news article. The link from the launching intent opens in a JavaScript-enabled
 * WebView, the image URL loads into a header ImageView through Glide with a placeholder, and the
 * title goes in the action bar. onCreate also queues a non-cached GET of a remote text file, with
 * its response and error handled by NewsViewResponseListener and NewsViewErrorListener. An
 * interstitial ad is created, and the up button and back press both show it, if it has loaded,
 * before closing the screen.
 */
package com.tr.mirilio.vellario;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.vellario.NewsViewErrorListener;
import app.vellario.NewsViewResponseListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class NewsViewActivity extends AppCompatActivity {
    public WebView webView;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public Boolean adEnabled = false;
    public Boolean showAd = false;
    public RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_view);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String newsImgUrl = intent.getStringExtra("img_url");
        String newsLink = intent.getStringExtra("link");
        webView=findViewById(R.id.newsWebv);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(newsLink);
        Toast.makeText(this, "Please Wait...", Toast.LENGTH_SHORT).show();
        ImageView newsImageView = findViewById(R.id.featuredNewImage);
        // The placeholder is shown until the image at newsImgUrl arrives.
        DrawableTypeRequest<String> drawableRequestBuilder = Glide.with(this).load(newsImgUrl);
        drawableRequestBuilder.placeholder(R.drawable.newsplace);
        drawableRequestBuilder.into(newsImageView);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Defaults to false when the launching intent has no "showAd" extra.
        showAd = getIntent().getBooleanExtra("showAd",false);

        requestQueue = Volley.newRequestQueue(this);

        // The ad is only created here. The exit handlers check isLoaded(), so it is shown only
        // after a load has finished.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.intersitialPlayingXI));

        // The response and error handling are in the two listener classes, which receive this
        // activity.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.cricket-app.example/IPL2020/ads1.txt",
                new NewsViewResponseListener(this),
                new NewsViewErrorListener(this) );
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
        adView = findViewById(R.id.adView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The ad is shown before finish() so it appears as the screen closes.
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
