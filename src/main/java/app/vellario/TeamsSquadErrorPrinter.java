package app.vellario;

import com.tr.mirilio.vellario.TeamsSquadViewer;

public class TeamsSquadErrorPrinter implements c.b.b.q.a_2 {
    public final TeamsSquadViewer viewer;

    public TeamsSquadErrorPrinter(TeamsSquadViewer teamsSquadViewer) {
        this.viewer = teamsSquadViewer;
    }

    @Override
    public void a(c.b.b.v vVar) {
        vVar.printStackTrace();
    }
}
