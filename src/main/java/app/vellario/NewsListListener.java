package app.vellario;

import com.tr.mirilio.vellario.NewsListActivity;

import org.json.JSONArray;

public class NewsListListener implements c.b.b.q.b_2 {
    public final NewsListActivity activity;

    public NewsListListener(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object result) {

        // The result must be a JSONArray; the whole array goes to the activity unparsed.
        JSONArray response = (JSONArray) result;
        activity.parseNews(response);

    }
}
