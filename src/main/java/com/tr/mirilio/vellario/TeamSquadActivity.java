/*
 * Shows the list of team squad buttons and opens the chosen squad page in TeamsSquadViewer. Each
 * of the eight click handlers first calls isNetworkAvailable. If a network is connected, it
 * advances the shared clickCount, sets the showAd extra by that count's parity, adds the team's
 * page URL and a title, and starts the viewer. If not, it shows a toast and opens nothing. The
 * handlers differ only in URL and title.
 */
package com.tr.mirilio.vellario;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class TeamSquadActivity extends AppCompatActivity {
    public ScrollView teamsScrollView;
    // Every second opened squad page is flagged to show an ad
    public int clickCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_squad);
        getSupportActionBar().setTitle("Teams Squads");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        teamsScrollView = findViewById(R.id.teamsListScroolView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }


    /**
     * clickCount is shared by all eight handlers. For example, the first successful tap on any
     * team gives count 1 and showAd false, and the next tap on any team gives 2 and true. Offline
     * taps leave the count unchanged, because the increment is inside the network check.
     */
    public void cskSquadBtnClick(View view) {
        if (isNetworkAvailable()){
            Intent i = new Intent(this,TeamsSquadViewer.class);
            // Pre-increment, so the parity is tested on the new count.
            if (++clickCount % 2 == 0 ){
                i.putExtra("showAd",true);
            }
            else{
                i.putExtra("showAd",false);
            }
            // The page URL already carries the in_app=true query; TeamsSquadViewer loads it
            // exactly as given.
            i.putExtra("url","https://team-pages.example/IPLSquads/ChennaiSuperKings/?in_app=true");
            i.putExtra("title","Chennai Super Kings Squad");
            startActivity(i);
        }
        else{
            Toast.makeText(this, "No Internet Connection Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as cskSquadBtnClick, with this team's URL and title; it advances the same
     * clickCount.
     */
    public void kxipSquadBtnClick(View view) {
        if (isNetworkAvailable()){
            Intent i = new Intent(this,TeamsSquadViewer.class);
            if (++clickCount % 2 == 0 ){
                i.putExtra("showAd",true);
            }
            else{
                i.putExtra("showAd",false);
            }
            i.putExtra("url","https://team-pages.example/IPLSquads/KingsXIPunjab/?in_app=true");
            i.putExtra("title","Kings Xi Punjab Squad");
            startActivity(i);
        }
        else{
            Toast.makeText(this, "No Internet Connection Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as cskSquadBtnClick, with this team's URL and title; it advances the same
     * clickCount.
     */
    public void kkrSquadBtnClick(View view) {
        if (isNetworkAvailable()){
            Intent i = new Intent(this,TeamsSquadViewer.class);
            if (++clickCount % 2 == 0 ){
                i.putExtra("showAd",true);
            }
            else{
                i.putExtra("showAd",false);
            }
            i.putExtra("url","https://team-pages.example/IPLSquads/KolkataKnightRiders/?in_app=true");
            i.putExtra("title","Kolkata Knight Riders Squad");
            startActivity(i);
        }
        else{
            Toast.makeText(this, "No Internet Connection Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as cskSquadBtnClick, with this team's URL and title; it advances the same
     * clickCount.
     */
    public void miSquadBtnClick(View view) {
        if (isNetworkAvailable()){
            Intent i = new Intent(this,TeamsSquadViewer.class);
            if (++clickCount % 2 == 0 ){
                i.putExtra("showAd",true);
            }
            else{
                i.putExtra("showAd",false);
            }
            i.putExtra("url","https://team-pages.example/IPLSquads/MumbaiIndians/?in_app=true");
            i.putExtra("title","Mumbai Indian Squad");
            startActivity(i);
        }
        else{
            Toast.makeText(this, "No Internet Connection Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as cskSquadBtnClick, with this team's URL and title; it advances the same
     * clickCount.
     */
    public void rcbSquadBtnClick(View view) {
        if (isNetworkAvailable()){
            Intent i = new Intent(this,TeamsSquadViewer.class);
            if (++clickCount % 2 == 0 ){
                i.putExtra("showAd",true);
            }
            else{
                i.putExtra("showAd",false);
            }
            i.putExtra("url","https://team-pages.example/IPLSquads/RoyalChallengersBangalore/?in_app=true");
            i.putExtra("title","Royal Challangers Bangalore Squad");
            startActivity(i);
        }
        else{
            Toast.makeText(this, "No Internet Connection Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as cskSquadBtnClick, with this team's URL and title; it advances the same
     * clickCount.
     */
    public void rrSquadBtnClick(View view) {
        if (isNetworkAvailable()){
            Intent i = new Intent(this,TeamsSquadViewer.class);
            if (++clickCount % 2 == 0 ){
                i.putExtra("showAd",true);
            }
            else{
                i.putExtra("showAd",false);
            }
            i.putExtra("url","https://team-pages.example/IPLSquads/RajasthanRoyals/?in_app=true");
            i.putExtra("title","Rajasthan Royals Squad");
            startActivity(i);
        }
        else{
            Toast.makeText(this, "No Internet Connection Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as cskSquadBtnClick, with this team's URL and title; it advances the same
     * clickCount.
     */
    public void srhSquadBtnClick(View view) {
        if (isNetworkAvailable()){
            Intent i = new Intent(this,TeamsSquadViewer.class);
            if (++clickCount % 2 == 0 ){
                i.putExtra("showAd",true);
            }
            else{
                i.putExtra("showAd",false);
            }
            i.putExtra("url","https://team-pages.example/IPLSquads/SunrisersHyderabad/?in_app=true");
            i.putExtra("title","Sunrisers Hyderabad Squad");
            startActivity(i);
        }
        else{
            Toast.makeText(this, "No Internet Connection Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as cskSquadBtnClick, with this team's URL and title; it advances the same
     * clickCount.
     */
    public void dcSquadBtnClick(View view) {
        if (isNetworkAvailable()){
            Intent i = new Intent(this,TeamsSquadViewer.class);
            if (++clickCount % 2 == 0 ){
                i.putExtra("showAd",true);
            }
            else{
                i.putExtra("showAd",false);
            }
            i.putExtra("url","https://team-pages.example/IPLSquads/DelhiCapitals/?in_app=true");
            i.putExtra("title","Delhi Capitals Squad");
            startActivity(i);
        }
        else{
            Toast.makeText(this, "No Internet Connection Found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks only the mobile and Wi-Fi network types, so a connection of any other type makes this
     * return false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Either network type may be missing on the device, in which case no info is returned
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // True if either type is in the CONNECTED state. For example, Wi-Fi CONNECTED with mobile
        // null gives true, while both CONNECTING gives false.
        return ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED));

    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first and then finish().
        super.onBackPressed();
        finish();
    }
}
