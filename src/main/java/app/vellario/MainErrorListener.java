/*
 * Reports a failed Volley request on the main screen by briefly toasting the error's text over the
 * activity.
 */
package app.vellario;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tr.mirilio.vellario.MainActivity;

public class MainErrorListener implements Response.ErrorListener {

    public final MainActivity activity;

    public MainErrorListener(MainActivity activity){

        this.activity = activity;

    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // Concatenating with "" turns a null error into the text "null" instead of failing.
        Toast toast = Toast.makeText(activity,error+"", Toast.LENGTH_SHORT);
        toast.show();

    }
}
