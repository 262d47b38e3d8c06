/*
 * Fills a RecyclerView with venue cards, inflating sample_venues once per view holder and
 * rebinding the image and name for each position. Images load through Glide with a venue
 * placeholder.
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

import app.model.ValuePair;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.tr.mirilio.vellario.R;

import java.util.ArrayList;

/**
 * One row per ValuePair: key is the image source loaded into venueImage, and value is the text
 * below it.
 */
public class VenuesAdapter extends RecyclerView.Adapter {

    public ArrayList<ValuePair> venues;
    public Context context;

    public VenuesAdapter(ArrayList<ValuePair> venues, Context context) {
        this.venues = venues;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.sample_venues,parent,false);

        VenueViewHolder venueViewHolder = new VenueViewHolder(view);

        return venueViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        VenueViewHolder venueViewHolder = (VenueViewHolder)holder;

        // The adapter reads the list given to its constructor directly, so getItemCount and this
        // lookup see any later change to it. The adapter must be notified of such changes.
        ValuePair venue = venues.get(position);

        DrawableTypeRequest<String> venueRequest =Glide.with(context)
                .load(venue.key);

        // Set before into(), which starts the request. With no error drawable set, this
        // placeholder also remains when the image fails to load or key is null.
        venueRequest.placeholder(R.drawable.venueplace);
        venueRequest.into(venueViewHolder.venueImage);

        // Set on every bind, so a reused card never keeps a previous venue's name.
        venueViewHolder.venueNameText.setText(venue.value);

    }

    @Override
    public int getItemCount() {
        return venues.size() ;
    }

    public class VenueViewHolder extends RecyclerView.ViewHolder{

        public ImageView venueImage;
        public TextView venueNameText;

        public VenueViewHolder(@NonNull View itemView) {
            super(itemView);

            venueImage = itemView.findViewById(R.id.imgVenue);
            venueNameText = itemView.findViewById(R.id.tvVenueName);

        }
    }

}
