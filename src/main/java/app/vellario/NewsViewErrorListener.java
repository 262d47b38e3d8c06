/*
 * Error listener for NewsViewActivity that only prints the error's stack trace; the stored
 * activity is not read here.
 */
package app.vellario;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tr.mirilio.vellario.NewsViewActivity;

public class NewsViewErrorListener implements Response.ErrorListener {

    public final NewsViewActivity activity;

    public NewsViewErrorListener(NewsViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
