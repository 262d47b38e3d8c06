/*
 * Casts the news list reply to a JSONArray and passes it to the news screen's parseNews for
 * display.
 */
package app.vellario;

import com.android.volley.Response;
import com.tr.mirilio.vellario.NewsListActivity;

import org.json.JSONArray;

public class NewsListListener implements Response.Listener {
    public final NewsListActivity activity;

    public NewsListListener(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result) {

        // The cast throws ClassCastException if the request delivers anything other than a
        // JSONArray.
        JSONArray response = (JSONArray) result;
        activity.parseNews(response);

    }
}
