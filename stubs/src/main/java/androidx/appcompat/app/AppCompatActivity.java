// Replacement for AndroidX AppCompat's AppCompatActivity (served only as an AAR): a framework
// Activity whose support action bar and fragment manager are the framework's own.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        // Framework bar here; AppCompat returns its own ActionBar.
        return getActionBar();
    }

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
