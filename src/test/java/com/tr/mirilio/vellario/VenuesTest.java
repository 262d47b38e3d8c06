/*
 * Tests the venues screen against the stub server: the listing, a retry at the https Location of
 * an error, and the toast and spinner shown on an error with no Location. assertVenuesListed is
 * the check shared by the first two tests. It waits for the rows, expects two venues shown as
 * "name,location", and expects each image URL to be requested once; no image file is served, so
 * those requests get 404 but are still counted.
 */
package com.tr.mirilio.vellario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Host;

public class VenuesTest extends ServedTest {

    static final String VENUES = "api.cricket-app.example/IPL2020/venue-api.php";

    static String venue(String name, String location, String img) {
        return "{\"name\":\"" + name + "\",\"location\":\"" + location + "\",\"img\":\"" + img + "\"}";
    }

    /**
     * A bare JSON array with two venues, not an object wrapping one.
     */
    static final String LIST = "[" + venue("Wankhede Stadium", "Mumbai", "https://img.example/v/wankhede.jpg") + ","
            + venue("Eden Gardens", "Kolkata", "https://img.example/v/eden.jpg") + "]";

    static VenuesActivity open() {
        return Robolectric.buildActivity(VenuesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VenuesActivity.class)).setup().get();
    }

    void assertVenuesListed(VenuesActivity screen) throws Exception {
        ViewGroup list = screen.findViewById(R.id.VenueRecycler);
        Host.idleUntil(() -> list.getChildCount() > 0);
        assertEquals(2, list.getChildCount());
        assertEquals("Wankhede Stadium,Mumbai", name(list, 0));
        assertEquals("Eden Gardens,Kolkata", name(list, 1));
        // The image hosts are routed to the stub server like every other host, so requests can
        // count them. This wait fails after 10 seconds if either image is requested twice or not
        // at all.
        Host.idleUntil(() -> requests("img.example/v/wankhede.jpg") == 1 && requests("img.example/v/eden.jpg") == 1);
    }

    static String name(ViewGroup list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tvVenueName)).getText().toString();
    }

    @Test
    public void venuesAreListedWithTheirImagesFetched() throws Exception {
        serve(VENUES, LIST);
        assertVenuesListed(open());
    }

    @Test
    public void errorWithAnHttpsLocationIsRetriedThere() throws Exception {
        // A 500 answer that carries an https Location. The mirror host's file holds the real list.
        serve(VENUES, "Status: 500\nLocation: https://mirror.cricket-app.example/v2/venues.php\n\nmoved",
                "mirror.cricket-app.example/v2/venues.php", LIST);
        VenuesActivity screen = open();

        assertVenuesListed(screen);
        // The screen is expected to keep the URL it was redirected to.
        assertEquals("https://mirror.cricket-app.example/v2/venues.php", screen.venuesUrl);
    }

    @Test
    public void errorWithoutLocationToastsAndTakesTheSpinnerAway() throws Exception {
        serve(VENUES, "Status: 500\n\nFailed");
        VenuesActivity screen = open();

        // Unlike the schedule screen, the toast is expected to show the bare Volley error class
        // name, with no "Error: " prefix.
        Host.idleUntil(() -> "com.android.volley.ServerError".equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog is expected to be closed after the failure.
        assertFalse(screen.progressHelper.dialog.isShowing());
    }
}
