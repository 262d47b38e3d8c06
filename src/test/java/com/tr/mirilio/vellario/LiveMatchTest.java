/*
 * Drives the live match screen for match 7 of series 2514 against served detail, scorecard and
 * commentary answers. launch passes the id as the match_id extra. The helpers build just enough
 * JSON for the screen to render commentary rows, an HTML scorecard in a WebView and the info tab.
 * Later tests cover absent data, slow answers that time out, and the refresh loop stopping while
 * the activity is paused.
 */
package com.tr.mirilio.vellario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Host;

public class LiveMatchTest extends ServedTest {

    static final String ADS = "api.scores-backend.example/IPL2020/ads1.txt";
    static final String DETAILS = "api.cricket.com.au/matches/2514/7/index";
    static final String SCORECARD = "api.cricket.com.au/scorecards/full/2514/7/index";
    /**
     * Used only with requests, to count scorecard fetches; the served path adds index after the
     * slash.
     */
    static final String SCORECARD_REQUEST = "api.cricket.com.au/scorecards/full/2514/7/";
    static final String COMMENTARY = "api.cricket.com.au/matches/2514/7/detail";

    static VellaRioActivity launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VellaRioActivity.class);
        return Robolectric.buildActivity(VellaRioActivity.class, intent.putExtra("match_id", "7")).setup().get();
    }

    /**
     * Tabs are the children of the tab layout in page order; idling the main looper lets the page
     * switch finish before any views are read.
     */
    static void tab(VellaRioActivity live, int page) {
        ((ViewGroup) live.findViewById(R.id.liveScreentabLayout)).getChildAt(page).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(VellaRioActivity live, int id) {
        return ((TextView) live.findViewById(id)).getText().toString();
    }

    /**
     * Page 2 holds the scorecard, and the HTML is read back from the WebView's last
     * loadDataWithBaseURL call.
     */
    static String scorecardShown(VellaRioActivity live) {
        tab(live, 2);
        return shadowOf((WebView) live.findViewById(R.id.ScoreCardWebv)).getLastLoadDataWithBaseURL().data;
    }

    static String batsman(String name, String howOut, int runs, int balls, int fours, int sixes) {
        return "{\"name\":\"" + name + "\",\"howOut\":\"" + howOut + "\",\"runs\":" + runs + ",\"balls\":" + balls
                + ",\"fours\":" + fours + ",\"sixes\":" + sixes + "}";
    }

    static String bowler(String name, String overs, int maidens, int runs, int wickets) {
        return "{\"name\":\"" + name + "\",\"overs\":\"" + overs + "\",\"maidens\":" + maidens
                + ",\"runsConceded\":" + runs + ",\"wickets\":" + wickets + "}";
    }

    /**
     * extras is read in a fixed order: extra total, bye, leg bye, wide, no ball. For {8, 1, 2, 4,
     * 1} the page prints "<strong>8</strong> , b 1 , lb 2, wd4, nb1 , p 0".
     */
    static String innings(String team, int[] extras, String batsmen, String bowlers) {
        return "{\"team\":{\"shortName\":\"" + team + "\"},\"extra\":" + extras[0] + ",\"bye\":" + extras[1]
                + ",\"legBye\":" + extras[2] + ",\"wide\":" + extras[3] + ",\"noBall\":" + extras[4]
                + ",\"batsmen\":[" + batsmen + "],\"bowlers\":[" + bowlers + "]}";
    }

    /**
     * One over holding one ball; with no texts the comments array stays empty, which is how the
     * commentary test builds balls without comments.
     */
    static String ball(String over, String ball, String... texts) {
        return "{\"id\":\"" + over + "\",\"balls\":[{\"ballNumber\":\"" + ball + "\",\"comments\":["
                + (texts.length == 0 ? "" : "{\"text\":\"" + String.join("\"},{\"text\":\"", texts) + "\"}")
                + "]}]}";
    }

    static String commentary(String... overs) {
        return "{\"commentary\":{\"innings\":[{\"overs\":[" + String.join(",", overs) + "]}]}}";
    }

    @Test
    public void liveMatchShowsInfoCommentaryAndBothInningsScorecard() throws Exception {
        serve(ADS, "true",
                DETAILS, "{\"match\":{\"name\":\"Match 12\",\"series\":{\"name\":\"IPL 2020\"},"
                        + "\"venue\":{\"name\":\"Dubai Stadium\"},\"localStartDate\":\"2020-10-05\"}}",
                SCORECARD, "{\"fullScorecard\":{\"innings\":["
                        + innings("RCB", new int[] {8, 1, 2, 4, 1},
                                batsman("Kohli", "c Rana b Narine", 52, 40, 4, 2),
                                bowler("Narine", "4", 0, 28, 1))
                        + "," + innings("KKR", new int[] {3, 0, 1, 2, 0},
                                batsman("Gill", "b Chahal", 33, 25, 3, 1),
                                bowler("Chahal", "3.2", 1, 19, 2))
                        + "]}}",
                COMMENTARY, commentary(ball("12", "3", "<b>FOUR</b> through covers"),
                        ball("12", "4", "Dot ball", "Appeal turned down")));
        VellaRioActivity live = launch();

        // The ads answer is "true", so the banner shows its text.
        Host.idleUntil(() -> "Ad".contentEquals(((TextView) live.findViewById(R.id.adView)).getText()));
        ViewGroup list = live.findViewById(R.id.recyclerCommetary);
        Host.idleUntil(() -> list.getChildCount() > 0);
        // Each comment becomes its own row labelled over.ball, so ball 12.4 with two comments
        // gives two rows both marked 12.4. The bold tags are stripped from the first text.
        String[][] rows = {{"FOUR through covers", "12.3"}, {"Dot ball", "12.4"}, {"Appeal turned down", "12.4"}};
        assertEquals(rows.length, list.getChildCount());
        for (int i = 0; i < rows.length; i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.tvCommetary)).getText().toString());
            assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.tvO_No)).getText().toString());
        }

        // Waits for the last bowler of the second innings and for the match details, so both the
        // scorecard page and the info tab are ready.
        Host.idleUntil(() -> live.scorecardHtml.contains("Chahal<br>") && live.matchInfo != null);
        String html = scorecardShown(live);
        assertTrue(html.startsWith("<!-- SCORECARDS TEMPLATE -->"));
        // split with limit -1 keeps trailing empty pieces, so the piece count minus one counts
        // every header: one batting table per innings.
        assertEquals(2, html.split("<th>Batsman</th>", -1).length - 1);
        String[] inOrder = {"<th>RCB</th>",
                "<tr><td>Kohli<br>c Rana b Narine</td><td><strong>52</strong></td><td>40</td><td>4</td><td>2</td></tr>",
                "<strong>8</strong> , b 1 , lb 2, wd4, nb1 , p 0",
                "<tr><td>Narine<br></td><td><strong>4</strong></td><td>0</td><td>28</td><td>1</td></tr>",
                "<th>KKR</th>",
                "<tr><td>Gill<br>b Chahal</td><td><strong>33</strong></td><td>25</td><td>3</td><td>1</td></tr>",
                "<strong>3</strong> , b 0 , lb 1, wd2, nb0 , p 0",
                "<tr><td>Chahal<br></td><td><strong>3.2</strong></td><td>1</td><td>19</td><td>2</td></tr>",
                "NOTE: Scorecard is Updated automatically after every 60 seconds</p>"};
        // Each part is searched from the end of the previous match, so the check fails if any part
        // is absent or out of order.
        int at = 0;
        for (String part : inOrder) {
            int found = html.indexOf(part, at);
            assertTrue("missing in order: " + part, found >= 0);
            at = found + part.length();
        }

        tab(live, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("Match 12", text(live, R.id.tvInfoMatch));
        assertEquals("IPL 2020", text(live, R.id.tvInfoSeries));
        assertEquals("Dubai Stadium", text(live, R.id.tvInfoVenue));
        assertEquals("2020-10-05", text(live, R.id.tvInfoDate));
    }

    @Test
    public void scorecardWithoutFullScorecardIsOnlyTheHeaderAndTheNote() throws Exception {
        // A scorecard answer without fullScorecard still yields the template header and the
        // refresh note, but no table.
        serve(ADS, "no", SCORECARD, "{\"match\":{}}", COMMENTARY, commentary(ball("1", "1", "Single")));
        VellaRioActivity live = launch();

        Host.idleUntil(() -> !live.scorecardHtml.isEmpty());
        String html = scorecardShown(live);
        assertTrue(html.startsWith("<!-- SCORECARDS TEMPLATE -->"));
        assertTrue(html.endsWith("<p style=\"font-size:15px\">NOTE: Scorecard is Updated automatically after every 60 seconds</p>"));
        assertFalse(html.contains("<table"));
    }

    @Test
    public void firstCommentaryWithoutCommentsToastsAndListsNothing() throws Exception {
        // Overs whose balls have no comments count as no commentary: the screen shows a toast and
        // leaves the list empty.
        serve(ADS, "no", SCORECARD, "{}", COMMENTARY, commentary(ball("1", "1"), ball("1", "2")));
        VellaRioActivity live = launch();

        // Requiring the request count as well keeps an earlier toast from satisfying the
        // condition.
        Host.idleUntil(() -> requests(COMMENTARY) == 1 && "No Commentary Found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ViewGroup) live.findViewById(R.id.recyclerCommetary)).getChildCount());
    }

    @Test
    public void slowScorecardAndCommentaryGiveUpAfterOneTryAndSayWhy() throws Exception {
        // The Status and Delay header lines ask for each answer to be held six seconds, longer
        // than the screen waits. Each side gives up after one request and reports through a toast:
        // the scorecard shows Volley's TimeoutError name, and commentary shows a fixed message.
        serve(ADS, "no", SCORECARD, "Status: 200\nDelay: 6000\n\n{}",
                COMMENTARY, "Status: 200\nDelay: 6000\n\n" + commentary(ball("1", "1", "Single")));
        launch();

        Host.idleUntil(() -> ShadowToast.showedToast("com.android.volley.TimeoutError")
                && ShadowToast.showedToast("Some thing went wrong! Commentary"));
        assertEquals(1, requests(SCORECARD_REQUEST));
        assertEquals(1, requests(COMMENTARY));
    }

    @Test
    public void pausedScreenReloadsNothingEvenWhenAnAnswerComesLateAndReloadsAgainOnResume() throws Exception {
        // Only the scorecard answer is delayed, by two seconds, so it lands after the pause.
        serve(ADS, "no", SCORECARD, "Status: 200\nDelay: 2000\n\n{}", COMMENTARY, commentary(ball("1", "1", "Single")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VellaRioActivity.class).putExtra("match_id", "7");
        ActivityController<VellaRioActivity> controller = Robolectric.buildActivity(VellaRioActivity.class, intent).setup();
        VellaRioActivity live = controller.get();
        ViewGroup list = live.findViewById(R.id.recyclerCommetary);
        Host.idleUntil(() -> list.getChildCount() > 0);

        // The screen is paused before the scorecard answer arrives; handling that late answer must
        // not schedule another fetch.
        controller.pause();
        Host.idleUntil(() -> !live.scorecardHtml.isEmpty());
        // Twenty-five seconds of looper time pass with no new request for either source. The sleep
        // plus idle let any stray background call show up before counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        Thread.sleep(300);
        Host.idleUntil(() -> true);
        assertEquals(1, requests(SCORECARD_REQUEST));
        assertEquals(1, requests(COMMENTARY));

        controller.resume();
        // After resume, twenty-one seconds of looper time bring a second scorecard fetch and at
        // least one more commentary fetch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        Host.idleUntil(() -> requests(SCORECARD_REQUEST) == 2 && requests(COMMENTARY) > 1);
    }
}
