/*
 * Shows news cards, each with a Glide-loaded image from a LabelPair's first and a title from its
 * second, and hands taps to NewsClickListener. Alongside the display list it keeps the raw JSON
 * reply. The click handler reads that reply by the same position, so both must hold the same items
 * in the same order.
 */
package app.vellario.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.LabelPair;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.tr.mirilio.vellario.R;

import java.util.ArrayList;

import org.json.JSONArray;

public class NewsAdapter extends RecyclerView.Adapter {

    /**
     * Counts card taps across all rows of this adapter. NewsClickListener increments it and uses
     * its parity to decide whether the opened article shows an ad.
     */
    public int clickCount = 0;

    public ArrayList<LabelPair> newsList;
    public Context context;
    /**
     * The raw reply, indexed by row position in NewsClickListener.
     */
    public JSONArray newsArray;

    public NewsAdapter(ArrayList<LabelPair> newsList, Context context, JSONArray response) {
        this.newsList = newsList;
        this.context = context;
        this.newsArray = response;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.sample_newsrecycler,parent,false);

        NewsViewHolder newsViewHolder = new NewsViewHolder(view);

        return newsViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        NewsViewHolder newsViewHolder = (NewsViewHolder)holder;
        final LabelPair newsItem = newsList.get(position);

        DrawableTypeRequest<String> newsRequest = Glide.with(context)
                .load(newsItem.first);

        newsRequest.placeholder(R.drawable.newsplace);
        newsRequest.into(newsViewHolder.newsImage);

        newsViewHolder.titleText.setText(newsItem.second);

        // A new listener on each bind captures the position and item as they are at bind time, and
        // a recycled card gets a fresh one here.
        newsViewHolder.cardView.setOnClickListener(new NewsClickListener(NewsAdapter.this,position,newsItem));

    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder{

        public ImageView newsImage;
        public TextView titleText;
        public CardView cardView;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);

            newsImage = itemView.findViewById(R.id.IvNewsImage);
            titleText = itemView.findViewById(R.id.tvNewsTitle);
            cardView = itemView.findViewById(R.id.newsCardView);

        }
    }

}
