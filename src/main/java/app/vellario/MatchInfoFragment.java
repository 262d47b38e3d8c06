/*
 * Shows four match details (match, series, venue and date) taken from fields on the host activity.
 * The fields are polled rather than read once. A timer started in onCreateView copies them into
 * the TextViews every half second for four seconds. Values the activity fills in shortly after the
 * view is created therefore still appear without a separate callback.
 */
package app.vellario;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tr.mirilio.vellario.VellaRioActivity;
import com.tr.mirilio.vellario.R;

public class MatchInfoFragment extends Fragment {

    public TextView matchText, seriesText, venueText, dateText;



    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View infoView = inflater.inflate(R.layout.fragment_match_info,container,false);

        // The host must be a VellaRioActivity, or this cast throws.
        final VellaRioActivity activity = (VellaRioActivity) getActivity();

        matchText = infoView.findViewById(R.id.tvInfoMatch);
        seriesText = infoView.findViewById(R.id.tvInfoSeries);
        dateText = infoView.findViewById(R.id.tvInfoDate);
        venueText = infoView.findViewById(R.id.tvInfoVenue);

        // A 4000 ms span with a 500 ms interval gives about eight onTick calls. Each one copies
        // whatever the activity holds at that moment.
        CountDownTimer countDownTimer = new CountDownTimer(4000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {

                venueText.setText(activity.venueInfo);
                dateText.setText(activity.dateInfo);
                seriesText.setText(activity.seriesInfo);
                matchText.setText(activity.matchInfo);

            }

            @Override
            public void onFinish() {

                venueText.setText(activity.venueInfo);
                dateText.setText(activity.dateInfo);
                seriesText.setText(activity.seriesInfo);
                matchText.setText(activity.matchInfo);

            }

        }.start();

        return infoView;
    }
}
