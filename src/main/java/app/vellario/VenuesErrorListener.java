package app.vellario;

import android.widget.Toast;

import com.tr.mirilio.vellario.VenuesActivity;

public class VenuesErrorListener implements c.b.b.q.a_2 {

    public final VenuesActivity activity;

    public VenuesErrorListener(VenuesActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(c.b.b.v error) {

        // Shows a fixed message instead of the error text. progressHelper.a() is then called on
        // every error.
        Toast toast = Toast.makeText(activity,"Something Went Wrong!", Toast.LENGTH_SHORT);
        toast.show();

        activity.progressHelper.a();
    }
}
