// Replacement for AndroidX's Fragment (served only as an AAR): the framework Fragment, so the
// framework runs the lifecycle (onCreateView, onResume, onPause).
package androidx.fragment.app;

/**
 * Extends the framework Fragment, which AndroidX's Fragment does not.
 */
public class Fragment extends android.app.Fragment {
}
