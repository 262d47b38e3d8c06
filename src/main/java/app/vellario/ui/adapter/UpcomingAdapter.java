/*
 * Binds DetailRecord entries for upcoming matches to card rows built from sample_upcoming: two
 * Glide-loaded team logos, then match number, title and timing. It follows the same
 * create-then-bind pattern as the live match list, with its own record type and the view ids
 * ending in Up.
 */
package app.vellario.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.DetailRecord;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.tr.mirilio.vellario.R;

import java.util.ArrayList;

public class UpcomingAdapter extends RecyclerView.Adapter{

    public ArrayList<DetailRecord> upcomingMatches;
    public Context context;

    public UpcomingAdapter(ArrayList<DetailRecord> upcomingMatches, Context context) {
        this.upcomingMatches = upcomingMatches;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.sample_upcoming,parent,false);

        UpcomingViewHolder upcomingViewHolder = new UpcomingViewHolder(view);

        return upcomingViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        UpcomingViewHolder upcomingViewHolder = (UpcomingViewHolder)holder;

        // position comes from RecyclerView and lies between 0 and getItemCount() - 1, which reads
        // this same list. get() therefore stays in range as long as the list is never changed
        // without notifying the adapter.
        DetailRecord match = upcomingMatches.get(position);

        DrawableTypeRequest<String> request1 = Glide.with(context)
                .load(match.team1LogoUrl);

        // placeholder() must come before into(), which starts the load. The placeholder also stays
        // if the load fails or the logo URL is null.
        request1.placeholder(R.drawable.logoplace);
        // Glide cancels any earlier load for this reused ImageView before starting, so an old
        // row's logo cannot appear late.
        request1.into(upcomingViewHolder.team1Logo);

        DrawableTypeRequest<String> request2 = Glide.with(context)
                .load(match.team2LogoUrl);

        request2.placeholder(R.drawable.logoplace);
        request2.into(upcomingViewHolder.team2Logo);

        upcomingViewHolder.matchNoText.setText(match.matchNo);
        upcomingViewHolder.titleText.setText(match.title);
        upcomingViewHolder.timingText.setText(match.timing);

    }

    @Override
    public int getItemCount() {
        return upcomingMatches.size();
    }

    public class UpcomingViewHolder extends RecyclerView.ViewHolder{

        public ImageView team1Logo, team2Logo, vsImage;
        public TextView matchNoText, timingText, titleText;

        public UpcomingViewHolder(@NonNull View itemView) {
            super(itemView);

            team1Logo = itemView.findViewById(R.id.imgTeam1Up);
            team2Logo = itemView.findViewById(R.id.imgTeam2Up);
            vsImage = itemView.findViewById(R.id.imgVsUp);
            matchNoText = itemView.findViewById(R.id.tvMatchNoUp);
            timingText = itemView.findViewById(R.id.tvTimingUp);
            titleText = itemView.findViewById(R.id.tvTitleUp);

        }
    }
}
