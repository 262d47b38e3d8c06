package app.vellario;

import android.widget.Toast;

/**
 * Error callback for the full schedule request: any failure gives the same short toast, and the
 * error itself is not inspected.
 */
public class AllMatchesErrorListener implements c.b.b.q.a_2 {
    public final FullScheduleFragment fragment;

    public AllMatchesErrorListener(FullScheduleFragment fullScheduleFragment) {
        this.fragment = fullScheduleFragment;
    }

    @Override
    public void a(c.b.b.v vVar) {
        Toast.makeText(fragment.l(), "Something Went Wrong!", 0).show();
    }
}
