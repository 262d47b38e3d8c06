package app.vellario;

import android.widget.Toast;

import com.tr.mirilio.vellario.MainActivity;

public class MainErrorListener implements c.b.b.q.a_2 {

    public final MainActivity activity;

    public MainErrorListener(MainActivity activity){

        this.activity = activity;

    }

    @Override
    public void a(c.b.b.v error) {

        // The error is shown as its string form. Concatenating with "" turns a null error into
        // "null".
        Toast toast = Toast.makeText(activity,error+"", Toast.LENGTH_SHORT);
        toast.show();

    }
}
