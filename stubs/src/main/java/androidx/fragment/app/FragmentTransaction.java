// Replacement for AndroidX's FragmentTransaction (served only as an AAR): hands on to the
// framework's.
package androidx.fragment.app;

public class FragmentTransaction {

    final android.app.FragmentTransaction framework;

    FragmentTransaction(android.app.FragmentTransaction framework) {
        this.framework = framework;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        framework.replace(containerViewId, fragment);
        return this;
    }

    public int commit() {
        return framework.commit();
    }
}
