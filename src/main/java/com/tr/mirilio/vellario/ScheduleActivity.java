/*
 * Builds the tabbed schedule screen and its ad setup. onCreate queues a non-cached GET of a remote
 * text file handled by ScheduleUpdateListener and ScheduleErrorPrinter, binds a ViewPager to
 * VellaRioPagerAdapter and the TabLayout to that pager, reads the showAd extra, and creates an
 * interstitial. Leaving through up or back shows the interstitial if it has loaded and then closes
 * the screen. onDestroy stops the request queue.
 */
package com.tr.mirilio.vellario;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.vellario.VellaRioPagerAdapter;
import app.vellario.ScheduleErrorPrinter;
import app.vellario.ScheduleUpdateListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

/**
 * Tabbed schedule screen. The tabs come from the pages of VellaRioPagerAdapter.
 */
public class ScheduleActivity extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public RequestQueue requestQueue;
    public InterstitialAd interstitialAd;
    public Boolean adEnabled = false;
    public Boolean showAd = false;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        getSupportActionBar().setTitle("Schedule / Time Table");

        requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.cricket-app.example/IPL2020/ads1.txt",
                new ScheduleUpdateListener(this),
                new ScheduleErrorPrinter(this) );

        stringRequest.setShouldCache(false);
        // Volley delivers the response on the main thread, which is busy until onCreate returns,
        // so the listeners run only after the fields set below exist.
        requestQueue.add(stringRequest);

        viewPager = findViewById(R.id.viewpager);
        VellaRioPagerAdapter adapter = new VellaRioPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout = findViewById(R.id.tablayout);
        // Creates one tab per adapter page and keeps the selected tab and the visible page in
        // step.
        tabLayout.setupWithViewPager(viewPager);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Defaults to false when the launching intent has no "showAd" extra.
        showAd = getIntent().getBooleanExtra("showAd",false);

        interstitialAd = new InterstitialAd(this);
        // Uses its own ad unit string resource; the news, playing-eleven and squad viewers use
        // intersitialPlayingXI.
        interstitialAd.setAdUnitId(getString(R.string.intersitiaSchedule));

        adView = findViewById(R.id.adView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (interstitialAd.isLoaded()){
            interstitialAd.show();
        }
        finish();
        // Returns true to mark the item as handled, instead of passing it to super as most of the
        // other screens do.
        return true;
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd.isLoaded()){
            interstitialAd.show();
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Stops the queue's dispatcher threads, which would otherwise outlive this screen.
        requestQueue.stop();
        super.onDestroy();
    }
}
