// Stand-in for Google Mobile Ads' InterstitialAd (the ads SDK is not served and not rebuilt): it
// counts as loaded after loadAd; show() shows a plain placeholder and uses the load up.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.Toast;

public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Counts as loaded at once, with no network call or listener, unlike the SDK's
        // asynchronous load.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Toast.makeText(context, "Ad: " + adUnitId, Toast.LENGTH_SHORT).show();
        }
    }
}
