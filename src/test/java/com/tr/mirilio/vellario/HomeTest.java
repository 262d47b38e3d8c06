/*
 * Drives MainActivity against the served paths: startup push and ad setup, the live card built
 * from the match list and per-match scores, the options menu, the screen buttons and their offline
 * behaviour. Each test first declares paths and bodies, then launches the home screen and waits
 * with Host.idleUntil, because network answers arrive off the main thread. A fixed sleep followed
 * by an always-true idle gives late answers a chance to land before a test asserts that nothing
 * changed.
 */
package com.tr.mirilio.vellario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import c.e.g2;

import app.vellario.LiveScoreCardResponseListener;

import com.google.android.gms.ads.AdView;

import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Host;

public class HomeTest extends ServedTest {

    /**
     * Paths passed to serve and put and counted by requests. For the ads path, a body of "true"
     * shows the banner and any other text hides it.
     */
    static final String ADS = "api.scores-backend.example/IPL2020/ads1.txt";
    static final String MATCHES = "api.cricket.com.au/matches/index";

    /**
     * Minimal match entry: id, status and nested series id.
     */
    static String match(String id, String series, String status) {
        return "{\"id\":\"" + id + "\",\"status\":\"" + status + "\",\"series\":{\"id\":\"" + series + "\"}}";
    }

    static String matchList(String... matches) {
        return "{\"matchList\":{\"matches\":[" + String.join(",", matches) + "]}}";
    }

