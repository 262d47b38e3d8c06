/*
 * Volley error listener for the squad viewer that only prints the error's stack trace. It keeps
 * the viewer reference but does not use it, and shows nothing to the user.
 */
package app.vellario;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tr.mirilio.vellario.TeamsSquadViewer;

public class TeamsSquadErrorPrinter implements Response.ErrorListener {
    public final TeamsSquadViewer viewer;

    public TeamsSquadErrorPrinter(TeamsSquadViewer teamsSquadViewer) {
        this.viewer = teamsSquadViewer;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
