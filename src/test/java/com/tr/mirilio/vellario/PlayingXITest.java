/*
 * Checks the playing XI screen. It fetches a JSON array and loads the first entry's link in its
 * WebView, shows a toast and closes on a failed request, and loads nothing when the first entry is
 * not an object.
 */
package com.tr.mirilio.vellario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Host;

public class PlayingXITest extends ServedTest {

    static final String PLAYING = "api.cricket-app.example/IPL2020/playing11-api.php";
    static final String ADS = "api.cricket-app.example/IPL2020/ads1.txt";

    static PlayingXIActivity open() {
        return Robolectric.buildActivity(PlayingXIActivity.class, new Intent()).setup().get();
    }

    @Test
    public void loadsTheFirstLinkInAppMode() throws Exception {
        serve(PLAYING, "[{\"link\":\"https://xi.example/today\"},{\"link\":\"https://xi.example/other\"}]",
                ADS, "no");
        PlayingXIActivity screen = open();

        Host.idleUntil(() -> shadowOf(screen.webView).getLastLoadedUrl() != null);
        // Only the first link is used, with in_app=true added as a query parameter.
        assertEquals("https://xi.example/today?in_app=true", shadowOf(screen.webView).getLastLoadedUrl());
    }

    @Test
    public void failedRequestToastsTheErrorAndCloses() throws Exception {
        // The playing path is not served, so the request fails; the screen shows an "Error: "
        // toast and finishes.
        serve(ADS, "no");
        PlayingXIActivity screen = open();

        Host.idleUntil(screen::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
    }

    @Test
    public void feedWithoutAnObjectFirstLoadsNoPage() throws Exception {
        serve(PLAYING, "[\"today\"]", ADS, "no");
        PlayingXIActivity screen = open();

        Host.idleUntil(() -> requests(PLAYING) == 1);
        // The sleep and the always-true idle let late handling run before checking that no page
        // was loaded and the screen stayed open.
        Thread.sleep(200);
        Host.idleUntil(() -> true);
        assertNull(shadowOf(screen.webView).getLastLoadedUrl());
        assertFalse(screen.isFinishing());
    }
}
