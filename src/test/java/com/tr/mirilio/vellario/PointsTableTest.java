/*
 * Checks the points table screen. A group.Teams array fills eight fixed rows of text views in
 * order, and each team's logo is fetched. An error answer with a bare-host Location is retried
 * over https, and an answer without teams only dismisses the progress dialog.
 */
package com.tr.mirilio.vellario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Host;

public class PointsTableTest extends ServedTest {

    static final String ADS = "api.scores.example/IPL2020/ads1.txt";
    static final String TABLE = "api.scores.example/IPL2020/pointtable.php";
    static final String[] TEAMS = {"Mumbai Indians", "Delhi Capitals", "Sunrisers Hyderabad",
        "Royal Challengers Bangalore", "Kolkata Knight Riders", "Kings XI Punjab", "Rajasthan Royals",
        "Chennai Super Kings"};
    /**
     * Logo codes in table order; each is fetched as the code plus "s.png", so mi becomes mis.png.
     */
    static final String[] LOGOS = {"mi", "dc", "srh", "rcb", "kkr", "kxip", "rr", "csk"};
    static final String[] COLUMNS = {"Played", "Won", "Lost", "NR", "T", "Points", "NRR"};
    /**
     * JSON keys in the same order as COLUMNS, so column c of the views is filled from KEYS[c].
     */
    static final String[] KEYS = {"p", "w", "l", "nr", "t", "points", "nrr"};

    /** Row n (1..8) holds value n*10+c in column c (0..6), so each cell is distinct. */
    static String table() {
        StringBuilder teams = new StringBuilder();
        for (int n = 1; n <= TEAMS.length; n++) {
            teams.append(n > 1 ? "," : "").append("{\"name\":\"").append(TEAMS[n - 1]).append('"');
            for (int c = 0; c < KEYS.length; c++) {
                teams.append(",\"").append(KEYS[c]).append("\":").append(n * 10 + c);
            }
            teams.append('}');
        }
        return "{\"group\":{\"Teams\":[" + teams + "]}}";
    }

    static PointsTableActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PointsTableActivity.class)
                .putExtra("showAd", false);
        return Robolectric.buildActivity(PointsTableActivity.class, intent).setup().get();
    }

    void assertTableShown(PointsTableActivity screen) throws Exception {
        // tvNRR8 is the last cell to be filled: row 8, column 6, value 8*10+6 = 86.
        Host.idleUntil(() -> ((TextView) screen.findViewById(R.id.tvNRR8)).getText().toString().equals("86"));
        for (int n = 1; n <= TEAMS.length; n++) {
            for (int c = 0; c < COLUMNS.length; c++) {
                // Ids are looked up by name through reflection; for example tvPoints3 is column 5
                // of row 3 and must show 35.
                int id = R.id.class.getField("tv" + COLUMNS[c] + n).getInt(null);
                assertEquals("tv" + COLUMNS[c] + n, String.valueOf(n * 10 + c),
                        ((TextView) screen.findViewById(id)).getText().toString());
            }
        }
        assertFalse(screen.progressDialogHelper.dialog.isShowing());
    }

    @Test
    public void tableFillsTheEightRowsInOrderAndFetchesEachTeamsLogo() throws Exception {
        serve(ADS, "no", TABLE, table());
        PointsTableActivity screen = open();

        assertTableShown(screen);
        for (String logo : LOGOS) {
            // Each logo is waited for separately, because the fetches run in the background and
            // may finish in any order.
            Host.idleUntil(() -> requests("logos.scores.example/" + logo + "s.png") == 1);
        }
        assertEquals(0, requests("logos.scores.example/shs.png"));
    }

    @Test
    public void errorWithABareHostLocationIsRetriedOverHttps() throws Exception {
        serve(ADS, "no", TABLE, "Status: 500\nLocation: api.scores.example/moved.php\n\nmoved",
                "api.scores.example/moved.php", table());
        PointsTableActivity screen = open();

        assertTableShown(screen);
        assertEquals("https://api.scores.example/moved.php", screen.pointsUrl);
        assertEquals(1, requests(TABLE));
        assertEquals(1, requests("api.scores.example/moved.php"));
    }

    @Test
    public void answerWithoutTeamsKeepsTheRowsAndTakesTheSpinnerAway() throws Exception {
        // Without Teams the rows stay as they are, but the dialog must still be dismissed and the
        // table must not be fetched again.
        serve(ADS, "no", TABLE, "{\"group\":{}}");
        PointsTableActivity screen = open();

        Host.idleUntil(() -> !screen.progressDialogHelper.dialog.isShowing());
        assertEquals(1, requests(TABLE));
    }
}
