/*
 * Fetches a JSON array of news posts over Volley and shows them as a vertical list. onCreate shows
 * a progress dialog and queues a non-cached GET, with its success and error results passed to
 * NewsListListener and NewsListErrorListener, which both receive this activity. parseNews turns an
 * array into LabelPair items, closes the dialog and attaches a NewsAdapter. loadNews runs the same
 * fetch on a new queue with inline listeners that call parseNews or show an error toast.
 * newsItems, newsArray and progressHelper are the state these paths share.
 */
package com.tr.mirilio.vellario;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.vellario.NewsListErrorListener;
import app.vellario.NewsListListener;
import app.vellario.ProgressDialogHelper;
import app.vellario.ui.adapter.NewsAdapter;
import app.model.LabelPair;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsListActivity extends AppCompatActivity {
    public JsonArrayRequest newsRequest;
    public RequestQueue requestQueue;
    public RecyclerView newsRecyclerView;
    /**
     * Built when the activity object is created, before onCreate runs. It is shown in onCreate and
     * closed in parseNews or in loadNews's error path.
     */
    public ProgressDialogHelper progressHelper = new ProgressDialogHelper(this);
    /**
     * Filled by parseNews and never cleared, so it keeps every item from every parsed response.
     */
    public ArrayList<LabelPair> newsItems = new ArrayList<>();
    public String newsUrl = "https://api.cricket-app.example/IPL2020/news-api1.php?auth_email=dev@cricket-app.example&package=com.tr.ipl2020.IPL_2020_Schedule";
    /**
     * Holds the array from the latest parseNews call; it is handed to the adapter together with
     * the pairs.
     */
    public JSONArray newsArray;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        newsRecyclerView=findViewById(R.id.NewsRecycler);
        getSupportActionBar().setTitle("Latest Cricket News");
        // Shown before the request is queued, so it stays up until parseNews or an error path
        // closes it.
        progressHelper.showProgress();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        requestQueue = Volley.newRequestQueue(this);
        newsRequest = new JsonArrayRequest(Request.Method.GET, newsUrl, null,
                new NewsListListener(this),
                new NewsListErrorListener(this));
        // Turning off caching makes each opening of the screen fetch the list again instead of
        // reusing a stored response.
        newsRequest.setShouldCache(false);
        requestQueue.add(newsRequest);
    }

    /**
     * Each array element becomes one LabelPair of the featured image URL and the "rendered" text
     * of its "title" object. A missing image or title, or an element that is not an object, leaves
     * that value null, and the item is still added. The whole array is also kept and passed to the adapter next to the pairs. newsItems
     * is never cleared here, so a second call appends to the items already there.
     */
    public void parseNews(JSONArray newsArray){
        this.newsArray = newsArray;
        for (int i = 0; i < newsArray.length(); i++) {
            // Starts as an empty object rather than null, so a failed element lookup makes the
            // "title" lookup below throw a JSONException, which is caught, instead of a null
            // dereference.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject = newsArray.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONObject titleObject = new JSONObject();
            try {
                titleObject=jsonObject.getJSONObject("title");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String title = null;
            try {
                title = titleObject.getString("rendered");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String newsImg = null;

            try {
                newsImg = jsonObject.getString("jetpack_featured_media_url");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            newsItems.add(new LabelPair(newsImg,title));
        }
        // Closed before the empty check, so the dialog goes away whether or not there is anything
        // to show.
        progressHelper.dismissProgress();
        // Every array element adds one item, even a malformed one, so an array of 3 elements
        // always gives at least 3 items. The toast branch runs only for an empty array when
        // nothing was stored before.
        if (!newsItems.isEmpty()){
            NewsAdapter newsAdapter = new NewsAdapter(newsItems,this, this.newsArray);
            newsRecyclerView.setAdapter(newsAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL,false);
            newsRecyclerView.setLayoutManager(layoutManager);
        }else{
            Toast.makeText(this, "No Upcomming Match Found!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Builds its own queue each time instead of reusing requestQueue, and parses the response
     * directly instead of going through NewsListListener.
     */
    public void loadNews(){
        RequestQueue queue = Volley.newRequestQueue(this);
        JsonArrayRequest newsReloadRequest = new JsonArrayRequest(Request.Method.GET,newsUrl, null,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {
                        parseNews(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(NewsListActivity.this, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
                progressHelper.dismissProgress();
            }
        });

        // Clears this queue's cache before the request is added, together with
        // setShouldCache(false), so no stored copy of the list is used.
        Cache cache = queue.getCache();
        cache.clear();
        newsReloadRequest.setShouldCache(false);
        queue.add(newsReloadRequest);
        queue.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the up arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Stops the queue's dispatcher threads, which would otherwise outlive this screen.
        requestQueue.stop();
        super.onDestroy();
    }
}
