/*
 * Handles a failed news request for NewsListActivity: it shows a toast and, when the error
 * response has a Location header, rewrites that address to https, stores it in activity.newsUrl
 * and calls activity.loadNews to request again. Any exception while reading the headers, such as
 * when there is no network response, is only logged.
 */
package app.vellario;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tr.mirilio.vellario.NewsListActivity;

public class NewsListErrorListener implements Response.ErrorListener {
    public final NewsListActivity activity;

    public NewsListErrorListener(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "Something Went Wrong! callDataFromAPI()", Toast.LENGTH_SHORT).show();
        try {
            // Follow a redirect given in the Location header, forcing https
            String newLocation = error.networkResponse.headers.get("Location");
            if (newLocation != null) {
                if (newLocation.contains(("http://"))) {
                    activity.newsUrl = newLocation.replace("http://", "https://");
                } else {
                    if (newLocation.contains(("https://"))) {
                        activity.newsUrl = newLocation;
                    } else {
                        activity.newsUrl = "https://" + newLocation;
                    }
                }
                activity.loadNews();
            }
        } catch (Exception e) {
            Log.d("HeadersError", "onErrorResponse: Catch exception =" + e + " Volley Erroe Msg =" + error);
        }
    }
}
