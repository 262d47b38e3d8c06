// Replacement for AndroidX's FragmentManager (served only as an AAR): hands on to the framework's.
package androidx.fragment.app;

public class FragmentManager {

    final android.app.FragmentManager framework;

    public FragmentManager(android.app.FragmentManager framework) {
        this.framework = framework;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(framework.beginTransaction());
    }
}
