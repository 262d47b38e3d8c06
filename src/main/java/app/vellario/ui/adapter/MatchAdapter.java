/*
 * Binds ScoreRecord entries to match card rows: two team logos loaded by Glide from their URLs,
 * plus match number, title and timing text. Rows are inflated once per view holder and then
 * reused. onBindViewHolder overwrites each of these fields, so a recycled row shows only its
 * current record.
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

import app.model.ScoreRecord;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.tr.mirilio.vellario.R;

import java.util.ArrayList;

public class MatchAdapter extends RecyclerView.Adapter {

    public ArrayList<ScoreRecord> matches;
    public Context context;

    public MatchAdapter(ArrayList<ScoreRecord> matches, Context context) {
        this.matches = matches;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.sample_recyclerview,parent,false);

        final MatchViewHolder matchViewHolder = new MatchViewHolder(view);

        return matchViewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MatchViewHolder matchViewHolder = (MatchViewHolder) holder;

        ScoreRecord match = matches.get(position);

        DrawableTypeRequest<String> team1Request = Glide.with(context)
                .load(match.team1LogoUrl);

        // Options must be set before into(), which starts the load. The placeholder shows while
        // the image loads and, with no error drawable set, stays if the load fails or the URL is
        // null.
        team1Request.placeholder(R.drawable.logoplace);
        // into() on a recycled ImageView first cancels any earlier request for that view, so a
        // slow logo from an old row cannot land here.
        team1Request.into(matchViewHolder.team1Logo);

        DrawableTypeRequest<String> team2Request = Glide.with(context)
                .load(match.team2LogoUrl);

        team2Request.placeholder(R.drawable.logoplace);
        team2Request.into(matchViewHolder.team2Logo);

        matchViewHolder.matchNoText.setText(match.matchNo);

        matchViewHolder.titleText.setText(match.title);

        matchViewHolder.timingText.setText(match.timing);

    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    /**
     * Looks up the card's views once, when the row is inflated, so binding needs no findViewById
     * calls.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder{

        public ImageView team1Logo, team2Logo, vsImage;
        public TextView matchNoText, timingText, titleText;


        public MatchViewHolder(@NonNull View itemView) {
            super(itemView);

            team1Logo = itemView.findViewById(R.id.imgTeam1);
            team2Logo = itemView.findViewById(R.id.imgTeam2);
            vsImage = itemView.findViewById(R.id.imgVs);
            matchNoText = itemView.findViewById(R.id.tvMatchNo);
            timingText = itemView.findViewById(R.id.tvTiming);
            titleText = itemView.findViewById(R.id.tvTitle);


        }



    }
}
