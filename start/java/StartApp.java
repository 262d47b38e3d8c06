// The start: does the host's part and no more. It serves stubs/data on this machine, routes the
// app to it, has Robolectric create the Application and then MainActivity from the launcher
// intent, lets the requests complete and prints what the home screen shows.
// Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.tr.mirilio.vellario.R;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Host;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // try-with-resources closes the server even if a step fails. The data folder path is
        // relative, so the run must start from the project root.
        try (StubServer server = Host.serve(Paths.get("stubs/data"))) {
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The home activity class is taken from the component of the launcher intent rather
            // than named in this code.
            Class<? extends Activity> home =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(home, launch).setup().get();
            // text returns null when the id is not in the layout, so the null check comes first.
            // Without status text the wait fails after 10 seconds.
            Host.idleUntil(() -> text(activity, R.id.tvMatchStatus) != null
                    && text(activity, R.id.tvMatchStatus).length() > 0);

            System.out.println("== " + activity.getActionBar().getTitle());
            System.out.println(text(activity, R.id.tvteam1Scores).getText() + "   "
                    + text(activity, R.id.tvTeam2Scores).getText());
            System.out.println(text(activity, R.id.tvMatchStatus).getText());
            printButtons(activity.findViewById(android.R.id.content));
        }
    }

    /**
     * The generic findViewById is cast to TextView by this return, so a view of another type
     * throws ClassCastException here.
     */
    private static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Walks the view tree depth first, printing button labels in tree order. It does not look
     * inside a Button, and views that are neither a Button nor a ViewGroup print nothing.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("[" + ((Button) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
