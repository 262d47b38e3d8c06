/*
 * Tests the schedule screen's upcoming and all-matches tabs against the stub server. Each test
 * writes its answers as "HOST/PATH" files with serve or put, builds ScheduleActivity through
 * Robolectric, and then lets Host.idleUntil deliver main-looper messages until rows, toasts or
 * views appear before asserting on them. The helpers match and matches build the JSON the screen
 * reads, date gives the text a row's time is expected to show, and assertRow checks a row's three
 * text views. The second tab is reached by clicking the second child of the tab layout.
 */
package com.tr.mirilio.vellario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.vellario.FullScheduleFragment;
import app.vellario.UpcomingScheduleFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubserver.Host;

public class ScheduleTest extends ServedTest {

    /**
     * Paths are in the "HOST/PATH" form that serve and requests take. UPCOMING and ALL share a
     * path but sit on different hosts, so each tab can be given its own answer.
     */
    static final String ADS = "api.cricket-app.example/IPL2020/ads1.txt";
    static final String UPCOMING = "api.schedule.example/IPL2020/Schedule1.php";
    static final String ALL = "api.scores.example/IPL2020/Schedule1.php";
    static final String MOVED = "api.schedule.example/IPL2020/moved.php";
    /**
     * A file body that makes the server answer 302 with an http Location pointing at MOVED. The
     * blank line ends the header part, which leaves the body empty.
     */
    static final String TO_MOVED = "Status: 302\nLocation: http://" + MOVED + "\n\n";

    /**
     * Builds one match object. start is written unquoted, as a number of epoch seconds, and both
     * teams are always MI and CSK. Nothing is escaped, so an argument containing a quote would
     * break the JSON.
     */
    static String match(String desc, String state, String status, int start, String venue, String city) {
        return "{\"header\":{\"match_desc\":\"" + desc + "\",\"state\":\"" + state + "\",\"status\":\"" + status
                + "\",\"start_time\":" + start + "},\"venue\":{\"name\":\"" + venue + "\",\"location\":\"" + city
                + "\"},\"team1_name\":\"MI\",\"team2_name\":\"CSK\"}";
    }

    /**
     * With no arguments this gives {"matches":[]}, which the empty-list test serves.
     */
    static String matches(String... matches) {
        return "{\"matches\":[" + String.join(",", matches) + "]}";
    }

    /**
     * Date takes milliseconds, so 1700000000 seconds becomes 1700000000000. The pattern uses the
     * JVM's default locale and time zone, so the expected text agrees with the row only if the app
     * formats with the same pattern under the same defaults.
     */
    static String date(long seconds) {
        return new SimpleDateFormat("dd/MMM/yyyy @ hh:mm a").format(new Date(seconds * 1000));
    }

