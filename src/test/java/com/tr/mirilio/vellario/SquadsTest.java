/*
 * Tests the team-squad menu and the squad viewer. Each of the eight team buttons is clicked in
 * turn, and the intent it starts is read back through the activity's shadow and checked for its
 * target, URL, title and showAd flag. The last intent, for Delhi Capitals, then builds
 * TeamsSquadViewer. The test checks the URL loaded into its WebView and its title, then counts the
 * Volley network threads its setup started and waits for them to end once the viewer is destroyed.
 */
package com.tr.mirilio.vellario;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.android.volley.NetworkDispatcher;

import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Host;

public class SquadsTest extends ServedTest {

    static final String PAGES = "https://team-pages.example/IPLSquads/";

    @Test
    public void eachTeamButtonOpensItsSquadPageWithAlternatingAdFlagAndTheViewerLoadsIt() throws Exception {
        // The ads flag is served as "no".
        serve("api.cricket-app.example/IPL2020/ads1.txt", "no");
        TeamSquadActivity squads = Robolectric.buildActivity(TeamSquadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamSquadActivity.class)).setup().get();

        int[] buttons = {R.id.cskBtn, R.id.kxipBtn, R.id.kkrBtn, R.id.miBtn,
                R.id.rcbBtn, R.id.rrBtn, R.id.srhBtn, R.id.dcBtn};
        String[][] pages = {
                {"ChennaiSuperKings", "Chennai Super Kings Squad"},
                {"KingsXIPunjab", "Kings Xi Punjab Squad"},
                {"KolkataKnightRiders", "Kolkata Knight Riders Squad"},
                {"MumbaiIndians", "Mumbai Indian Squad"},
                {"RoyalChallengersBangalore", "Royal Challangers Bangalore Squad"},
                {"RajasthanRoyals", "Rajasthan Royals Squad"},
                {"SunrisersHyderabad", "Sunrisers Hyderabad Squad"},
                {"DelhiCapitals", "Delhi Capitals Squad"}};
        Intent last = null;
        for (int n = 0; n < buttons.length; n++) {
            squads.findViewById(buttons[n]).performClick();
            // Each click must start exactly one activity; getNextStartedActivity returns null if
            // none was started, and the next line would then throw.
            last = shadowOf(squads).getNextStartedActivity();
            assertEquals(TeamsSquadViewer.class.getName(), last.getComponent().getClassName());
            assertEquals(PAGES + pages[n][0] + "/?in_app=true", last.getStringExtra("url"));
            assertEquals(pages[n][1], last.getStringExtra("title"));
            // The default given is the opposite of the expected value, so a missing extra fails
            // the check. showAd is expected to be true for odd indexes (kxip, mi, rr, dc) and
            // false for even ones.
            assertEquals(n % 2 == 1, last.getBooleanExtra("showAd", n % 2 == 0));
        }

        // A snapshot of the dispatchers already running, so that only the threads started by the
        // viewer are counted.
        Set<Thread> before = dispatchers();
        ActivityController<TeamsSquadViewer> controller = Robolectric.buildActivity(TeamsSquadViewer.class, last).setup();
        TeamsSquadViewer viewer = controller.get();
        WebView page = viewer.findViewById(R.id.SquadLoaderWebv);
        assertEquals(PAGES + "DelhiCapitals/?in_app=true", shadowOf(page).getLastLoadedUrl());
        assertEquals("Delhi Capitals Squad", viewer.getActionBar().getTitle());

        Set<Thread> started = dispatchers();
        started.removeAll(before);
        // Exactly four new threads are expected, which is Volley's default network pool size for a
        // single request queue.
        assertEquals(4, started.size());
        controller.pause().stop().destroy();
        // Destroying the viewer is expected to stop those threads; if they keep running, idleUntil
        // fails after 10 seconds.
        Host.idleUntil(() -> started.stream().noneMatch(Thread::isAlive));
    }

    /** The running network threads of Volley's request queues. */
    static Set<Thread> dispatchers() {
        // getAllStackTraces lists the live threads at the moment it is called; the isAlive check
        // drops any that end during the scan.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread instanceof NetworkDispatcher && thread.isAlive()).collect(Collectors.toSet());
    }
}
