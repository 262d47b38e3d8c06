/*
 * Exercises the news list and article screens against served answers. It covers rows built from a
 * JSON array of posts, and a click starting the article view with its extras. It also covers a
 * redirect answer that reloads the feed over https, and items that lack a title or are not
 * objects.
 */
package com.tr.mirilio.vellario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Host;

public class NewsTest extends ServedTest {

    static final String NEWS = "api.cricket-app.example/IPL2020/news-api1.php";
    static final String ADS = "api.cricket-app.example/IPL2020/ads1.txt";

    /**
     * Post entry with the title under title.rendered and image and link urls made from n, so
     * article 2 points to img.example/2.jpg and news.example/2.
     */
    static String article(String title, String n) {
        return "{\"title\":{\"rendered\":\"" + title + "\"},\"jetpack_featured_media_url\":"
                + "\"https://img.example/" + n + ".jpg\",\"link\":\"https://news.example/" + n + "\"}";
    }

    static String articles(String... articles) {
        return "[" + String.join(",", articles) + "]";
    }

    static NewsListActivity openList() throws InterruptedException {
        NewsListActivity list = Robolectric.buildActivity(NewsListActivity.class, new Intent()).setup().get();
        // Returns once the recycler has at least one row, meaning the feed answer has been shown.
        Host.idleUntil(() -> list.newsRecyclerView.getChildCount() > 0);
        return list;
    }

    static String rowTitle(NewsListActivity list, int row) {
        return ((TextView) list.newsRecyclerView.getChildAt(row).findViewById(R.id.tvNewsTitle)).getText().toString();
    }

    @Test
    public void listShowsArticlesAndARowClickOpensItsViewWithAlternatingAds() throws Exception {
        serve(NEWS, articles(article("Kohli hits a ton", "1"), article("Rain stops play", "2")), ADS, "true");
        NewsListActivity list = openList();

        ViewGroup rows = list.newsRecyclerView;
        assertEquals(2, rows.getChildCount());
        assertEquals("Kohli hits a ton", rowTitle(list, 0));
        assertEquals("Rain stops play", rowTitle(list, 1));

        // Row 1 is clicked first and gets showAd false; the next click, on row 0, gets true, so
        // the flag alternates with each opening.
        rows.getChildAt(1).findViewById(R.id.newsCardView).performClick();
        Intent first = shadowOf(list).getNextStartedActivity();
        assertEquals(NewsViewActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("Rain stops play", first.getStringExtra("title"));
        assertEquals("https://img.example/2.jpg", first.getStringExtra("img_url"));
        assertEquals("https://news.example/2", first.getStringExtra("link"));
        assertEquals(false, first.getBooleanExtra("showAd", true));

        rows.getChildAt(0).findViewById(R.id.newsCardView).performClick();
        Intent second = shadowOf(list).getNextStartedActivity();
        assertEquals("https://news.example/1", second.getStringExtra("link"));
        assertEquals(true, second.getBooleanExtra("showAd", false));

        // Building the article screen from the second intent checks that it loads the link and
        // titles the bar. With ads on, it also loads the banner and an interstitial.
        NewsViewActivity view = Robolectric.buildActivity(NewsViewActivity.class, second).setup().get();
        assertEquals("https://news.example/1", shadowOf(view.webView).getLastLoadedUrl());
        assertEquals("Kohli hits a ton", view.getActionBar().getTitle());
        Host.idleUntil(() -> view.adEnabled);
        assertEquals("Ad", view.adView.getText().toString());
        assertTrue(view.interstitialAd.isLoaded());
    }

    @Test
    public void errorWithLocationReloadsTheListFromThereOverHttps() throws Exception {
        // A 302 whose Location is plain http makes the list refetch from that location with the
        // scheme changed to https, and newsUrl keeps the new address.
        serve(NEWS, "Status: 302\nLocation: http://moved.example/feed\n\nmoved",
                "moved.example/feed", articles(article("Moved story", "3")));
        NewsListActivity list = openList();

        assertEquals("https://moved.example/feed", list.newsUrl);
        assertEquals(1, list.newsRecyclerView.getChildCount());
        assertEquals("Moved story", rowTitle(list, 0));
    }

    @Test
    public void itemsWithoutTitleOrThatAreNoObjectsAreStillListed() throws Exception {
        // An object without a title and the bare number 5 each still get a row, shown with an
        // empty title.
        serve(NEWS, "[{\"jetpack_featured_media_url\":\"https://img.example/4.jpg\"},5,"
                + article("Toss won", "5") + "]");
        NewsListActivity list = openList();

        assertEquals(3, list.newsRecyclerView.getChildCount());
        assertEquals("", rowTitle(list, 0));
        assertEquals("", rowTitle(list, 1));
        assertEquals("Toss won", rowTitle(list, 2));
    }
}
