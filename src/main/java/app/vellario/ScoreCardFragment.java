/*
 * Shows a looping loading animation in a WebView, then replaces it with VellaRioActivity's
 * scorecard HTML if that HTML already exists when the view is created.
 */
package app.vellario;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.Volley;
import com.tr.mirilio.vellario.VellaRioActivity;
import com.tr.mirilio.vellario.R;

/**
 * Shows the scorecard HTML held by VellaRioActivity, with a loading animation shown until that
 * HTML exists.
 */
public class ScoreCardFragment extends Fragment {
    public WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_score_card, container, false);
        this.webView = v.findViewById(R.id.ScoreCardWebv);
        Volley.newRequestQueue(this.getContext());
        // Assumes getActivity() returns a VellaRioActivity; any other type throws ClassCastException.
        VellaRioActivity vellaRioActivity = (VellaRioActivity) getActivity();
        this.webView.requestFocus();
        this.webView.getSettings().setLightTouchEnabled(true);
        // JavaScript must be on for the animation page's script tag to run its player element.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setGeolocationEnabled(true);
        this.webView.setSoundEffectsEnabled(true);
        // The animation page stays on screen whenever scorecardHtml is null at this point.
        this.webView.loadData("<script src=\"https://unpkg.com/@lottiefiles/lottie-player@latest/dist/lottie-player.js\"></script>\n<lottie-player src=\"https://assets10.lottiefiles.com/packages/lf20_CsdQtc.json\"  background=\"transparent\"  speed=\"1\"  style=\"width: 100px; height: 100px;\"  loop  autoplay></lottie-player>", "text/html", "UTF-8");
        this.webView.getSettings().setSupportZoom(true);
        // The HTML is read only here. If the activity gets it later, nothing in this fragment
        // reloads the WebView, so the animation remains until the view is created again.
        String scorecardHtml = vellaRioActivity.scorecardHtml;
        if (scorecardHtml != null) {
            // Replaces the animation page loaded above with the stored scorecard HTML.
            this.webView.loadDataWithBaseURL(null, scorecardHtml, "text/html", "utf-8", null);
        }
        return v;
    }
}
