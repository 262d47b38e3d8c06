/*
 * Opens the article behind a tapped news card. It reads the link and featured image URL from the
 * adapter's raw JSON at this row's position and takes the title from the displayed item. It then
 * starts NewsViewActivity with these as extras. A failed lookup is logged and leaves that value
 * null.
 */
package app.vellario.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.model.LabelPair;

import com.tr.mirilio.vellario.NewsViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsClickListener implements View.OnClickListener {

    public final NewsAdapter newsAdapter;
    public final int position;
    public final LabelPair newsItem;

    public NewsClickListener( NewsAdapter newsAdapter, int position, LabelPair newsItem) {
        this.newsAdapter = newsAdapter;
        this.position = position;
        this.newsItem = newsItem;
    }

    @Override
    public void onClick(View v) {

        String newsLinkUrl = null;
        JSONObject jsonObject = null;

        try {

            jsonObject = newsAdapter.newsArray.getJSONObject(position);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {

            newsLinkUrl = jsonObject.getString("link");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String imgUrl = null;

        try {
            imgUrl = jsonObject.getString("jetpack_featured_media_url");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String titleNews = newsItem.second;

        Toast.makeText(newsAdapter.context, "Please Wait...", Toast.LENGTH_SHORT).show();

        Intent newsViewIntent = new Intent(v.getContext(), NewsViewActivity.class);

        // Incremented before the test. The first tap gives 1 (odd, showAd false) and the second
        // gives 2 (showAd true), so every second article opened from this adapter shows an ad.
        newsAdapter.clickCount++;

        if (newsAdapter.clickCount % 2 == 0) {

            newsViewIntent.putExtra("showAd", true);

        } else {

            newsViewIntent.putExtra("showAd", false);

        }

        newsViewIntent.putExtra("title", titleNews);
        newsViewIntent.putExtra("img_url", imgUrl);
        newsViewIntent.putExtra("link", newsLinkUrl);

        newsAdapter.context.startActivity(newsViewIntent);
    }
}