    @Test
    public void startSetsUpPushAndAdsAndSwapsTheTopBarForTheSeriesCard() throws Exception {
        // Match 77 becomes the card's match even though it is UPCOMING and match 9 is LIVE,
        // because only series 2514 is followed here.
        serve(ADS, "true", MATCHES, matchList(match("9", "3243", "LIVE"), match("77", "2514", "UPCOMING")));
        MainActivity home = launchHome();

        assertSame(RuntimeEnvironment.getApplication(), g2.started.context);
        assertEquals(g2.s.Notification, g2.started.inFocusDisplaying);
        assertEquals("Live Cricket Scores", home.getActionBar().getTitle());
        AdView banner = home.findViewById(R.id.adView);
        // Both the match list and the ads answer must arrive; waiting on only one of them could
        // race the other.
        Host.idleUntil(() -> "77".equals(home.matchId) && home.adShown);
        assertEquals("Ad", banner.getText().toString());
        // Once a series match is found, the plain top bar is hidden and the live score card takes
        // its place.
        assertEquals(View.GONE, home.findViewById(R.id.home_top_bar).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.LiveScorecardholderLayout).getVisibility());
        assertTrue(home.liveAvailable);
    }

    @Test
    public void otherAdsTextHidesTheBanner() throws Exception {
        serve(ADS, "no");
        MainActivity home = launchHome();

        Host.idleUntil(() -> home.adView.getVisibility() == View.GONE);
        assertFalse(home.adShown);
    }

    @Test
    public void liveCardShowsTheLiveMatchOfTheSeriesWithShortNames() throws Exception {
        serve(ADS, "no",
                MATCHES, matchList(match("10", "2514", "COMPLETED"), match("11", "2514", "LIVE")),
                "api.cricket.com.au/matches/2514/10/index", score("Old Team", "Past Side", "done", "1/0", "1"),
                "api.cricket.com.au/matches/2514/11/index", score("Royal Challengers Bangalore",
                        "Kolkata Knight Riders", "Kolkata Knight Riders need 45 runs to beat Royal Challengers Bangalore",
                        "120/3", "15.2"));
        MainActivity home = launchHome();

        // Completed match 10 is skipped in favour of live match 11. Full team names inside the
        // summary shrink to codes: Kolkata Knight Riders becomes KKR and Royal Challengers
        // Bangalore becomes RCB. An empty away overs value shows as a dash after the score.
        assertCardShows(home, "KKR need 45 runs to beat RCB", "120/3 (15.2)", "0/0 -");
    }

    /** Waits for the live card's status, then checks it and both score lines. */
    static void assertCardShows(MainActivity home, String status, String team1, String team2) throws Exception {
        // The status view may not exist until the card is inflated, hence the null check before
        // reading its length.
        Host.idleUntil(() -> home.findViewById(R.id.tvMatchStatus) != null
                && ((TextView) home.findViewById(R.id.tvMatchStatus)).length() > 0);
        assertEquals(status, text(home, R.id.tvMatchStatus));
        assertEquals(team1, text(home, R.id.tvteam1Scores));
        assertEquals(team2, text(home, R.id.tvTeam2Scores));
    }

    @Test
    public void answersWithoutTheListOrTheMatchOrItsScoresChangeNoScore() throws Exception {
        // A list answer without matchList leaves the top bar in place.
        serve(ADS, "no", MATCHES, "{\"error\":\"busy\"}");
        MainActivity none = launchHome();
        Host.idleUntil(() -> requests("api.cricket.com.au/matches") == 1);
        // The sleep and the always-true idle let any late main-thread work run, so the asserts
        // that follow see the final state.
        Thread.sleep(200);
        Host.idleUntil(() -> true);
        assertEquals(View.VISIBLE, none.findViewById(R.id.home_top_bar).getVisibility());
        LiveScoreCard card = new LiveScoreCard();
        // Feeding the listener an error body directly shows that it leaves matchUrl at its empty
        // default.
        new LiveScoreCardResponseListener(card).onResponse(new JSONObject("{\"error\":\"busy\"}"));
        assertEquals("", card.matchUrl);

        String scores = "api.cricket.com.au/matches/2514/11";
        // Now the list names a live match but its scores answer is an error, so the card's score
        // line stays blank.
        put(MATCHES, matchList(match("11", "2514", "LIVE")), scores + "/index", "{\"error\":\"busy\"}");
        MainActivity noMatch = launchHome();
        Host.idleUntil(() -> requests(scores) == 1);
        Thread.sleep(200);
        Host.idleUntil(() -> true);
        assertEquals("", text(noMatch, R.id.tvteam1Scores));

        // A match with names and a summary but no scores object still shows the shortened status,
        // with Mumbai Indians as MI and Delhi Capitals as DC, and both score lines empty.
        put(scores + "/index", "{\"match\":{\"homeTeam\":{\"name\":\"Mumbai Indians\"},\"awayTeam\":"
                + "{\"name\":\"Delhi Capitals\"},\"matchSummaryText\":\"Mumbai Indians v Delhi Capitals at 7.30\"}}");
        assertCardShows(launchHome(), "MI v DC at 7.30", "", "");
    }

    /**
     * Scores answer with the home team batting; the away side is always 0/0 with empty overs,
     * which the card shows as "0/0 -".
     */
    static String score(String home, String away, String summary, String homeScore, String homeOvers) {
        return "{\"match\":{\"homeTeam\":{\"name\":\"" + home + "\"},\"awayTeam\":{\"name\":\"" + away + "\"},"
                + "\"matchSummaryText\":\"" + summary + "\",\"scores\":{\"homeScore\":\"" + homeScore
                + "\",\"homeOvers\":\"" + homeOvers + "\",\"awayScore\":\"0/0\",\"awayOvers\":\"\"}}}";
    }

    static String text(MainActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void menuSharesOpensThePolicyAndShowsTheDisclaimer() throws Exception {
        serve();
        MainActivity home = launchHome();

        // RoboMenuItem lets the test call the menu handler with just an item id, without inflating
        // a menu.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.share_btn));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text must carry this app's package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.tr.mirilio.vellario"));

        home.onOptionsItemSelected(new RoboMenuItem(R.id.privacy_btn));
        Intent policy = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://privacy-policy.example/privacy.html", policy.getDataString());

        home.onOptionsItemSelected(new RoboMenuItem(R.id.Disclaimer_btn));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Disclaimer", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("This is not an official app"));
    }

    @Test
    public void buttonsOpenTheirScreensAndScheduleAndPointsShareTheAdFlag() throws Exception {
        serve();
        MainActivity home = launchHome();

        // Schedule and points read one shared flag that flips on each opening: false for schedule,
        // then true and false for the next two points openings.
        assertEquals(false, opened(home, R.id.scheduleBtn, ScheduleActivity.class).getBooleanExtra("showAd", true));
        assertEquals(true, opened(home, R.id.pointsTableBtn, PointsTableActivity.class).getBooleanExtra("showAd", false));
        assertEquals(false, opened(home, R.id.pointsTableBtn, PointsTableActivity.class).getBooleanExtra("showAd", true));
        opened(home, R.id.teamsSquadBtn, TeamSquadActivity.class);
        opened(home, R.id.venuesBtn, VenuesActivity.class);
        opened(home, R.id.playing11Btn, PlayingXIActivity.class);
        opened(home, R.id.newsBtn, NewsListActivity.class);
    }

    /**
     * Clicks a button, takes the next started intent and checks its target class; the intent is
     * returned so callers can inspect its extras.
     */
    static Intent opened(MainActivity home, int button, Class<?> screen) {
        home.findViewById(button).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void liveButtonOpensTheLiveMatchOnlyOnceOneIsFound() throws Exception {
        serve(ADS, "no", MATCHES, matchList(match("9", "3243", "LIVE")));
        MainActivity before = launchHome();
        Host.idleUntil(() -> requests("api.cricket.com.au/matches") == 1);
        // Runs the main-thread work queued by the list answer before clicking, so the click sees
        // the finished search.
        shadowOf(before.getMainLooper()).idle();
        before.findViewById(R.id.liveScoreBtn).performClick();
        assertNull(shadowOf(before).getNextStartedActivity());
        // The only live match belongs to series 3243, so the button starts nothing and shows a
        // toast instead.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No Live Match Available"));

        put(MATCHES, matchList(match("77", "2514", "LIVE")));
        MainActivity home = launchHome();
        Host.idleUntil(() -> home.liveAvailable);
        // The found match id travels to the live screen as the match_id extra.
        assertEquals("77", opened(home, R.id.liveScoreBtn, VellaRioActivity.class).getStringExtra("match_id"));
    }

    @Test
    public void offlineButtonsOnlyToast() throws Exception {
        serve();
        // With offline() in effect, every button shows the same toast and starts nothing, and the
        // ad is never shown.
        offline();
        MainActivity home = launchHome();

        for (int button : new int[] {R.id.scheduleBtn, R.id.pointsTableBtn, R.id.teamsSquadBtn, R.id.venuesBtn,
                R.id.liveScoreBtn, R.id.playing11Btn, R.id.newsBtn}) {
            home.findViewById(button).performClick();
            assertNull(shadowOf(home).getNextStartedActivity());
            assertEquals("No Internet Connection Found!", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(home.adShown);
    }
}