    /**
     * setup() takes the activity through create, start and resume. The showAd extra is set on
     * every activity built here, true or false.
     */
    static ScheduleActivity schedule(boolean showAd) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleActivity.class);
        return Robolectric.buildActivity(ScheduleActivity.class, intent.putExtra("showAd", showAd)).setup().get();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the row
     * has no view with that id.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * texts must hold at least three values, in the order description, venue, time; any further
     * values are ignored.
     */
    static void assertRow(View row, int desc, int venue, int time, String... texts) {
        assertEquals(texts[0], text(row, desc));
        assertEquals(texts[1], text(row, venue));
        assertEquals(texts[2], text(row, time));
    }

    @Test
    public void upcomingTabListsUpcomingAndPreviewAndAllTabListsEveryMatch() throws Exception {
        // The four states are complete, upcomming, inprogress and preview, given in that order.
        String list = matches(match("1st Match", "complete", "MI won by 5 runs", 1700000000, "Wankhede", "Mumbai"),
                match("2nd Match", "upcomming", "", 1700090000, "Chepauk", "Chennai"),
                match("3rd Match", "inprogress", "CSK batting", 1700180000, "Eden", "Kolkata"),
                match("4th Match", "preview", "", 1700270000, "Feroz", "Delhi"));
        // Both tabs get the same list, so any difference between the two tabs comes from how each
        // one filters or words the matches.
        serve(UPCOMING, list, ALL, list);
        ScheduleActivity activity = schedule(false);

        ViewGroup upcoming = activity.findViewById(R.id.recyclerview1);
        // The row count is checked as soon as the first row exists, so the test expects every row
        // to be laid out in the same pass.
        Host.idleUntil(() -> upcoming.getChildCount() > 0);
        // Only the upcomming and preview matches are expected, in their source order, with the
        // title shown as "name,location" and no space after the comma.
        assertEquals(2, upcoming.getChildCount());
        assertRow(upcoming.getChildAt(0), R.id.tvMatchNoUp, R.id.tvTitleUp, R.id.tvTimingUp,
                "2nd Match", "Chepauk,Chennai", date(1700090000));
        assertRow(upcoming.getChildAt(1), R.id.tvMatchNoUp, R.id.tvTitleUp, R.id.tvTimingUp,
                "4th Match", "Feroz,Delhi", date(1700270000));

        ((ViewGroup) activity.findViewById(R.id.tablayout)).getChildAt(1).performClick();
        // The all-matches list is looked up by id on each poll because its view is null until the
        // second page has been created.
        Host.idleUntil(() -> activity.findViewById(R.id.recyclerview) != null
                && ((ViewGroup) activity.findViewById(R.id.recyclerview)).getChildCount() > 0);
        ViewGroup all = activity.findViewById(R.id.recyclerview);
        assertEquals(4, all.getChildCount());
        // For the completed match, the title is expected to show its status text rather than its
        // venue. The in-progress match, checked below, shows its venue.
        assertRow(all.getChildAt(0), R.id.tvMatchNo, R.id.tvTitle, R.id.tvTiming,
                "1st Match", "MI won by 5 runs", date(1700000000));
        assertRow(all.getChildAt(2), R.id.tvMatchNo, R.id.tvTitle, R.id.tvTiming,
                "3rd Match", "Eden,Kolkata", date(1700180000));
    }

    @Test
    public void allMatchesFollowsTheLocationOfAnErrorOverHttps() throws Exception {
        // The server answers 302 with an http Location and the body "Moved". The moved file is on
        // the same host, so the routed https request finds it.
        serve(ALL, "Status: 302\nLocation: http://api.scores.example/IPL2020/moved.php\n\nMoved",
                "api.scores.example/IPL2020/moved.php", matches(match("9th Match", "upcomming", "", 1700000000, "Eden", "Kolkata")));
        ScheduleActivity activity = schedule(false);
        ((ViewGroup) activity.findViewById(R.id.tablayout)).getChildAt(1).performClick();

        Host.idleUntil(() -> activity.findViewById(R.id.recyclerview) != null
                && ((ViewGroup) activity.findViewById(R.id.recyclerview)).getChildCount() > 0);
        FullScheduleFragment fragment = (FullScheduleFragment) activity.getFragmentManager().findFragmentById(R.id.viewpager);
        // The stored URL is expected to be the https form of the Location, even though the header
        // says http.
        assertEquals("https://api.scores.example/IPL2020/moved.php", fragment.scheduleUrl);
        ViewGroup all = activity.findViewById(R.id.recyclerview);
        assertEquals(1, all.getChildCount());
        assertEquals("9th Match", text(all.getChildAt(0), R.id.tvMatchNo));
    }

    @Test
    public void upcomingErrorWithoutLocationIsNotRetried() throws Exception {
        // A 500 answer with no Location header.
        serve(UPCOMING, "Status: 500\n\nFailed");
        ScheduleActivity activity = schedule(false);

        // The toast text is expected to be "Error: " followed by the Volley error class name.
        String error = "Error: com.android.volley.ServerError";
        Host.idleUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        // The sleep gives any retry time to reach the server, which runs off the main thread. The
        // idle that follows delivers whatever that retry posted back, so the request count below
        // would see it.
        Thread.sleep(300);
        Host.idleUntil(() -> true);
        assertEquals(1, requests(UPCOMING));
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        UpcomingScheduleFragment fragment = (UpcomingScheduleFragment) activity.getFragmentManager()
                .findFragmentById(R.id.viewpager);
        // The URL keeps its original host and path, with a query string added after them.
        assertTrue(fragment.scheduleUrl.startsWith("https://" + UPCOMING + "?"));
        assertFalse(fragment.loader.dialog.isShowing());
    }

    @Test
    public void emptyUpcomingListShowsTheNoMatchView() throws Exception {
        serve(UPCOMING, matches());
        ScheduleActivity activity = schedule(false);

        Host.idleUntil(() -> activity.findViewById(R.id.No_Match_View).getVisibility() == View.VISIBLE);
        // The list is expected to be INVISIBLE, not GONE, while the no-match view shows.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.recyclerview1).getVisibility());
        assertEquals("No Upcomming Match Found!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineUpcomingShowsTheNoConnectionAnimationAndRequestsNothing() throws Exception {
        // The ads flag is served as "false". Going offline changes only what ConnectivityManager
        // reports to the app; it does not stop real sockets, so the ads request still reaches the
        // server.
        serve(ADS, "false");
        offline();
        ScheduleActivity activity = schedule(false);

        assertEquals("No Internet Found!", ShadowToast.getTextOfLatestToast());
        assertNotNull(((ImageView) activity.findViewById(R.id.animation_view)).getDrawable());
        assertFalse(((UpcomingScheduleFragment) activity.getFragmentManager().findFragmentById(R.id.viewpager))
                .loader.dialog.isShowing());
        // Waiting for the ads request, and then 300 ms more, gives any schedule request time to
        // arrive before its count is checked as zero.
        Host.idleUntil(() -> requests(ADS) == 1);
        Thread.sleep(300);
        assertEquals(0, requests(UPCOMING));
    }

    @Test
    public void answerWithoutMatchesShowsTheNoMatchViewDirectlyAndAfterARedirect() throws Exception {
        // A JSON object with no "matches" key is expected to lead to the same no-match view as an
        // empty list.
        serve(UPCOMING, "{\"error\":\"busy\"}");
        ScheduleActivity direct = schedule(false);
        Host.idleUntil(() -> direct.findViewById(R.id.No_Match_View).getVisibility() == View.VISIBLE);

        // put rewrites the files that the already running server reads on each request, so no
        // second server is started. UPCOMING now redirects to MOVED, which gives the same answer.
        put(UPCOMING, TO_MOVED, MOVED, "{\"error\":\"busy\"}");
        ScheduleActivity redirected = schedule(false);
        Host.idleUntil(() -> redirected.findViewById(R.id.No_Match_View).getVisibility() == View.VISIBLE);
        // Only the second activity could have asked for MOVED, so exactly one request is expected
        // there.
        assertEquals(1, requests(MOVED));
    }

    @Test
    public void wifiOnlyDeviceLoadsTheUpcomingList() throws Exception {
        serve(UPCOMING, matches(match("2nd Match", "preview", "", 1700090000, "Chepauk", "Chennai")));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // There is no mobile network info at all and only Wi-Fi is connected; the list must still
        // load.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ScheduleActivity activity = schedule(false);

        ViewGroup upcoming = activity.findViewById(R.id.recyclerview1);
        Host.idleUntil(() -> upcoming.getChildCount() == 1);
    }

    @Test
    public void viewsMadeAgainListEachMatchOnce() throws Exception {
        String list = matches(match("1st Match", "complete", "MI won", 1700000000, "Wankhede", "Mumbai"),
                match("2nd Match", "upcomming", "", 1700090000, "Chepauk", "Chennai"));
        serve(UPCOMING, list, ALL, list);
        ScheduleActivity activity = schedule(false);

        // The upcoming tab is expected to keep its one upcomming match and the all tab its two
        // matches after the view is rebuilt, rather than showing rows added twice.
        assertEquals(1, rowsAfterTheViewIsMadeAgain(activity, R.id.recyclerview1, UPCOMING));
        ((ViewGroup) activity.findViewById(R.id.tablayout)).getChildAt(1).performClick();
        assertEquals(2, rowsAfterTheViewIsMadeAgain(activity, R.id.recyclerview, ALL));
    }

    /** Waits for the page's rows, then detaches and attaches its fragment, as a return to it does. */
    static int rowsAfterTheViewIsMadeAgain(ScheduleActivity activity, int list, String path) throws Exception {
        Host.idleUntil(() -> activity.findViewById(list) != null && ((ViewGroup) activity.findViewById(list)).getChildCount() > 0);
        FragmentManager fragments = activity.getFragmentManager();
        Fragment page = fragments.findFragmentById(R.id.viewpager);
        // Detaching and then attaching the fragment, each committed at once, destroys and
        // recreates its view while the fragment object itself lives on. Any list data the fragment
        // still holds is therefore bound again.
        fragments.beginTransaction().detach(page).commitNow();
        fragments.beginTransaction().attach(page).commitNow();
        // The list is looked up again because the earlier view was destroyed along with the
        // fragment's old view.
        ViewGroup rows = activity.findViewById(list);
        Host.idleUntil(() -> rows.getChildCount() > 0);
        return rows.getChildCount();
    }

    @Test
    public void retryFailingAfterTheScreenIsLeftShowsNothing() throws Exception {
        // UPCOMING redirects to MOVED, and MOVED answers 500 only after a delay of 1000 ms.
        serve(UPCOMING, TO_MOVED, MOVED, "Status: 500\nDelay: 1000\n\nFailed");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleActivity.class);
        // This activity is built without the showAd extra.
        ActivityController<ScheduleActivity> controller = Robolectric.buildActivity(ScheduleActivity.class, intent).setup();
        Host.idleUntil(() -> requests(MOVED) == 1);

        // The activity is torn down while the answer from MOVED is still held back, and earlier
        // toasts are cleared so that only a later toast could fail the check.
        controller.pause().stop().destroy();
        ShadowToast.reset();
        // 1300 ms covers the 1000 ms delay with some margin. The idle then delivers anything the
        // failed request posted to the main looper.
        Thread.sleep(1300);
        Host.idleUntil(() -> true);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadedInterstitialShowsOnBackAndOnUpButNotWithoutShowAd() throws Exception {
        serve(ADS, "true");
        // The expected toast text is "Ad: " followed by that string resource.
        String ad = "Ad: " + RuntimeEnvironment.getApplication().getString(R.string.intersitiaSchedule);

        ScheduleActivity back = schedule(true);
        Host.idleUntil(() -> back.interstitialAd.isLoaded());
        // With a loaded ad, pressing back is expected both to show the ad toast and to finish the
        // activity.
        back.onBackPressed();
        assertEquals(ad, ShadowToast.getTextOfLatestToast());
        assertTrue(back.isFinishing());

        ScheduleActivity up = schedule(true);
        Host.idleUntil(() -> up.interstitialAd.isLoaded());
        // Toasts persist across activities within one test, so they are reset before each check
        // that depends on a new toast.
        ShadowToast.reset();
        // The home (up) item is expected to be reported as handled.
        assertTrue(up.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertEquals(ad, ShadowToast.getTextOfLatestToast());
        assertTrue(up.isFinishing());

        ScheduleActivity noAd = schedule(false);
        // contentEquals is used because getText returns a CharSequence. The wait makes sure the
        // ads answer has arrived before back is pressed.
        Host.idleUntil(() -> "Ad".contentEquals(noAd.adView.getText()));
        ShadowToast.reset();
        noAd.onBackPressed();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(noAd.isFinishing());
    }
}
